package app.graph

import app.weather.WindHourlyInfo
import com.sollevik.calendar.module.weather.model.ResultDataModel
import util.format
import util.parse

object DailyWindMapper {
    fun toWindPoints(md: String, dataList: ResultDataModel.ResultBean): List<WindHourlyInfo> {
        // Keeps only hourly entries whose "MM/dd" date equals md, so md must look like "03/15";
        // the year is ignored.
        val winds = dataList.hourly.wind.filter { item ->
            val d = item.datetime.parse("yyyy-MM-dd'T'HH:mm")
            d.format("MM/dd") == md
        }
        return winds.map { item ->
            val model = FishingWeatherUtil.getFishingWind(item.direction, item.speed.toInt())
            val d = item.datetime.parse("yyyy-MM-dd'T'HH:mm")
            val timeStr = d.format("HH:mm")
            val speed = item.speed
            val direction = item.direction
            // Gives text like "03/15日 08:00 " followed by direction, grade and "级".
            val windText = d.format("MM/dd日") + " " + timeStr + " " +
                    model.windDirection + model.windGrade + "级"
            val dateName = d.format("yyyy-MM-dd")
            WindHourlyInfo(dateName!!, timeStr!!, speed, direction, windText)
        }
    }
}
