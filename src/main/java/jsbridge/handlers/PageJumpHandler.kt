/*
 * Parses a JsJumpConfig from the payload and acts on its type string: "close" finishes the calling
 * Activity, "jump" opens the scheme, and "jumpAndClose" does both.
 */
package jsbridge.handlers

import android.app.Activity
import android.content.Context
import app.jsbridge.JsBridgeHandler
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.common.jsbridge.model.JsJumpConfig
import com.smallbuer.jsbridge.core.CallBackFunction

/**
 *  页面跳转
 */
class PageJumpHandler : JsBridgeHandler() {
    override fun handle(context: Context, data: String, callBackFunction: CallBackFunction) {
        val jsonModel = runCatching { GsonUtils.fromJson(data, JsJumpConfig::class.java) }.getOrNull()

        if (jsonModel != null) {
            when (jsonModel.type) {
                "close" -> {
                    // Finishing works only when the bridge's Context is an Activity; with any
                    // other Context, "close" does nothing.
                    if (context is Activity) {
                        context.finish()
                    }
                }

                "jumpAndClose" -> {
                    // The scheme is opened first, and only then is the current Activity finished.
                    ClickActionExecutor.openScheme(jsonModel.scheme)
                    if (context is Activity) {
                        context.finish()
                    }
                }

                "jump" -> {
                    ClickActionExecutor.openScheme(jsonModel.scheme)
                }

                else -> {
                    // Unknown or null types are only logged, while unparseable JSON skips the
                    // whole when block.
                    LogUtils.d(this)
                }
            }
        }
    }
}
