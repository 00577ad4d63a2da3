package com.sollevik.calendar.module.weather.wind_detail

/**
 * One day in the wind page's daily list. date is the "MM/dd" label; checked marks the selected day.
 * Items compare by identity, so only the tapped item counts as the clicked one.
 */
class WindDailyInfoItem(
    val date: String,
    val dayOfWeek: String,
    val windLevel: String,
    val windDirection: String,
    var checked: Boolean
)
