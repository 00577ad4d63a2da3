/*
 * Describes one Aqi band by its high and low bounds, display strings and an int type, all
 * defaulted.
 */
package com.sollevik.calendar.common.config.model

import androidx.annotation.Keep

@Keep
data class AqiConfigModel(
    val high: Int = 0,
    val low: Int = 0,
    val icon: String = "",
    val name: String = "",
    val score_color: String = "",
    val short_name: String = "",
    val desc: String = "",
    val type: Int = 0,
)
