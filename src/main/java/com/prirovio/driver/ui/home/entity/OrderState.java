package com.prirovio.driver.ui.home.entity;

/**
 * 等待🚗 接单状态
 * 工作状态
 * 订单结束
 */
public class OrderState {
    /**
     * The UI state values are 0, 1 and 2, and each must stay distinct.
     */
    public static int WATING_UI_STATE = 0;
    public static int PASSENFERS_IN_CAR_UI_STATE = 1;//乘客上车界面
    public static int END_UI_STATE = 2;//订单结束界面

}
