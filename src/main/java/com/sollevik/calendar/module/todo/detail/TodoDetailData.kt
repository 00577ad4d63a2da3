package com.sollevik.calendar.module.todo.detail

import androidx.annotation.Keep

@Keep
data class TodoDetailData(
    val id: String,
    val type: String,
    val banner_img: String,
    val banner_title: String,
    val banner_sub_title: String,
    val banner_time_text: String,
    val share_scheme: String,
    val items: List<Item>,
    val is_self: Int
) {
    @Keep
    data class Item(
        val name: String,
        val content: String
    )
}
