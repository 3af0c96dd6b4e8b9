/*
 * Turns the text of a push custom message into a NotificationEntity and posts it on the default
 * EventBus, so subscribers get the tag and order id.
 */
package com.bx.bx_tld.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bx.bx_tld.entity.NotificationEntity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送自定义消息:{"tag":1,"orderid":"..."}(tag 1 表示用户取消了订单),转发到 EventBus
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The message must be a JSON object with an int "tag" and a string "orderid"; if
            // either is missing or the text is not JSON, the catch below handles it and nothing is
            // posted.
            JSONObject json = new JSONObject(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
            EventBus.getDefault().post(new NotificationEntity(json.getInt("tag"), json.getString("orderid")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
