/*
 * Public holder for data the views draw from. Both lists and day info start null until assigned,
 * and nothing here copies or validates them.
 */
package com.sollevik.calendar.module.weather.model;

import androidx.annotation.Keep;

import com.sollevik.calendar.module.weather.view.dayview.MonthWeatherInfo;

import java.util.List;

/**
 * 统一的实体数据类，用来存储一些视图使用的的实体类，至于dayview里面的数据则存储在
 * MonthWeatherInfo.java里面
 */
@Keep
public class WeatherViewData {
    /**
     * 每个小时的天气情况数据，为时间曲线视图作数据存储。
     */
    public List<HourlyDataItem> hourlyDataList;
    public MonthWeatherInfo daysWeatherInfo;
}
