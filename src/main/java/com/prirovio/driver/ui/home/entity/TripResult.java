/*
 * Holds the driver's list of trips from one server answer, each trip a DataList of string fields
 * read through getters. DataList is a static nested class implementing Serializable, so a single
 * trip can be serialized without an enclosing TripResult, and the list and every field keep the
 * server's raw values.
 */
package com.prirovio.driver.ui.home.entity;

import com.cheers.okhttplibrary.bean.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * The driver's trips. A DataList travels alone as an intent extra, so it is static.
 */
public class TripResult extends BaseResult {
    /**
     * Stays null when the answer carries no data array, so check it before iterating.
     */
    private List<DataList> data;

    public List<DataList> getData() {
        return data;
    }

    public static class DataList implements Serializable {
        private String avatar;
        private String name;
        private String phone;
        /**
         * Every trip field is text, including the total price and pay_state, and nothing here
         * parses or checks them.
         */
        private String countPrice;
        private String trans_no;
        private String created_at;
        private String start_site;
        private String end_site;
        private String place_departure;
        private String destination;
        private String pay_state;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCountPrice() {
            return countPrice;
        }

        public String getTrans_no() {
            return trans_no;
        }

        public String getCreated_at() {
            return created_at;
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

        public String getPay_state() {
            return pay_state;
        }
    }
}
