/*
 * Builds weather request URLs from templates held in the app's init config. Each getter picks one
 * template and passes it, with a "lon,lat" string, to buildUrl. buildUrl fills the placeholders
 * with the device id, the chosen city code and the coordinates. When the config's api_model is
 * "cityid", it also rebuilds the URL through RxRequest so the query parameters are added again.
 */
package weather

import android.text.TextUtils
import app.http.RxRequest
import app.http.UrlUtils
import app.location.DeviceInfo
import app.location.LocationState
import com.sollevik.calendar.common.config.AppInitConfig
import kotlin.jvm.JvmStatic
import com.sollevik.calendar.lib.network.HttpMethod

object WeatherUrlBuilder {
    @JvmStatic
    fun getRealDataUrl(lonlat: String): String {
        val initInfo = AppInitConfig.loadInitInfo()
        val weatherConfig = initInfo.weather
        val real_data_api = weatherConfig.real_data_api
        return buildUrl(real_data_api, lonlat)
    }

    fun buildUrl(urlTemplate: String, lonLat: String): String {
        var url = urlTemplate
        var cityCode: String?
        var canSplitLonLat: Boolean = true
        // A user-selected city code wins over the located one; if both are empty, CITYID becomes
        // an empty string.
        val selectedCityCode = LocationState.getSelectedCityCode()
        if (TextUtils.isEmpty(selectedCityCode)) {
            cityCode = LocationState.getCityCode()
        } else {
            cityCode = selectedCityCode
        }
        // LONLAT is replaced before LAT and LON, so those shorter placeholders cannot match inside
        // it. The device id is inserted right after every "device_id=".
        url = url.replace("LONLAT", lonLat).replace("device_id=", "device_id=" + DeviceInfo.getDeviceId())
        if (TextUtils.isEmpty(cityCode)) {
            cityCode = ""
        }
        url = url.replace("CITYID", cityCode!!)
        val lonLatEmpty = TextUtils.isEmpty(lonLat)

        // Splitting happens only for a non-empty string with a comma that gives exactly two parts.
        // For example, "116.4,39.9" sets LON to 116.4 and LAT to 39.9, while "1,2,3" leaves both
        // placeholders untouched.
        if (lonLatEmpty || !lonLat.contains(",")) {
            canSplitLonLat = false
        }
        if (canSplitLonLat) {
            val list: List<String> =
                Regex(",").split(lonLat, 0)
            if (list.size == 2) {
                if (url.contains("LAT")) {
                    url = url.replace("LAT", list[1])
                }
                if (url.contains("LON")) {
                    url = url.replace("LON", list[0])
                }
            }
        }
        // The config is read again here. In cityid mode the URL is split into its base and parsed
        // query, then rebuilt through RxRequest with both common flags off, and its requestUrl is
        // returned.
        if ("cityid" == AppInitConfig.loadInitInfo().weather.api_model) {
            val stripQuery = UrlUtils.stripQuery(url)
            val parseQuery = UrlUtils.parseQuery(url)
            url = RxRequest.get(stripQuery).setMethod(HttpMethod.GET).setCommonFlags(false, false).addParams(parseQuery).build().requestUrl
        }
        return url
    }

    fun get40DayUrl(lonLat: String): String {
        val initInfo = AppInitConfig.loadInitInfo()
        val weatherConfig = initInfo.weather
        val _40d_data_api = weatherConfig._40d_data_api
        return buildUrl(_40d_data_api, lonLat)
    }

    fun getDailyUrl(lonLat: String): String {
        val initInfo = AppInitConfig.loadInitInfo()
        val weatherConfig = initInfo.weather
        val daily_data_api = weatherConfig.daily_data_api
        return buildUrl(daily_data_api, lonLat)
    }

    fun getCurrentDataUrl(lonLat: String): String {
        val initInfo = AppInitConfig.loadInitInfo()
        val weatherConfig = initInfo.weather
        val data_api = weatherConfig.data_api
        return buildUrl(data_api, lonLat)
    }

    fun getHourlyUrl(lonlat: String): String {
        val initInfo = AppInitConfig.loadInitInfo()
        val weatherConfig = initInfo.weather
        val hour_data_api = weatherConfig.hour_data_api
        return buildUrl(hour_data_api, lonlat)
    }

    fun getMoonUrl(lonLat: String): String {
        val initInfo = AppInitConfig.loadInitInfo()
        val weatherConfig = initInfo.weather
        val moon_data_api = weatherConfig.moon_data_api
        return buildUrl(moon_data_api, lonLat)
    }
}
