// Stand-in for Aliyun push (com.aliyun.ams:alicloud-android-push), an outside service that cannot
// be reached here. The receiver base is a real BroadcastReceiver: it turns the push broadcasts
// declared in the manifest into the callbacks subclasses override. Extras: "title", "summary",
// "extraMap" (a JSON object of strings), "openType" (4 = no action), "msgId", "type"
// ("message" for a pass-through message), "content".
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    private static final int OPEN_TYPE_NO_ACTION = 4;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String title = intent.getStringExtra("title") != null ? intent.getStringExtra("title") : "";
        String summary = intent.getStringExtra("summary") != null ? intent.getStringExtra("summary") : "";
        String extraData = intent.getStringExtra("extraMap");
        switch (intent.getAction()) {
            case ACTION_NOTIFICATION_OPENED:
                if (intent.getIntExtra("openType", OPEN_TYPE_NO_ACTION) == OPEN_TYPE_NO_ACTION) {
                    onNotificationClickedWithNoAction(context, title, summary, extraData);
                } else {
                    onNotificationOpened(context, title, summary, extraData);
                }
                break;
            case ACTION_NOTIFICATION_REMOVED:
                onNotificationRemoved(context, intent.getStringExtra("msgId"));
                break;
            case ACTION_RECEIVE:
                if ("message".equals(intent.getStringExtra("type"))) {
                    onMessage(context, new CPushMessage(intent.getStringExtra("msgId"), title, intent.getStringExtra("content")));
                } else {
                    onNotification(context, title, summary, toMap(extraData));
                }
                break;
            default:
                break;
        }
    }

    static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null || json.isEmpty()) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (Exception ignored) {
        }
        return map;
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraData) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraData) {
    }

    protected void onMessage(Context context, CPushMessage message) {
    }
}
