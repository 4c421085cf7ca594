package com.prirovio.driver.ui.home.entity;

import com.cheers.okhttplibrary.bean.BaseResult;

/**
 * Answer of the day/night request: data is the schedule number.
 */
public class DayTimeResult extends BaseResult {
    private int data;

    public int getData() {
        return data;
    }
}
