/*
 * A row model that pairs a skycon value with score, extreme and two guide-text columns.
 */
package com.sollevik.calendar.common.database.weather.table

import androidx.annotation.Keep

@Keep
class WeatherTableSkycon(
    var id: Long = 0,

    var skycon: String = "",

    var score: Int = 0,

    var extreme: Int = 0,

    var guide_str_2: String = "",

    var guide_str_4: String = ""
)
