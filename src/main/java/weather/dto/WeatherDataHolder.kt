package weather.dto

import com.sollevik.calendar.module.weather.model.ResultDataModel
import com.sollevik.calendar.module.weather.model.WeatherViewData

/**
 * 天气数据持有类
 */
class WeatherDataHolder(
    var weatherViewData: WeatherViewData? = null,
    var resultDataModel: ResultDataModel? = null
)
