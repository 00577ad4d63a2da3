/*
 * Turns a path and query parameters into a GET request URL through HttpRequestBuilder. useSign
 * defaults to true, and the second common flag is always true.
 */
package com.sollevik.calendar.module.webview

import app.http.HttpRequestBuilder
import com.sollevik.calendar.lib.network.HttpMethod

class UrlBuilder {
    companion object {
        /**
         * 拼接出请求的URL
         */
        fun buildRequestUrl(pathUrl: String, params: MutableMap<String, String>, useSign: Boolean = true): String {
            return HttpRequestBuilder.create(pathUrl)
                .setMethod(HttpMethod.GET)
                .addParams(params)
                .setCommonFlags(useSign, true)
                .build().requestUrl
        }
    }
}
