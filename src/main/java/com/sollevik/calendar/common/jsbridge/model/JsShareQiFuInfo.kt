/*
 * Ten non-null strings make up one share payload; @Keep keeps the snake_case property names, so
 * any lookup by name still matches them.
 */
package com.sollevik.calendar.common.jsbridge.model

import androidx.annotation.Keep

/**
 * Being a data class, its equals, hashCode and copy cover all ten fields.
 */
@Keep
data class JsShareQiFuInfo(
    val desc: String,
    val footer_text: String,
    val sub_desc: String,
    val light_icon: String,
    val share_scheme: String,
    val title_icon: String,
    val wxapp_img: String,
    val friend_umeng_stats_param: String,
    val circle_umeng_stats_param: String,
    val down_umeng_stats_param: String
)
