package com.sollevik.calendar.module.todo.home

import androidx.annotation.Keep

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor.
 */
@Keep
data class TodoListData(
    val show_footer: Int = 0,
    val page_text: String = "",
    val nextPage: Int = 0,
    val list: List<Item> = emptyList()
) {
    @Keep
    data class Item(
        val title: String = "",
        val scheme: String = "",
        val todos: List<UserHomeData.Todo> = emptyList()
    )
}
