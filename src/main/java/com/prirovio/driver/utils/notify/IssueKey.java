/*
 * Names the events that DataChangeNotification routes, each constant keying its own observer list.
 */
package com.prirovio.driver.utils.notify;

/**
 * 数据变化通知的事件名
 */
public enum IssueKey {
    USER_LOGOUT_KEY,
    ORDER_STATE_UI_KEY,
    IGUANG_PUSH_SETALIAS_KEY,
    ORDER_CANCEL,
    ARRIVE_END_SITE_KEY,
    WAITTING_ACTIVITY_CLOSE_KEY,
    CHAT_EVENT_MESSAGE_KEY
}
