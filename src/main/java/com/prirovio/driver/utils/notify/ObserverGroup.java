/*
 * Bundles a fixed set of IssueKeys per screen for DataChangeNotification.removeObserver; groups
 * are made only by the three factory methods, which use five, one and one keys.
 */
package com.prirovio.driver.utils.notify;

import java.util.Arrays;
import java.util.List;

/**
 * The keys one screen observes, so that its observers can be removed together when it closes.
 */
public class ObserverGroup {

    private final List<IssueKey> keys;

    private ObserverGroup(IssueKey... keys) {
        // Arrays.asList gives a fixed-size list backed by the varargs array, so keys cannot be
        // added or removed through getKeys.
        this.keys = Arrays.asList(keys);
    }

    public List<IssueKey> getKeys() {
        return keys;
    }

    public static ObserverGroup createHomeActivityGroup() {
        return new ObserverGroup(IssueKey.USER_LOGOUT_KEY, IssueKey.ORDER_STATE_UI_KEY,
                IssueKey.IGUANG_PUSH_SETALIAS_KEY, IssueKey.ORDER_CANCEL, IssueKey.ARRIVE_END_SITE_KEY);
    }

    public static ObserverGroup createChatActivityGroupGroup() {
        return new ObserverGroup(IssueKey.CHAT_EVENT_MESSAGE_KEY);
    }

    public static ObserverGroup createOrderWaittingActivityGroup() {
        return new ObserverGroup(IssueKey.WAITTING_ACTIVITY_CLOSE_KEY);
    }
}
