package com.prirovio.driver.ui.authentication.entity;

import com.cheers.okhttplibrary.bean.BaseResult;

/**
 * Answer of a file upload: data is the file's URL.
 */
public class UploadPicResult extends BaseResult {
    private String data;

    public String getData() {
        return data;
    }
}
