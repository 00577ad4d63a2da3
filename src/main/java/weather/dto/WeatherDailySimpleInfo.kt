/*
 * Mutable daily weather summary whose fields all default to empty strings or zero, so it can be
 * built empty and filled in later; toString prints the fields under snake_case names.
 */
package weather.dto

data class WeatherDailySimpleInfo(
    var skycon: String = "",
    var lonLat: String = "",
    var temperatureMin: String = "",
    var temperatureMax: String = "",
    var temperatureNow: String = "",
    var airQualityAqi: Int = 0,
    var airQualityDes: String = "",
    var date: String = ""
) {
    override fun toString(): String {
        return "WeatherDailySimpleInfo(" +
                "skycon=$skycon, " +
                "lon_lat=$lonLat, " +
                "temperature_min=$temperatureMin, " +
                "temperature_max=$temperatureMax, " +
                "temperature_now=$temperatureNow, " +
                "air_quality_aqi=$airQualityAqi, " +
                "air_quality_des=$airQualityDes, " +
                "date=$date" +
                ")"
    }
}
