/*
 * Describes one river level chart from the detail response: axis limits, x step, a stats
 * parameter, and points that each hold an x value, a label, a y value and tip text.
 */
package com.sollevik.calendar.module.toolbox.river_level.detail

import androidx.annotation.Keep

@Keep
class RiverLevelChartConfig(
    val name: String = "",
    val umeng_stats_param: String = "",
    val desc: String = "",
    val x_step: Int = 0,
    val x_max: String = "",
    val x_min: String = "",
    val y_max: Float = 0f,
    val y_min: Float = 0f,
    val datas: List<Data> = emptyList(),
) {
    @Keep
    class Data(
        val x_val: String = "",
        val x_text: String = "",
        val y_val: Float = 0f,
        val tips: String = "",
    )
}
