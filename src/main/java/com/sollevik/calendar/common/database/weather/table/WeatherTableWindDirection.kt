/*
 * A row model for a wind direction: low and high bounds kept as strings, a centre direction, a
 * name and a score.
 */
package com.sollevik.calendar.common.database.weather.table

import androidx.annotation.Keep

@Keep
class WeatherTableWindDirection(
    var id: Long = 0,

    var wind_direction_low: String = "",

    var wind_direction_high: String = "",

    var wind_center_direction: String = "",

    var wind_direction_name: String = "",

    var score: Int = 0
)
