/*
 * Converts three weather response models into WeatherDailySimpleInfo records keyed by a yyyyMMdd
 * date string, the form that WeatherIconCache.findEntry matches. Daily and forty-day data arrive
 * as parallel arrays that are read at the same index. Real-time data gives a single entry for
 * today that carries only the current temperature.
 */
package weather

import com.blankj.utilcode.util.TimeUtils
import com.sollevik.calendar.module.weather.model.DailyDataModel
import com.sollevik.calendar.module.weather.model.FortyDayData
import com.sollevik.calendar.module.weather.model.RealTimeDataModel
import lunar.LunarTideUtils
import weather.dto.WeatherDailySimpleInfo

object WeatherModelMapper {
    fun toDailyEntries(data: DailyDataModel): List<WeatherDailySimpleInfo> {
        val list = mutableListOf<WeatherDailySimpleInfo>()
        // The loop covers skycon's indices and reads temperature at the same index, so temperature
        // needs at least as many items or an index exception is thrown.
        for (i in data.skycon.indices) {
            val date = TimeUtils.date2String(
                TimeUtils.string2Date(data.skycon[i].date, "yyyy-MM-dd"),    // 日期
                "yyyyMMdd"
            )   // 转为 yyyyMMdd 格式字符串
            val entry = WeatherDailySimpleInfo()
            entry.skycon = data.skycon[i].value                           // 天气
            // toInt truncates toward zero, e.g. 23.8 gives "23" and -0.5 gives "0".
            entry.temperatureMax = data.temperature[i].max.toInt().toString() // 温度上限
            entry.temperatureMin = data.temperature[i].min.toInt().toString() // 温度下限
            entry.date = date
            list.add(entry)
        }
        return list
    }

    fun toFortyDayEntries(data: FortyDayData): List<WeatherDailySimpleInfo> {
        val list = mutableListOf<WeatherDailySimpleInfo>()
        for (i in data.timestamp.indices) {
            val entry = WeatherDailySimpleInfo()
            // SKYCON, TMAX and TMIN must match timestamp's length.
            entry.skycon = data.SKYCON[i]            // 天气
            entry.temperatureMax = data.TMAX[i].toInt().toString() // 温度上限
            entry.temperatureMin = data.TMIN[i].toInt().toString() // 温度下限
            // Timestamps are treated as seconds and scaled to milliseconds, e.g. 1700000000
            // becomes 1700000000000 before formatting.
            val date = TimeUtils.millis2String(
                data.timestamp[i] * 1000L,
                "yyyyMMdd"
            )               // 转为 yyyyMMdd 格式字符串
            entry.date = date
            list.add(entry)
        }
        return list
    }

    fun toRealTimeEntry(data: RealTimeDataModel): WeatherDailySimpleInfo {
        val entry = WeatherDailySimpleInfo()
        entry.skycon = data.skycon                       // 天气
        entry.temperatureNow =
            data.temperature.toInt().toString() // 当前温度
        val date = LunarTideUtils.todayDate() // 日期
        // Stripping dashes gives a dashed date the same yyyyMMdd shape as the other entries.
        entry.date = date.replace("-", "")
        return entry
    }
}
