/*
 * Forwards the raw payload as the title to the hosting Context when it implements
 * WebTitleCallback; otherwise the call is ignored and the page gets no reply.
 */
package jsbridge.handlers

import android.content.Context
import app.jsbridge.JsBridgeHandler
import com.smallbuer.jsbridge.core.CallBackFunction

/**
 * 设置WebView的标题
 */
class WebTitleHandler : JsBridgeHandler() {

    /**
     * WebView标题事件回调
     */
    interface WebTitleCallback {
        /**
         * WebView标题回调
         */
        fun setWebTitle(title: String)
    }

    override fun handle(context: Context, data: String, callBackFunction: CallBackFunction) {
        if (context is WebTitleCallback) {
            context.setWebTitle(data)
        }
    }
}
