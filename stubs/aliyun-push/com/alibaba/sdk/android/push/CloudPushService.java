// Stand-in for Aliyun push (com.aliyun.ams:alicloud-android-push): there is no push server to register
// with here, so registration fails through the callback and the device has no id.
package com.alibaba.sdk.android.push;

import android.content.Context;

public class CloudPushService {

    public void register(Context context, CommonCallback callback) {
        callback.onFailed("-1", "push service unavailable");
    }

    public String getDeviceId() {
        return "";
    }
}
