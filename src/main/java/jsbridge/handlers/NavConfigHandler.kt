/*
 * Parses a JSON payload into a JsNavConfig and forwards it to the hosting Context when that
 * Context implements NavConfigCallback. applyPageTitle is the companion helper that puts the
 * config's title into a given title bar.
 */
package jsbridge.handlers

import android.app.Activity
import android.content.Context
import app.jsbridge.JsBridgeHandler
import com.blankj.utilcode.util.GsonUtils
import com.sollevik.calendar.common.jsbridge.model.JsNavConfig
import com.sollevik.calendar.lib.base.CustomAppbarLayout
import com.smallbuer.jsbridge.core.CallBackFunction

/**
 * 设置导航栏标题
 */
class NavConfigHandler : JsBridgeHandler() {

    /**
     * 导航配置事件回调
     */
    interface NavConfigCallback {
        /**
         * 导航配置回调
         */
        fun onNavConfig(config: JsNavConfig)
    }

    companion object {
        /**
         * 显示导航页面标题
         */
        fun applyPageTitle(activity: Activity?, titleBar: CustomAppbarLayout?, btnInfo: JsNavConfig) {
            // 检查Activity是否有效
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                // A null, finishing or destroyed Activity returns here, so the title bar is left
                // unchanged.
                return
            }

            titleBar?.setPageTitle(btnInfo.title)
        }
    }

    override fun handle(context: Context, data: String, callBackFunction: CallBackFunction) {
        // Invalid JSON becomes null, and the call is then silently ignored with no reply to the
        // page.
        val config = runCatching { GsonUtils.fromJson(data, JsNavConfig::class.java) }.getOrNull()
        if (config != null && context is NavConfigCallback) {
            context.onNavConfig(config)
        }
    }
}
