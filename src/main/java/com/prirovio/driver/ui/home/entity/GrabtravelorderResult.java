/*
 * Carries an avatar, a phone, km and a price for the grabbed order, all as strings under data.
 */
package com.prirovio.driver.ui.home.entity;

import com.cheers.okhttplibrary.bean.BaseResult;

import java.io.Serializable;

/**
 * Answer of grabbing an order; cached under "traveorder".
 */
public class GrabtravelorderResult extends BaseResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        private String avatar;
        private String phone;
        /**
         * Distance and price are strings, so any arithmetic needs parsing first.
         */
        private String km;
        private String price;

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public String getKm() {
            return km;
        }

        public String getPrice() {
            return price;
        }
    }
}
