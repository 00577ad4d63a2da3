/*
 * Holds three share strings, one each for almanac, compass and weather.
 */
package com.sollevik.calendar.common.config.model

import androidx.annotation.Keep

@Keep
data class ShareConfigModel(val almanac: String, val compass: String, val weather: String)
