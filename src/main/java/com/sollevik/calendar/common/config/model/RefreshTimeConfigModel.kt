package com.sollevik.calendar.common.config.model

import androidx.annotation.Keep

/**
 * 刷新时间间隔配置
 *
 * @param weather 天气信息刷新间隔
 * @param index 生活指数刷新间隔
 * @param ponds 水塘信息刷新间隔
 * @param almanac_login_pop 日历登陆弹框提醒间隔
 * @param push_pop_home 首页推送弹框提醒间隔
 * @param push_pop_todo_home 首页代办推送弹框提醒间隔
 * @param start_screen_ad_interval_time 开屏等待时长
 */
@Keep
data class RefreshTimeConfigModel(
    val weather: Int,
    val index: Int,
    val ponds: Int,
    val almanac_login_pop: Int,
    val push_pop_home: Int,
    val push_pop_todo_home: Int,
    val start_screen_ad_interval_time: Int,
)
