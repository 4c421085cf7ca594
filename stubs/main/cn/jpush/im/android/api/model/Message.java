// Stand-in for the JMessage SDK's Message: a message in an in-memory conversation, with its sender and content.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.api.BasicCallback;

public class Message {

    private final Conversation conversation;
    private final UserInfo fromUser;
    private final MessageContent content;
    private BasicCallback onSendCompleteCallback;

    Message(Conversation conversation, UserInfo fromUser, MessageContent content) {
        this.conversation = conversation;
        this.fromUser = fromUser;
        this.content = content;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        onSendCompleteCallback = callback;
    }

    // The stand-in's end of a send (see JMessageClient.sendMessage): a sent message is kept in its conversation,
    // then the send-complete callback gets the answer.
    public void completeSending(int responseCode, String responseMessage) {
        if (responseCode == 0) {
            conversation.messages.add(this);
        }
        if (onSendCompleteCallback != null) {
            onSendCompleteCallback.gotResult(responseCode, responseMessage);
        }
    }
}
