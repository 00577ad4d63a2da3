/*
 * Sets up the BRV adapter for the forty-day detail list. It maps WeatherDailySimpleInfo to the
 * weather_trend_detail_item layout and binds each row's date, sky icon and temperature range.
 * WeatherTrendCardView passes it to setup() once for each detail RecyclerView.
 */
package com.sollevik.calendar.module.weather.forecast40days.view

import com.blankj.utilcode.util.TimeUtils
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.WeatherTrendDetailItemBinding
import java.lang.reflect.Modifier
import java.util.Calendar
import kotlin.reflect.typeOf
import weather.WeatherIconCache
import weather.dto.WeatherDailySimpleInfo

internal object ItemTypeSetup : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        // Both branches register the same layout. The check only picks which of the adapter's two
        // pools holds the mapping.
        if (Modifier.isInterface(WeatherDailySimpleInfo::class.java.getModifiers())) {
            setup.interfacePool.put(typeOf<WeatherDailySimpleInfo>()) { R.layout.weather_trend_detail_item }
        } else {
            setup.typePool.put(typeOf<WeatherDailySimpleInfo>()) { R.layout.weather_trend_detail_item }
        }
        setup.onBind {
            val data = getModel<WeatherDailySimpleInfo>()
            val binding = WeatherTrendDetailItemBinding.bind(this.itemView)
            val calendar = Calendar.getInstance()
            // date must be in yyyyMMdd form. Calendar.MONTH is zero-based, so index 0 is shown as
            // month 1.
            val date = TimeUtils.string2Date(data.date, "yyyyMMdd")
            calendar.time = date
            val month = calendar.get(Calendar.MONTH) + 1
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            binding.tvDate.setText("${month}月${dayOfMonth}日")
            val skyconRes = WeatherIconCache.getSkyconResId(data.skycon, false)
            // -1 means the skycon has no icon. Clearing the image stops a recycled holder from
            // showing the previous row's icon.
            if (skyconRes != -1) {
                binding.ivIcon.setImageResource(skyconRes)
            } else {
                binding.ivIcon.setImageDrawable(null)
            }
            binding.tvTemperatureRange.setText("${data.temperatureMin}°~${data.temperatureMax}°")
        }
    }
}
