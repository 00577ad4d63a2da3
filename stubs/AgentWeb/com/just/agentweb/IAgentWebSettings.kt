// Stand-in for AgentWeb (com.just.agentweb), not served: applies settings to the created WebView.
package com.just.agentweb

import android.webkit.WebSettings
import android.webkit.WebView

interface IAgentWebSettings<T : WebSettings> {
    fun toSetting(webView: WebView): IAgentWebSettings<T>

    val webSettings: T?
}
