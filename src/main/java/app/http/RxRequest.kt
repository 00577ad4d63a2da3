package app.http

import com.sollevik.calendar.lib.network.HttpMethod

/**
 * Entry points of HttpRequestBuilder used with RxJava and for complete URLs (weather provider,
 * share pages).
 */
object RxRequest {
    /** [platform] is the ApiPlatform: 1 own backend (path), 3 a complete URL. */
    @JvmStatic
    fun create(url: String, platform: Int) = HttpRequestBuilder.create(url).setType(platform)

    /** A URL taken as it is: an own-backend path or a complete URL. */
    @JvmStatic
    fun get(url: String?) = HttpRequestBuilder.create(url ?: "").setMethod(HttpMethod.GET)
}
