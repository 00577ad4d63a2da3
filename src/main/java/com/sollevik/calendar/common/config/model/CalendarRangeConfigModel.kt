/*
 * Holds start and end bounds, which fall back to 1970 and 2100 when not given.
 */
package com.sollevik.calendar.common.config.model

import androidx.annotation.Keep

@Keep
data class CalendarRangeConfigModel(
    val start: Int = 1970,//开始日期
    val end: Int = 2100//结束日期
)
