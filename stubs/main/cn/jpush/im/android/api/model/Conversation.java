// Stand-in for the JMessage SDK's Conversation: a single conversation with one peer, its messages kept in memory.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    final List<Message> messages = new ArrayList<>();

    public static Conversation createSingleConversation(String userName, String appKey) {
        return JMessageClient.openSingleConversation(userName);
    }

    // The message is kept in this conversation once JMessageClient.sendMessage has sent it.
    public Message createSendMessage(MessageContent content, String customFromName) {
        return new Message(this, JMessageClient.getMyInfo(), content);
    }

    // The stand-in's way to keep a peer's message in this conversation (see JMessageClient.receiveMessage).
    public Message addReceivedMessage(UserInfo fromUser, MessageContent content) {
        Message message = new Message(this, fromUser, content);
        messages.add(message);
        return message;
    }

    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }
}
