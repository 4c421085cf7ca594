// Stand-in for the JMessage SDK's MessageSendingOptions: holds the options; the in-memory chat has no receipts, notifications or offline store to apply them to.
package cn.jpush.im.android.api.options;

public class MessageSendingOptions {

    private boolean needReadReceipt;
    private boolean retainOffline = true;
    private boolean showNotification = true;
    private boolean customNotificationEnabled;

    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }

    public void setRetainOffline(boolean retainOffline) {
        this.retainOffline = retainOffline;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void setCustomNotificationEnabled(boolean customNotificationEnabled) {
        this.customNotificationEnabled = customNotificationEnabled;
    }
}
