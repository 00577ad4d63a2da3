/*
 * Tips payload with a title, icon, close scheme and a list of icon-and-title details, each
 * defaulting to an empty value.
 */
package com.sollevik.calendar.common.jsbridge.model

import androidx.annotation.Keep

@Keep
class TipsInfoModel(
    val close_scheme: String = "",
    val details: List<Detail> = listOf(),
    val title: String = "",
    val tpl_icon: String = ""
) {
    @Keep
    class Detail(
        val icon: String = "",
        val title: String = ""
    )
}
