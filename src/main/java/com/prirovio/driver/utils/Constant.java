/*
 * Holds shared values: an integer code, string keys for caches and intent extras, and fixed
 * addresses of the explanation and agreement pages.
 */
package com.prirovio.driver.utils;

public class Constant {
    public static final int LOGIN_SUCC_RESULT = 8977;

    /***时间转盘的开始时间***/
    public static final String ORDER_START_TIME = "order_start_time";

    /***时间转盘的结束时间***/
    public static final String ORDER_END_TIME = "order_end_time";
    /***正在呼叫***/
    public static final String ORDER_RUNING = "order_runing";
    /***上车时间***/
    public static final String DAYTIME = "daytime";
    /***车主认证状态***/
    public static final String DRIVERAUTHTYPE = "driverauthtype";
    /***去过时间***/
    public static final String GO_TO_TIME = "go_to_time";

    /**
     * WebViewActivity casts whatever is cached under this key to LoginResult, so code that writes
     * here must store that type.
     */
    public static final String LOGIN_DATA = "login_data";

    public static final String TRANVELINFO_PASSENFERS = "tranvelinfo_passenfers";

    public static final String TRAVEORDER = "traveorder";

    public static final String START_END_SITE_LENGTH = "start_end_site_length";

    public static final String TRAVEL_MARK = "travel_mark";

    /*****
     * 计费规则
     *****/
    public static final String costRule_explanation = "http://app.taxi-app.example/Agreement/explanations/costRule";

    /*****
     *打车规则
     *****/
    public static final String taxi_explanation = "http://app.taxi-app.example/Agreement/explanations/taxi_explanation.html";
    /*****
     *使用说明
     *****/
    public static final String use_explanation = "http://app.taxi-app.example/Agreement/explanations/use_explanation.html";
    /*****
     *其他说明
     *****/
    public static final String other_explanation = "http://app.taxi-app.example/Agreement/explanations/other_explanation.html";
    /*****
     *服务协议
     *****/
    public static final String service_agreement = "http://app.taxi-app.example/Agreement/explanations/service_agreement.html";

    /**
     * 保密协议
     **/
    public static final String secrecy_agreement = "http://app.taxi-app.example/web/falv.html";

    /**
     * WEB_URL, WEB_TITLE and WEB_SHARE are the extra keys WebViewActivity reads. If one is
     * missing, it uses an empty URL, a default title or share mode off.
     */
    public static final String WEB_URL = "web_url";

    public static final String WEB_TITLE = "web_title";

    public static final String WEB_SHARE = "web_share";


}
