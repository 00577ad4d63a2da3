/*
 * Row model for a life-index table: a type and level, plus title, subtitle, description, icon and
 * background-image strings.
 */
package com.sollevik.calendar.common.database.weather.table

import androidx.annotation.Keep

@Keep
class WeatherTableLifeIndex(
    var id: Long = 0,

    var type: String = "",

    var level: String = "",

    var title: String = "",

    var sub_title: String = "",

    var desc: String = "",

    var icon: String = "",

    var bg_img: String = ""
)
