/*
 * Receives JMessage SDK events and passes them on to the app. The constructor registers the
 * instance, and the SDK then calls the onEvent overload that matches each event type. Both paths
 * move work to the main thread and publish the message under CHAT_EVENT_MESSAGE_KEY through
 * DataChangeNotification. A tapped notification also opens ChatActivity for the message's sender.
 */
package com.prirovio.driver.ui.chat.bean;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.prirovio.driver.ui.chat.activity.ChatActivity;
import com.prirovio.driver.utils.notify.DataChangeNotification;
import com.prirovio.driver.utils.notify.IssueKey;

public class GlobalEventListener {


    //消息栏点击事件的监听
    private Context appContext;

    public GlobalEventListener(Context appContext) {
        this.appContext = appContext;
        // Registration happens in the constructor, so every instance built starts receiving
        // events. Building two instances would handle each event twice.
        JMessageClient.registerEventReceiver(this);
    }

    /**
     * 通知栏点击回调事件
     * @param event
     */
    public void onEvent(NotificationClickEvent event) {
        jumpToActivity(event.getMessage());//找到消息栏点击事件，做出一系列相应的操作
    }

    /**
     * 消息接收监听回调
     */
    public void onEvent(MessageEvent event) {//后台接收消息
        notifyMessage(event.getMessage());
    }

    private void jumpToActivity(Message msg) {

        // Posting to the main looper runs the publish and the activity start on the UI thread,
        // whatever thread the SDK callback used.
        Handler h = new Handler(Looper.getMainLooper());
        h.post(new Runnable() {

            @Override
            public void run() {
                // The message is published before ChatActivity starts, so only listeners already
                // registered receive it.
                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.CHAT_EVENT_MESSAGE_KEY, msg);


                UserInfo fromUser = msg.getFromUser();//单聊界面，跳转到对方的信息界面

                Intent intent = new Intent(appContext, ChatActivity.class);
                // NEW_TASK is required to start an activity from a non-Activity context. CLEAR_TOP
                // removes activities above an existing ChatActivity instance so that instance
                // comes to the front.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The sender's user name is passed under the "phone" key; ChatActivity reads it to
                // pick the conversation.
                intent.putExtra("phone", fromUser.getUserName());
                appContext.startActivity(intent);

            }
        });


    }

    private void notifyMessage(Message msg) {

        Handler h = new Handler(Looper.getMainLooper());
        h.post(new Runnable() {

            @Override
            public void run() {
                // A received message only notifies listeners, with no navigation.
                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.CHAT_EVENT_MESSAGE_KEY, msg);


            }
        });


    }

}
