package com.sollevik.calendar.module.weather.model

import androidx.annotation.Keep

/**
 * 40天天气数据
 * @param timestamp 未来40天时间戳数组
 * @param NLWRT 净长波辐射数据[40]
 * @param CVPR 1w内对流降水数组[40]
 * @param LSPR 1w内大尺度降水数组[40]
 * @param 2MT 2米气温数组[40]
 * @param TMAX 2米最高温数组[40]
 * @param TMIN 2米最低温数组[40]
 * @param MSLP 近地面气压数组[40]
 * @param SKYCON 天气现象全自数组[40]
 * @param WIND_DIR 风向数组[40]
 * @param WIND_SPEED 风速数组[40]
 * @param HUMIDITY 湿度数组[40]
 */
@Keep
data class FortyDayData(
    val timestamp: List<Int> = emptyList(),
    val NLWRT: List<Double> = emptyList(),
    val CVPR: List<Double> = emptyList(),
    val LSPR: List<Double> = emptyList(),
    val `2MT`: List<Double> = emptyList(),
    val TMAX: List<Double> = emptyList(),
    val TMIN: List<Double> = emptyList(),
    val MSLP: List<Double> = emptyList(),
    val SKYCON: List<String> = emptyList(),
    val WIND_DIR: List<Double> = emptyList(),
    val WIND_SPEED: List<Double> = emptyList(),
    val HUMIDITY: List<Double> = emptyList(),
)
