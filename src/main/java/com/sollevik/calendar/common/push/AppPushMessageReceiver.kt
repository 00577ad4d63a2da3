/*
 * Receives push SDK callbacks. Only a notification click that carries no action does anything: its
 * extra data string goes to `PushManager.handlePushData`, which parses and routes it. All other
 * overridden callbacks have empty bodies, so those events are ignored here.
 */
package com.sollevik.calendar.common.push

import android.content.Context
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage

/**
 * 推送消息接受器
 */
class AppPushMessageReceiver : MessageReceiver() {
    override fun onNotification(context: Context?, title: String?, summary: String?, extraMap: Map<String?, String?>?) {
    }

    override fun onNotificationClickedWithNoAction(
        context: Context,
        title: String,
        summary: String,
        extraData: String?,
    ) {
        // `extraData` may be null; `handlePushData` returns at once for null or blank input.
        PushManager.handlePushData(context, extraData)
    }

    override fun onNotificationReceivedInApp(
        context: Context?,
        title: String?,
        summary: String?,
        extraMap: Map<String?, String?>?,
        openType: Int,
        openActivity: String?,
        openUrl: String?,
    ) {
    }

    override fun onNotificationRemoved(context: Context?, messageId: String?) {
    }

    override fun onNotificationOpened(context: Context?, title: String?, summary: String?, extraData: String?) {
    }

    override fun onMessage(context: Context?, message: CPushMessage?) {
    }

}
