/*
 * Bridge handler that shows the raw payload string as a short toast, with no parsing and no reply
 * to the page.
 */
package jsbridge.handlers

import android.content.Context
import app.jsbridge.JsBridgeHandler
import com.blankj.utilcode.util.ToastUtils
import com.smallbuer.jsbridge.core.CallBackFunction

/**
 * 显示toast信息
 */
class ToastHandler : JsBridgeHandler() {
    override fun handle(context: Context, data: String, callBackFunction: CallBackFunction) {
        ToastUtils.showShort(data)
    }
}
