/*
 * Pairs an untyped payload with an int order state. The constructor sets both, and each can be
 * replaced later.
 */
package com.prirovio.driver.ui.home.entity;

public  class OrderTypeData{
    private Object data;
    /**
     * Values 1 and 2 match OrderState.PASSENFERS_IN_CAR_UI_STATE and END_UI_STATE.
     */
    private int  order_state;//1 乘客上车，2 是街结束订单
    public OrderTypeData(Object data, int  order_state) {
        this.data = data;
        this.order_state = order_state;
    }
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }
}
