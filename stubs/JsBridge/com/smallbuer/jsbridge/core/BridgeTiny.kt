// Stand-in for smallbuer JsBridge (com.smallbuer.jsbridge.core), not served: joins a WebView to the registered
// handlers. The page calls window.WebViewJavascriptBridge.callHandler(name, data, callback); the call reaches
// the handler through a JavaScript interface, and the handler's answer goes back to the callback.
package com.smallbuer.jsbridge.core

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

open class BridgeTiny(private val webView: WebView) {
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(this, NATIVE)
    }

    /** Puts the page side of the bridge into the loaded page. */
    fun webViewLoadJs(view: WebView) {
        view.loadUrl(BRIDGE_JS)
    }

    @JavascriptInterface
    fun callHandler(name: String, data: String?, callbackId: String) {
        mainHandler.post { dispatch(name, data ?: "", callbackId) }
    }

    private fun dispatch(name: String, data: String, callbackId: String) {
        Bridge.log("page calls $name: $data")
        val handler = Bridge.handlers[name]
        if (handler == null) {
            Bridge.log("no handler for $name")
            return
        }
        handler.handler(webView.context, data) { response ->
            mainHandler.post {
                Bridge.log("answer to $name: $response")
                webView.evaluateJavascript(
                    "WebViewJavascriptBridge._handleResponse(${JSONObject.quote(callbackId)}," +
                        "${JSONObject.quote(response ?: "")})", null
                )
            }
        }
    }

    private companion object {
        const val NATIVE = "JsBridgeNative"
        const val BRIDGE_JS = "javascript:(function(){if(window.WebViewJavascriptBridge)return;" +
            "var cbs={},seq=0;window.WebViewJavascriptBridge={" +
            "callHandler:function(n,d,cb){var id='cb_'+(++seq)+'_'+Date.now();if(cb)cbs[id]=cb;" +
            "if(typeof d!=='string')d=d===undefined||d===null?'':JSON.stringify(d);" +
            NATIVE + ".callHandler(n,d,id);}," +
            "_handleResponse:function(id,d){var cb=cbs[id];if(cb){delete cbs[id];cb(d);}}};" +
            "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');" +
            "document.dispatchEvent(e);})();"
    }
}
