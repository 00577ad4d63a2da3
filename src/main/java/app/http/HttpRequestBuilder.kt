/*
 * Setters chain by returning this builder, and build resolves them into a RequestData. It adds the
 * common parameters and token first, then the caller's parameters over them, then works out the
 * URL. For GET every parameter moves into the query string; otherwise they stay as form fields.
 * toObservable builds once and sends through the shared OkHttp client on each subscription.
 */
package app.http

import app.location.LocationState
import com.drake.net.NetConfig
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import io.reactivex.rxjava3.core.Observable
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import com.sollevik.calendar.lib.network.HttpMethod
import com.sollevik.calendar.lib.network.ApiPlatform

/**
 * Builds a request to the app's backend (ApiPlatform.APP, the default) or to a complete URL
 * (ApiPlatform.NORMAL): base URL, common parameters and the user's token are added here.
 * [build] gives the RequestData the coroutine extensions of lib.network send; [toObservable] sends
 * it with RxJava and emits the response body.
 */
class HttpRequestBuilder private constructor(private val path: String) {

    private var method = HttpMethod.GET
    private var platform = ApiPlatform.APP
    /**
     * Insertion-ordered, so parameters reach the request in the order added. A repeated key keeps
     * its first place but takes the last value.
     */
    private val params = LinkedHashMap<String, String>()
    /** Asked-for request signing ("xauth"): the scheme is not known, so no signature is sent. */
    private var useSign = false
    private var useCommon = true
    private var userAgent: String? = null
    private var cacheConfig: CacheConfig? = null
    private var readCache = false
    private var writeCache = false

    /** 1 GET (params in the query string), 2 POST (form fields). */
    fun setMethod(method: Int) = apply { this.method = method }

    /** The ApiPlatform: 1 = own backend, 3 = [path] is a complete URL. */
    fun setType(platform: Int) = apply { this.platform = platform }

    /** A null value is left out. */
    fun addParam(key: String, value: Any?) = apply { if (value != null) params[key] = value.toString() }

    /**
     * A null map adds nothing. Each value goes through addParam, so null values are dropped.
     */
    fun addParams(map: Map<String, *>?) = apply { map?.forEach { (k, v) -> addParam(k, v) } }

    /** [useCommon]: add the common parameters and the token; [useSign]: kept, no signature is made. */
    fun setCommonFlags(useSign: Boolean, useCommon: Boolean) = apply {
        this.useSign = useSign
        this.useCommon = useCommon
    }

    /** Cache use asked for by the config requests (kept; the coroutine send path applies no cache). */
    fun setCacheFlags(readCache: Boolean, writeCache: Boolean) = apply {
        this.readCache = readCache
        this.writeCache = writeCache
    }

    fun setUserAgent(userAgent: String?) = apply { this.userAgent = userAgent }

    /** The response is kept in the HTTP cache for the config's validTime (seconds). */
    fun setCacheConfig(cacheConfig: CacheConfig) = apply { this.cacheConfig = cacheConfig }

    fun build(): RequestData {
        val all = LinkedHashMap<String, String>()
        // Common parameters and the token go only to the own backend, never to the complete URLs
        // of other platforms.
        if (useCommon && platform == ApiPlatform.APP) {
            all.putAll(ApiConfig.getCommonParams())
            LocationState.getToken()?.takeIf { it.isNotEmpty() }?.let { all["token"] = it }
        }
        // Added last, so a caller's parameter overrides a common parameter or the token of the
        // same name.
        all.putAll(params)
        val base = ApiConfig.getBaseUrl(platform)
        val url = if (base.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) path
        else base + "/" + path.trimStart('/')
        val agent = userAgent ?: LocationState.getUserAgent()
        if (method != HttpMethod.GET) return RequestData(url, method, all, agent)
        // A URL that does not parse is sent as it is, without any parameters.
        val httpUrl = url.toHttpUrlOrNull()?.newBuilder() ?: return RequestData(url, HttpMethod.GET, emptyMap(), agent)
        // Replaces any same-named parameter already in the path's query, so the map's value wins.
        all.forEach { (k, v) -> httpUrl.setQueryParameter(k, v) }
        return RequestData(httpUrl.build().toString(), HttpMethod.GET, emptyMap(), agent)
    }

    /** Sends on subscription and emits the response body; an HTTP error status fails the stream. */
    fun toObservable(): Observable<String> {
        // Built now, so setter calls made after toObservable do not change what is sent.
        val data = build()
        val cache = cacheConfig
        // The call runs on the subscribing thread, once per subscription.
        return Observable.fromCallable {
            val request = Request.Builder().url(data.requestUrl).header("User-Agent", data.userAgent)
            if (data.requestMethod != HttpMethod.GET) {
                request.post(FormBody.Builder().apply { data.requestParams.forEach { (k, v) -> add(k, v) } }.build())
            }
            if (cache != null) request.tag(CacheConfig::class.java, cache)
            // use closes the response even when a status exception is thrown.
            NetConfig.okHttpClient.newCall(request.build()).execute().use { response ->
                when {
                    // 4xx becomes RequestParamsException and any other non-2xx becomes
                    // ServerResponseException, each with the code as its message. A missing body
                    // gives an empty string.
                    response.code in 400..499 -> throw RequestParamsException(response, response.code.toString())
                    !response.isSuccessful -> throw ServerResponseException(response, response.code.toString())
                    else -> response.body?.string() ?: ""
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(path: String) = HttpRequestBuilder(path)

        @JvmStatic
        fun create(path: String, params: Map<String, *>?) = HttpRequestBuilder(path).addParams(params)

        @JvmStatic
        fun post(path: String, params: Map<String, *>?) = HttpRequestBuilder(path).setMethod(HttpMethod.POST).addParams(params)
    }
}
