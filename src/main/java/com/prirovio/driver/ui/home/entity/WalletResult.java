package com.prirovio.driver.ui.home.entity;

import com.cheers.okhttplibrary.bean.BaseResult;

/**
 * Answer of the wallet request: data is the balance.
 */
public class WalletResult extends BaseResult {
    private String data;

    public String getData() {
        return data;
    }
}
