/*
 * Air quality scale content for the popup: a title, a scale image and levels, each with icon, name
 * and text.
 */
package com.sollevik.calendar.module.weather.air_quality_detail

import androidx.annotation.Keep

@Keep
data class AqiLevelDetailData(
    val title: String = "",
    val scale_img: String = "",
    val levels: List<Level> = listOf()
) {
    @Keep
    data class Level(
        val icon: String = "",
        val name: String = "",
        val content: String = "",
    )
}
