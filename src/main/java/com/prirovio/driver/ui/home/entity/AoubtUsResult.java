package com.prirovio.driver.ui.home.entity;

import com.cheers.okhttplibrary.bean.BaseResult;

/**
 * Answer of the about-us request: data is the text.
 */
public class AoubtUsResult extends BaseResult {
    private String data;

    public String getData() {
        return data;
    }
}
