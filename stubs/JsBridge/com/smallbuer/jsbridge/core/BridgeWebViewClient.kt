// Stand-in for smallbuer JsBridge (com.smallbuer.jsbridge.core), not served: the WebViewClient that puts the
// bridge into each loaded page and lets the app take over chosen links.
package com.smallbuer.jsbridge.core

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

open class BridgeWebViewClient(webView: WebView, private val bridgeTiny: BridgeTiny) : WebViewClient() {
    private var urlLoadingInterceptor: IUrlLoadingInterceptor? = null

    interface IUrlLoadingInterceptor {
        fun shouldIntercept(url: String?): Boolean

        fun onIntercept(url: String)
    }

    fun setUrlLoadingInterceptor(interceptor: IUrlLoadingInterceptor) {
        urlLoadingInterceptor = interceptor
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return intercept(request.url.toString()) || super.shouldOverrideUrlLoading(view, request)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        @Suppress("DEPRECATION")
        return intercept(url) || super.shouldOverrideUrlLoading(view, url)
    }

    private fun intercept(url: String): Boolean {
        val interceptor = urlLoadingInterceptor ?: return false
        if (!interceptor.shouldIntercept(url)) return false
        interceptor.onIntercept(url)
        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        bridgeTiny.webViewLoadJs(view)
    }
}
