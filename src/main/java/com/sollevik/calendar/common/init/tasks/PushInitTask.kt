/*
 * A startup task that starts the push SDK and registers this device. On success it stores the
 * SDK's device id in PushManager, and a failure is only logged.
 */
package com.sollevik.calendar.common.init.tasks

import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.sollevik.calendar.common.push.PushManager
import task.InitTask

/**
 * Title: 推送初始化
 * <p>
 * Registers with Aliyun push; the device id it gives is the token PushManager binds to the user.
 */
class PushInitTask : InitTask("TASK_PUSH", true) {
    override fun run(name: String) {
        PushServiceFactory.init(Utils.getApp())
        val pushService = PushServiceFactory.getCloudPushService()
        pushService.register(Utils.getApp(), object : CommonCallback {
            override fun onSuccess(response: String) {
                // The token is read from the push service, not from the callback's response
                // string.
                PushManager.deviceToken = pushService.deviceId
            }

            override fun onFailed(errorCode: String, errorMessage: String) {
                LogUtils.e("push register failed: $errorCode $errorMessage")
            }
        })
    }
}
