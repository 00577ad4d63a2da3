/*
 * Holds the content of the jieqi popup. Every field defaults to an empty string or list, so the
 * class can be built with no arguments.
 */
package com.sollevik.calendar.common.popup.jieqi

import androidx.annotation.Keep

@Keep
class JieqiPopupModel(
    val type: String = "",
    val name: String = "",
    val more_text: String = "",
    val time_text: String = "",
    val bg_img: String = "",
    val shiju: List<String> = listOf(),
    val scheme: String = "",
    val umeng_stats_param: String = "",
)
