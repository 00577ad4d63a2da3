/*
 * Gson target for the almanac response. Every field has a default, so the class gets a no-arg
 * constructor and fields missing from the JSON keep these empty values.
 */
package com.sollevik.calendar.module.almanac

import androidx.annotation.Keep

/**
 * 黄历页服务端数据
 *
 * @param jiri 择吉工具，轮播每页四个
 * @param tools 工具宫格
 * @param more 工具“更多”的跳转scheme
 */
@Keep
data class AlmanacData(
    val jiri: List<Tool> = emptyList(),
    val tools: List<Tool> = emptyList(),
    val more: String = "",
) {
    @Keep
    data class Tool(
        val name: String = "",
        val icon: String = "",
        val scheme: String = "",
    )
}
