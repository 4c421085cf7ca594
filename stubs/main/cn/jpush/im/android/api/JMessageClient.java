// Stand-in for the JMessage SDK's JMessageClient: an in-memory chat service. Users register and log in here, conversations
// and messages live in memory, a logged-in user's send succeeds, and receiveMessage is the way in for a peer's message.
// Callbacks and events come on the main thread.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class JMessageClient {

    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, Conversation> singleConversations = new HashMap<>();
    private static final Set<Object> receivers = new LinkedHashSet<>();
    private static UserInfo myInfo;

    public static void setDebugMode(boolean debug) {
    }

    // Starts the service empty, as a process start does.
    public static void init(Context context) {
        passwords.clear();
        singleConversations.clear();
        receivers.clear();
        myInfo = null;
    }

    public static void registerEventReceiver(Object receiver) {
        receivers.add(receiver);
    }

    public static void register(String userName, String password, RegisterOptionalUserInfo optionalUserInfo,
                                BasicCallback callback) {
        if (passwords.containsKey(userName)) {
            answer(callback, 898001, "user exist");
        } else {
            passwords.put(userName, password);
            answer(callback, 0, "Success");
        }
    }

    public static void login(String userName, String password, BasicCallback callback) {
        if (!passwords.containsKey(userName)) {
            answer(callback, 801003, "user not exist");
        } else if (!TextUtils.equals(passwords.get(userName), password)) {
            answer(callback, 801004, "invalid password");
        } else {
            myInfo = new UserInfo(userName, "");
            answer(callback, 0, "Success");
        }
    }

    public static UserInfo getMyInfo() {
        return myInfo;
    }

    public static String getSdkVersionString() {
        return "stand-in";
    }

    public static Conversation getSingleConversation(String userName) {
        return singleConversations.get(userName);
    }

    public static Conversation getSingleConversation(String userName, String appKey) {
        return singleConversations.get(userName);
    }

    // The stand-in keeps no group conversations: none is ever created.
    public static Conversation getGroupConversation(long groupId) {
        return null;
    }

    // The stand-in's store behind Conversation.createSingleConversation: the conversation with this peer, made if new.
    public static Conversation openSingleConversation(String userName) {
        Conversation conversation = singleConversations.get(userName);
        if (conversation == null) {
            conversation = new Conversation();
            singleConversations.put(userName, conversation);
        }
        return conversation;
    }

    // Sending needs a logged-in user (871300 otherwise).
    public static void sendMessage(final Message message, MessageSendingOptions options) {
        final boolean loggedIn = myInfo != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                message.completeSending(loggedIn ? 0 : 871300, loggedIn ? "Success" : "user not login");
            }
        });
    }

    // The stand-in's way in for a peer's text message (there is no chat server to push one). On the main thread it keeps
    // the message in the single conversation with fromUser and hands one MessageEvent to each registered receiver's
    // public onEvent(MessageEvent).
    public static void receiveMessage(final String fromUser, final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Conversation conversation = openSingleConversation(fromUser);
                MessageEvent event = new MessageEvent(
                        conversation.addReceivedMessage(new UserInfo(fromUser, ""), new TextContent(text)));
                for (Object receiver : new ArrayList<>(receivers)) {
                    Method onEvent;
                    try {
                        onEvent = receiver.getClass().getMethod("onEvent", MessageEvent.class);
                    } catch (NoSuchMethodException e) {
                        continue;
                    }
                    try {
                        onEvent.setAccessible(true);
                        onEvent.invoke(receiver, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }

    private static void answer(final BasicCallback callback, final int responseCode, final String responseMessage) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(responseCode, responseMessage);
            }
        });
    }
}
