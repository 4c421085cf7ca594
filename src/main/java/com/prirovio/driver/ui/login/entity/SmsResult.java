package com.prirovio.driver.ui.login.entity;

import com.cheers.okhttplibrary.bean.BaseResult;

/**
 * Answer of the SMS request: data is the code sent.
 */
public class SmsResult extends BaseResult {
    private String data;

    public String getData() {
        return data;
    }
}
