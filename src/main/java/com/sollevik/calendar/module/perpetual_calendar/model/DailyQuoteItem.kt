package com.sollevik.calendar.module.perpetual_calendar.model

import androidx.annotation.Keep

/**
 * @Description: 每日一句
 */
@Keep
data class DailyQuoteItem(
    val id: String = "",
    val date: String = "",
    val time: Int = 0,
    val type: String = "",
    val desc: String = "",
    val name: String = "",
    val more_text: String = "",
    val more_scheme: String = "",
    val img: String = "",
    val share_qrcode: String = "",
    var is_like: Int = 1,
    val like_num: String = ""
)
