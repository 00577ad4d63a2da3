/*
 * Maps a festival full_name to its short_name, both empty by default.
 */
package com.sollevik.calendar.common.config.model

import androidx.annotation.Keep

@Keep
data class FestivalMappingModel(
    val full_name: String = "",
    val short_name: String = "",
)
