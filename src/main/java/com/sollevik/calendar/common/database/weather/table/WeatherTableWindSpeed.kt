/*
 * A row model for one wind level: low and high speed bounds as strings, plus score, extreme and
 * one guide string.
 */
package com.sollevik.calendar.common.database.weather.table

import androidx.annotation.Keep

@Keep
class WeatherTableWindSpeed(
    var id: Long = 0,

    var wind_level: Int = 0,

    var wind_speed_low: String = "",

    var wind_speed_high: String = "",

    var score: Int = 0,

    var extreme: Int = 0,

    var guide_str_3: String = ""
)
