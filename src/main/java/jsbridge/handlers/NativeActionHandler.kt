/*
 * Bridge handler that treats the whole payload string as a scheme and passes it, unparsed, to
 * ClickActionExecutor.openScheme, without replying to the page.
 */
package jsbridge.handlers

import android.content.Context
import app.jsbridge.JsBridgeHandler
import com.sollevik.calendar.common.ClickActionExecutor
import com.smallbuer.jsbridge.core.CallBackFunction

/**
 * 原生跳转
 */
class NativeActionHandler : JsBridgeHandler() {
    override fun handle(context: Context, data: String, callBackFunction: CallBackFunction) {
        ClickActionExecutor.openScheme(data)
    }
}
