// Stand-in for AgentWeb (com.just.agentweb), not served: a caller-made layout holding the WebView.
package com.just.agentweb

import android.view.ViewGroup
import android.webkit.WebView

interface IWebLayout<T : WebView, V : ViewGroup> {
    val layout: V

    val webView: T?
}
