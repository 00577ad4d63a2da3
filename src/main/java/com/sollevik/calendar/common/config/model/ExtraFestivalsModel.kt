/*
 * Describes an extra festival by date, date_type, full_name and name, all empty strings by
 * default.
 */
package com.sollevik.calendar.common.config.model

import androidx.annotation.Keep

@Keep
class ExtraFestivalsModel(
    val date: String = "",
    val date_type: String = "",
    val full_name: String = "",
    val name: String = "",
)
