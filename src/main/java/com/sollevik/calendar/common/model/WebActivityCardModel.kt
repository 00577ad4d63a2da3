/*
 * Plain data holder with a default for every field, so it can be built with no arguments; @Keep
 * stops code shrinkers from removing or renaming it.
 */
package com.sollevik.calendar.common.model

import androidx.annotation.Keep

@Keep
data class WebActivityCardModel(
        val url: String = "",
        val params: Map<String, String> = mapOf(),
        val xauth: Int = 0,
        val width: Int = 0,
        val height: Int = 0,
        val jump_scheme: String = "",
        val close_umeng_params: String = "",
        val can_close: Int = 0,
        val close_tip: String = ""
)
