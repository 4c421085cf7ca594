/*
 * Callback that DataChangeNotification runs with the key and its value, which may be null.
 */
package com.prirovio.driver.utils.notify;

/**
 * 数据变化的观察者
 */
public interface OnDataChangeObserver {

    void onDataChanged(IssueKey key, Object value);
}
