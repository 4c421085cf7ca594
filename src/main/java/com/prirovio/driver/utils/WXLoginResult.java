/*
 * Carries the raw JSON text of a WeChat login as an event object.
 */
package com.prirovio.driver.utils;

/**
 * 微信登录结果（RxBus 事件），json 为微信返回的用户信息
 */
public class WXLoginResult {

    private String json;

    public WXLoginResult(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }
}
