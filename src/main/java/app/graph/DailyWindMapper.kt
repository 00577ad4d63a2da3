/*
 * Picks out one calendar day's hourly wind items and turns each into a WindHourlyInfoItem. An item
 * is kept when its timestamp, reformatted as month/day, equals md. Each kept item carries its
 * date, clock time, raw speed, direction and a display text.
 */
package app.graph

import app.weather.WindHourlyInfoItem
import com.sollevik.calendar.module.weather.model.ResultDataModel
import com.blankj.utilcode.util.TimeUtils

object DailyWindMapper {
    fun toWindPoints(md: String, weatherData: ResultDataModel.ResultBean): List<WindHourlyInfoItem> {
        // md must use the "MM/dd" form, because it is compared with that exact formatting; any
        // other form matches no item and gives an empty list.
        val winds = weatherData.hourly.wind.filter { item ->
            val d = TimeUtils.string2Date(item.datetime, "yyyy-MM-dd'T'HH:mm")
            TimeUtils.date2String(d, "MM/dd") == md
        }
        return winds.map { item ->
            val model = FishingWeatherUtil.buildWindModel(item.direction, item.speed.toInt())
            val d = TimeUtils.string2Date(item.datetime, "yyyy-MM-dd'T'HH:mm")
            val timeStr = TimeUtils.date2String(d, "HH:mm")
            val speed = item.speed
            val direction = item.direction
            val windText = TimeUtils.date2String(d, "MM/dd日") + " " + timeStr + " " +
                    model.windDirection + model.windGrade + "级"
            val dateName = TimeUtils.date2String(d, "yyyy-MM-dd")
            WindHourlyInfoItem(dateName!!, timeStr!!, speed, direction, windText)
        }
    }
}
