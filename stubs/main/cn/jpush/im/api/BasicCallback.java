// Stand-in for the JMessage SDK's BasicCallback: answers a call with a response code (0 = success) and a description.
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
