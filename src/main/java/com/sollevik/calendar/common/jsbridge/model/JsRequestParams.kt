/*
 * Groups one request's url, body data, domain and HTTP method with its success string and the
 * shouldXAuth, needLogin and showLoading flags.
 */
package com.sollevik.calendar.common.jsbridge.model

import androidx.annotation.Keep

@Keep
data class JsRequestParams(
    val url: String,
    val data: String,
    val domain: String,
    val httpMethod: String,
    val shouldXAuth: Boolean,
    val success: String,
    val needLogin: Boolean,
    val showLoading: Boolean
)
