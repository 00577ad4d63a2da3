/*
 * Holds home-screen data as nested immutable value classes: a header, a tools group with its
 * items, a list of to-do entries and an activity card. Every property has a default, so each class
 * can be built without arguments, and unset values become empty strings, empty lists or zero.
 */
package com.sollevik.calendar.module.todo.home

import androidx.annotation.Keep

import com.sollevik.calendar.common.model.WebActivityCardModel

@Keep
data class UserHomeData(
    val headerInfo: HeaderInfo = HeaderInfo(),
    val todo_title_desc: String = "",
    val todo_more_text: String = "",
    val todo_more_icon: String = "",
    val todo_more_scheme: String = "",
    val tools: Tool= Tool(),
    val todos: List<Todo> = listOf(),
    val ad_data: WebActivityCardModel= WebActivityCardModel()
) {
    @Keep
    data class Todo(
        val icon: String = "",
        val title: String = "",
        val title_color: String = "",
        val distance_text: String = "",
        val distance_color: String = "",
        val scheme: String = "",
        val time_text: String = "",
        val calendar_type: String = "",
        val timestamp: Int = 0
    )

    @Keep
    data class HeaderInfo(
        val desc: String = "",
        val desc_scheme: String = ""
    )
    @Keep
    data class ToolItem(
        val name: String = "",
        val icon: String = "",
        val scheme: String = ""
    )
    @Keep
    data class Tool(
        val title: String = "",
        val more_text: String = "",
        val more_scheme: String = "",
        val list: List<ToolItem> = listOf()
    )
}
