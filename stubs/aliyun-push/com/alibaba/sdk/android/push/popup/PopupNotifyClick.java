// Stand-in for Aliyun push (com.aliyun.ams:alicloud-android-push): reads a notification click
// from the intent that opened the activity (extras "title", "summary" and "extraMap", a JSON
// object of strings) and hands it to the listener; an intent without them is no such click.
package com.alibaba.sdk.android.push.popup;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PopupNotifyClick {

    private final PopupNotifyClickListener listener;

    public PopupNotifyClick(PopupNotifyClickListener listener) {
        this.listener = listener;
    }

    public void onCreate(Activity activity, Intent intent) {
        if (intent == null || listener == null || !intent.hasExtra("extraMap")) {
            return;
        }
        Map<String, String> extMap = new HashMap<>();
        try {
            JSONObject object = new JSONObject(intent.getStringExtra("extraMap"));
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extMap.put(key, object.optString(key));
            }
        } catch (Exception e) {
            return;
        }
        listener.onSysNoticeOpened(intent.getStringExtra("title"), intent.getStringExtra("summary"), extMap);
    }
}
