/*
 * Wraps a server answer whose data carries one string, get_to_time; getData returns null when the
 * answer held no data object.
 */
package com.prirovio.driver.ui.home.entity;

import com.cheers.okhttplibrary.bean.BaseResult;

import java.io.Serializable;

/**
 * Answer of passenger on board / trip cancelled.
 */
public class PassenfersgoCarResult extends BaseResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        private String get_to_time;

        public String getGet_to_time() {
            return get_to_time;
        }
    }
}
