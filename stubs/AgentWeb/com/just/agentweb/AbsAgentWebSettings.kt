// Stand-in for AgentWeb (com.just.agentweb), not served: the usual settings for pages shown in the app.
package com.just.agentweb

import android.webkit.WebSettings
import android.webkit.WebView

abstract class AbsAgentWebSettings : IAgentWebSettings<WebSettings> {
    final override var webSettings: WebSettings? = null
        private set

    override fun toSetting(webView: WebView): IAgentWebSettings<WebSettings> {
        webSettings = webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(false)
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Fixed here; AgentWeb picks LOAD_CACHE_ELSE_NETWORK when offline.
            cacheMode = WebSettings.LOAD_DEFAULT
        }
        return this
    }
}
