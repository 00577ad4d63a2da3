/*
 * Describes a feed ad by type, id and scale, with scale defaulting to 1.
 */
package com.sollevik.calendar.module.perpetual_calendar.model

import androidx.annotation.Keep

@Keep
class FeedAdModel(
    val type: String = "",
    val scale: Float = 1f,
    val id: String = ""
)
