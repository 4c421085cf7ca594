package com.prirovio.driver.ui.home.entity;

import com.cheers.okhttplibrary.bean.BaseResult;

import java.io.Serializable;

/**
 * Answer of switching order grabbing; data.state is the driver's state ("0" to "3").
 */
public class DriverSateEditResult extends BaseResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {
        private String state;

        public String getState() {
            return state;
        }
    }
}
