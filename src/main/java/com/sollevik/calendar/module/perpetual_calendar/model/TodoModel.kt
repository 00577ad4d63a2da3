/*
 * Groups a date string with its list of event items, both empty by default.
 */
package com.sollevik.calendar.module.perpetual_calendar.model

import androidx.annotation.Keep

@Keep
data class TodoModel(
    val date: String = "",
    val events: List<TodoItem> = emptyList()
)
