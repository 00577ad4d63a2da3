/*
 * Holds one event's title, time text, calendar type, scheme and timestamp as strings, each
 * defaulting to empty.
 */
package com.sollevik.calendar.module.perpetual_calendar.model

import androidx.annotation.Keep

@Keep
data class TodoItem(
    val title: String = "",
    val time_text: String = "",
    val calendar_type: String = "",
    val scheme: String = "",
    val timestamp: String = ""
)
