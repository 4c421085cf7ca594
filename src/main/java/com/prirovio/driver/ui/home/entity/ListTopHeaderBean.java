/*
 * Holds one header text; setTxt returns this, so calls can be chained.
 */
package com.prirovio.driver.ui.home.entity;

public class ListTopHeaderBean {
     public ListTopHeaderBean(String txt) {
        this.txt = txt;
    }

    private String txt;

    public String getTxt() {
        return txt;
    }

    public ListTopHeaderBean setTxt(String txt) {
        this.txt = txt;
        return this;
    }
}
