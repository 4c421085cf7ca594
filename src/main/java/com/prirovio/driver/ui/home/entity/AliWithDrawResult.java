/*
 * Answer of the withdrawal list request, nested as data.data: the outer Data carries the page
 * number and the list of WithDraw rows.
 */
package com.prirovio.driver.ui.home.entity;

import com.cheers.okhttplibrary.bean.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the driver's withdrawals.
 */
public class AliWithDrawResult extends BaseResult {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * These are inner classes, not static ones, so each Data and WithDraw instance is tied to an
     * enclosing object.
     */
    public class Data implements Serializable {
        private int current_page;
        private List<WithDraw> data;

        public int getCurrent_page() {
            return current_page;
        }

        public List<WithDraw> getData() {
            return data;
        }

        public class WithDraw implements Serializable {
            /**
             * All four fields are kept as strings, including the amount and status, so callers
             * parse or compare them as text.
             */
            private String type;
            private String created_at;
            private String draws_status;
            private String draws_price;

            public String getType() {
                return type;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getDraws_status() {
                return draws_status;
            }

            public String getDraws_price() {
                return draws_price;
            }
        }
    }
}
