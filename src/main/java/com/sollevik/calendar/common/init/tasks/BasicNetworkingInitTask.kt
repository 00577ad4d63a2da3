/*
 * A startup task that sets up Drake Net with the app's base URL and an OkHttp client that
 * Configurer tunes. The client gets timeouts, a 32 MiB disk cache in the app's cache directory,
 * and retry and logging interceptors. A network interceptor also rewrites the caching headers of
 * tagged requests.
 */
package com.sollevik.calendar.common.init.tasks

import android.app.Application
import app.common.NetworkLogInterceptor
import app.http.ApiConfig
import app.http.CacheConfig
import app.net.ClientConfigurer
import app.net.RetryInterceptor
import task.InitTask
import com.blankj.utilcode.util.Utils
import com.drake.net.NetConfig
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import com.sollevik.calendar.lib.network.ApiPlatform

/**
 * Title: 网络初始化
 * <p>
 * Drake Net's client: timeouts, HTTP cache, retries and request logging.
 */
class BasicNetworkingInitTask : InitTask("TASK_NETWORKING", true) {

    override fun run(name: String) {
        val app: Application = Utils.getApp()
        NetConfig.initialize(ApiConfig.getBaseUrl(ApiPlatform.APP), app) {
            Configurer(File(app.cacheDir, "net_cache")).configure(this)
        }
    }

    private class Configurer(private val cacheDir: File) : ClientConfigurer {
        override fun configure(builder: OkHttpClient.Builder) {
            builder.connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .cache(Cache(cacheDir, 32L * 1024 * 1024))
                .addInterceptor(RetryInterceptor())
                .addInterceptor(NetworkLogInterceptor())
                .addNetworkInterceptor(CacheConfigInterceptor)
        }
    }

    /** A request carrying a CacheConfig tag is stored for its validTime seconds, whatever the server says. */
    private object CacheConfigInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain) = chain.request().let { request ->
            val config = request.tag(CacheConfig::class.java)
            val response = chain.proceed(request)
            if (config == null || !response.isSuccessful) response
            else response.newBuilder().removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=" + config.validTime).build()
        }
    }
}
