package com.prirovio.driver.global;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prirovio.driver.ui.home.activity.OrderMessageActivity;
import com.prirovio.driver.ui.home.entity.OrderMessageActivityNotifyResult;
import com.prirovio.driver.ui.home.entity.PostNotifyResult;
import com.cheers.okhttplibrary.utils.RxBus;
import com.cheers.okhttplibrary.utils.cache.CacheUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * Receives JPush custom messages. The message names the event: "order" (the extra JSON carries
 * travel_mark) opens OrderMessageActivity unless a trip is running, "cancel" is the passenger's
 * cancel, "robbed" an order taken by another driver.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null || !JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        if ("cancel".equals(message)) {
            RxBus.getDefault().post(new PostNotifyResult());
        } else if ("robbed".equals(message)) {
            RxBus.getDefault().post(new OrderMessageActivityNotifyResult());
        } else if ("order".equals(message) && !CacheUtils.getInstance().getBoolean("order_runing", false)) {
            Intent order = new Intent(context, OrderMessageActivity.class);
            order.putExtra("push_extra", bundle.getString(JPushInterface.EXTRA_EXTRA));
            order.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(order);
        }
    }
}
