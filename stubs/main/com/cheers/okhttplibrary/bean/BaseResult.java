// Stand-in for the maker's okhttplibrary BaseResult: the code and msg every server answer carries.
package com.cheers.okhttplibrary.bean;

import java.io.Serializable;

public class BaseResult implements Serializable {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
