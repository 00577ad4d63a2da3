// Stand-in for drake Net (com.github.liangjingkanji:Net, not served): global configuration over OkHttp 4.
package com.drake.net

import android.app.Application
import android.content.Context
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient

object NetConfig {
    lateinit var app: Application
    /** Prefix for relative request paths; absolute URLs are used as they are. */
    var host: String = ""
    var okHttpClient: OkHttpClient = OkHttpClient()
    /** Runs on every request built by Net before it is sent. */
    var requestInterceptor: RequestInterceptor? = null

    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        if (context != null) app = context.applicationContext as Application
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
