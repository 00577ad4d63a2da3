/*
 * Immutable share payload whose five fields all default to an empty string or zero.
 */
package com.sollevik.calendar.common.jsbridge.model

import androidx.annotation.Keep

@Keep
data class JsWxShareModel(
    val title: String = "",// 分享标题
    val thumb: String = "",// 分享缩略图
    val price: Int = 0,
    val prize_price_text: String = "",
    val qrcode: String = "" // 二维码
)
