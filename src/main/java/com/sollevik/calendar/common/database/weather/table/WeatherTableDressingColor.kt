/*
 * A @Keep row model for a dressing-colour table, with every column defaulting to zero or empty.
 */
package com.sollevik.calendar.common.database.weather.table

import androidx.annotation.Keep

@Keep
class WeatherTableDressingColor(
    var id: Long = 0,

    var zhi: String = "",

    var type: String = "",

    var color: String = ""
)
