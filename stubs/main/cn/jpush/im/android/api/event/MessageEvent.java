// Stand-in for the JMessage SDK's MessageEvent: handed to the receivers' onEvent(MessageEvent) when a peer's message arrives.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {

    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
