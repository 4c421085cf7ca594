/*
 * Holds one passenger order as parsed from a server answer, exposed read-only through getters on
 * the inner Data object. Data is Serializable, so a parsed order can be stored or passed on as one
 * piece, and every field keeps the raw server value with no conversion or validation.
 */
package com.prirovio.driver.ui.home.entity;

import com.cheers.okhttplibrary.bean.BaseResult;

import java.io.Serializable;

/**
 * A passenger's order; cached under "tranvelinfo_passenfers". place_departure and destination are "lng,lat".
 */
public class TravelInfoResult extends BaseResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        /**
         * Both ids are ints, so a value that was never set reads as 0 rather than null, and
         * callers cannot tell an absent id from id 0.
         */
        private int passenfers_id;
        private int driver_id;
        private String avatar;
        private String name;
        private String phone;
        /**
         * Price is kept as text exactly as sent, so any arithmetic or comparison must parse it
         * first.
         */
        private String price;
        private String start_site;
        private String end_site;
        private String place_departure;
        private String destination;
        private String created_at;

        public int getPassenfers_id() {
            return passenfers_id;
        }

        public int getDriver_id() {
            return driver_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPrice() {
            return price;
        }

        public String getStart_site() {
            return start_site;
        }

        public String getEnd_site() {
            return end_site;
        }

        public String getPlace_departure() {
            return place_departure;
        }

        public String getDestination() {
            return destination;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
