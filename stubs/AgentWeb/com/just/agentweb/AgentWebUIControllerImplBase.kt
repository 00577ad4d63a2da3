// Stand-in for AgentWeb (com.just.agentweb), not served: told when the main page loads, shows, or fails.
package com.just.agentweb

import android.webkit.WebView

open class AgentWebUIControllerImplBase {
    open fun onLoading(msg: String?) {}

    open fun onCancelLoading() {}

    open fun onShowMainFrame() {}

    open fun onMainFrameError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {}
}
