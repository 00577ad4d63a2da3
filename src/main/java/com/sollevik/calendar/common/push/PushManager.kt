/*
 * Routes push payloads to in-app schemes and registers the device token with the server. Payloads
 * arrive by three paths. The popup click listener caches parsed extras in `pendingExtraData`.
 * `handlePushData` parses a click's JSON and either opens the scheme at once when `MainActivity`
 * is in the stack or relaunches the app with the model as an intent extra. `handlePendingIntent`
 * consumes that extra, or else the cached value, and then clears the cache. `deviceToken` must be
 * set before `bindDevice` or `unbindDevice` send anything, since both skip a blank token.
 */
package com.sollevik.calendar.common.push

import android.content.Context
import android.content.Intent
import com.alibaba.sdk.android.push.popup.PopupNotifyClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.drake.net.utils.scopeNet
import com.sollevik.calendar.MainActivity
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.lib.network.asHttpResult
import app.http.HttpRequestBuilder
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import com.sollevik.calendar.lib.network.HttpMethod

/**
 * 推送管理工具类
 */
object PushManager {

    const val pushExtraDataKey = "pushExtraData"

    //推送消息携带参数实体类缓存
    var pendingExtraData: PushExtraDataModel? = null

    /**
     * 设备标识
     */
    var deviceToken = ""

    /**
     * 消息异步流
     */
    val messageFlow = MutableSharedFlow<String>(replay = 1)

    /**
     * 通知栏消息点击监听器
     */
    val clickListener = PopupNotifyClickListener { _, _, extras ->
        runCatching {
            // The extras are turned into JSON and back so that their `scheme` entry fills the
            // model. A failed parse is swallowed by `runCatching` and leaves the previous pending
            // value in place.
            GsonUtils.fromJson(
                GsonUtils.toJson(extras),
                PushExtraDataModel::class.java
            )
        }.onSuccess {
            //保存消息扩展数据
            this.pendingExtraData = it
        }
    }

    /**
     * 绑定设备标识
     */
    fun bindDevice() {

        // A blank token, such as "" or "  ", sends no request.
        if (deviceToken.isBlank()) {
            return
        }
        scopeNet {
            HttpRequestBuilder.create("v1/common/bindPushDevice")
                .addParams(
                    mapOf(
                        "device_token" to deviceToken
                    )
                )
                .setMethod(HttpMethod.GET)
                .build()
                .asHttpResult(this)
        }
    }

    /**
     * 解绑设备标识
     */
    fun unbindDevice() {

        if (deviceToken.isBlank()) {
            return
        }
        scopeNet {
            HttpRequestBuilder.create("v1/common/unbindPushDevice")
                .addParams(
                    mapOf(
                        "device_token" to deviceToken
                    )
                )
                .setMethod(HttpMethod.GET)
                .build()
                .asHttpResult(this)
        }
    }

    /**
     * 处理推送通知携带的数据跳转
     * @param intent Intent
     * */
    fun handlePendingIntent(intent: Intent?) {

        //优先从Intent中获取值
        val extraData = intent?.getParcelableExtra<PushExtraDataModel>(pushExtraDataKey)?.run {
            // The extra is removed so that a later call with the same intent does not open the
            // scheme a second time.
            intent.removeExtra(pushExtraDataKey)
            this
        } ?: pendingExtraData

        extraData?.run {
            openScheme(this)
        }

        //清理
        pendingExtraData = null
    }

    /**
     * 解析通知栏点击数据跳转
     * @param context Context
     * @param pushExtraDataJsonStr 推送通知携带数据
     */
    fun handlePushData(context: Context, pushExtraDataJsonStr: String?) {

        if (pushExtraDataJsonStr.isNullOrBlank()) {
            return
        }

        //实体类
        val model: PushExtraDataModel = try {
            // Malformed JSON prints the stack trace and yields null, which ends the method through
            // the elvis return.
            GsonUtils.fromJson(pushExtraDataJsonStr, PushExtraDataModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return

        //如果主Activity存活，直接跳转
        if (ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
            // The app is already running, so the scheme opens directly and no relaunch happens.
            openScheme(model)
            return
        }

        //主Activity被杀死，启动
        val intent = context
            .packageManager
            .getLaunchIntentForPackage("com.sollevik.calendar")?.apply {
                // The assignment replaces any flags the launch intent already had. `NEW_TASK` is
                // needed because this context may not be an activity.
                flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                putExtra(pushExtraDataKey, model)
            }
        context.startActivity(intent)
    }

    /**
     * 跳转到指定路由
     * @param model 扩展数据模型
     */
    fun openScheme(model: PushExtraDataModel) {
        ClickActionExecutor.openScheme(model.scheme)
    }
}
