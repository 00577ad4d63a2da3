/*
 * A row model that maps a pressure string to an integer score.
 */
package com.sollevik.calendar.common.database.weather.table

import androidx.annotation.Keep

@Keep
class WeatherTablePressure(
    var id: Long = 0,

    var pressure: String = "",

    var score: Int = 0
)
