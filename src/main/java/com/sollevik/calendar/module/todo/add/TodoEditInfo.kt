package com.sollevik.calendar.module.todo.add

import androidx.annotation.Keep

@Keep
data class TodoEditInfo(
    val id: Int = 0,
    val type: Int = 0,
    val title: String = "",
    val remind: List<String> = listOf(),

    val repeat: String = "",

    // 日期
    val is_lunar: String = "",
    val ignore_year: String = "",
    val ignore_time: String = "",

    val year: String = "",
    val month: String = "",
    val day: String = "",
    val hour: String = "",
    val minute: String = ""
)
