/*
 * Passes the web page's bridge payload, unchanged, to EventTracker.trackEvent as a single string.
 */
package jsbridge.handlers

import android.content.Context
import app.common.EventTracker
import app.jsbridge.JsBridgeHandler
import com.smallbuer.jsbridge.core.CallBackFunction

/**
 * 网页统计事件上报（jsUmAnalytics）
 */
class ExternalLinkHandler : JsBridgeHandler() {
    override fun handle(context: Context, data: String, callBackFunction: CallBackFunction) {
        // The callback is not invoked, so the page gets no reply.
        EventTracker.trackEvent(data)
    }
}
