// Stand-in for AgentWeb (com.just.agentweb), not served: the small accessors AgentWeb hands out.
package com.just.agentweb

import android.webkit.WebView

/** Gives the created WebView. */
interface WebCreator {
    val webView: WebView
}

/** Loads a URL into the created WebView. */
fun interface IUrlLoader {
    fun loadUrl(url: String?)
}

/** Calls a JavaScript function of the page. */
fun interface JsAccessEntrace {
    fun quickCallJs(method: String, vararg params: String)
}

/** Passes the host's resume, pause and destroy to the WebView. */
interface WebLifeCycle {
    fun onResume()

    fun onPause()

    fun onDestroy()
}
