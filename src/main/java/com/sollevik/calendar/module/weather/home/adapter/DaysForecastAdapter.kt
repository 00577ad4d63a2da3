/*
 * Binds one row per day of the forecast list. It fills the date, label, daytime description,
 * min/max temperature text and wind fields, and maps day_show_icon to a drawable through
 * SkyconMapper. It then greys out the row labelled "昨天" (yesterday).
 */
package com.sollevik.calendar.module.weather.home.adapter

import app.graph.SkyconMapper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollevik.calendar.R
import com.sollevik.calendar.module.weather.view.dayview.MonthWeatherItemInfo
import android.graphics.Color

/**
 * 月天气数据适配器
 */
class DaysForecastAdapter(data: List<MonthWeatherItemInfo>) : BaseQuickAdapter<MonthWeatherItemInfo, BaseViewHolder>(R.layout.weather_month_item,data.toMutableList()) {

    /**
     * Primary is dark grey for normal rows. Secondary is light grey for the yesterday row.
     */
    private val primaryTextColor = Color.parseColor("#333333")
    private val secondaryTextColor = Color.parseColor("#999999")

    override fun convert(holder: BaseViewHolder, item: MonthWeatherItemInfo) {
        holder.setText(R.id.month_weather_date, item.date)
        holder.setText(R.id.month_weather_datedesc, item.date_name)
        holder.setText(R.id.month_weather_morningdesc, item.day_show_name)
        holder.setText(R.id.tv_temp_min, item.min_line_text)
        holder.setText(R.id.tv_temp_max, item.max_line_text)
        holder.setText(R.id.tv_wind_direction, item.wind_name)
        holder.setText(R.id.tv_wind_grade, item.wind_text)
        holder.setImageResource(R.id.month_weather_icon, SkyconMapper.getSkyconRes(item.day_show_icon))

        // This is an exact match on the label. Any other label, including null, gets the primary
        // colour.
        val isYesterday = "昨天" == item.date_name

        // Each field's colour is set both ways on every bind because holders are recycled. Without
        // this, a grey row could carry its colour over to another day.
        holder.setTextColor(R.id.month_weather_date, if(isYesterday) secondaryTextColor else primaryTextColor)
        holder.setTextColor(R.id.month_weather_datedesc, if(isYesterday) secondaryTextColor else primaryTextColor)
        holder.setTextColor(R.id.month_weather_morningdesc, if(isYesterday) secondaryTextColor else primaryTextColor)
        holder.setTextColor(R.id.tv_temp_min, if(isYesterday) secondaryTextColor else primaryTextColor)
        holder.setTextColor(R.id.tv_temp_max, if(isYesterday) secondaryTextColor else primaryTextColor)
        holder.setTextColor(R.id.tv_wind_direction, if(isYesterday) secondaryTextColor else primaryTextColor)
        holder.setTextColor(R.id.tv_wind_grade, if(isYesterday) secondaryTextColor else primaryTextColor)
    }

}
