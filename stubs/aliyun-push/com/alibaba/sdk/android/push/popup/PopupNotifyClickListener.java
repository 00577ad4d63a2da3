// Stand-in for Aliyun push (com.aliyun.ams:alicloud-android-push): told when the app was opened
// from a system-channel notification.
package com.alibaba.sdk.android.push.popup;

import java.util.Map;

public interface PopupNotifyClickListener {
    void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
