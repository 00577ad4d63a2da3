/*
 * Immutable record of one day's moon data: date, image, numeric phase and phase name, rise and set
 * times.
 */
package com.sollevik.calendar.module.weather.model

import androidx.annotation.Keep

@Keep
data class MoonModel(
    val date: String,
    val image: String,
    val phase: Double,
    val phase_name: String,
    val rise: String,
    val set: String
)
