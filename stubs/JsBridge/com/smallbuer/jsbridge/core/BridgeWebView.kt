// Stand-in for smallbuer JsBridge (com.smallbuer.jsbridge.core), not served: a WebView with the bridge joined.
package com.smallbuer.jsbridge.core

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

open class BridgeWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    /** The bridge client set last. */
    lateinit var bridgeWebViewClient: BridgeWebViewClient
        private set

    init {
        webViewClient = BridgeWebViewClient(this, BridgeTiny(this))
    }

    override fun setWebViewClient(client: WebViewClient) {
        if (client is BridgeWebViewClient) bridgeWebViewClient = client
        super.setWebViewClient(client)
    }
}
