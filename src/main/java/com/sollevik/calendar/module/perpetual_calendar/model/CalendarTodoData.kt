package com.sollevik.calendar.module.perpetual_calendar.model

import androidx.annotation.Keep

/**
 * Both lists default to empty, so an all-default instance carries no entries.
 */
@Keep
data class CalendarTodoData(
    val list: List<TodoModel> = listOf(),
    val jiri: List<String> = listOf()
)
