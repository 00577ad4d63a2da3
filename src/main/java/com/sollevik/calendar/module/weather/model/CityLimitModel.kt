package com.sollevik.calendar.module.weather.model

import androidx.annotation.Keep

/**
 * 可以限制行驶的城区
 * @param title 名称
 * @param city 城市
 * @param scheme 规则
 * @param limit_number  限行的号码
 */
@Keep
data class CityLimitModel(
    val title: String = "",
    val city: String = "",
    val scheme: String = "",
    val limit_number: List<Int> = emptyList()
)
