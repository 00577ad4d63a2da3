/*
 * Builds the weather HTTP requests as RxJava Observables and parses their JSON bodies into the
 * app's weather models. Each fetch method builds a URL or path, configures an RxRequest with
 * platform, user agent, GET and sometimes a CacheConfig, and parses the response string inside
 * map, so a parse exception reaches subscribers as a stream error. fetchDailySummary is layered on
 * fetchDailyData. fetchWeatherViewData also stores hourly data in SharedPreferences and builds
 * view data.
 */
package app.weather3

import app.graph.FishingWeatherUtil
import app.graph.FreshTimeTracker
import app.graph.WeatherDateUtil
import app.graph.WeatherViewBuilder
import app.http.CacheConfig
import app.http.RxRequest
import app.http.RxTransformers
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonObject
import com.sollevik.calendar.lib.network.DYException
import com.sollevik.calendar.module.weather.model.DailyDataModel
import com.sollevik.calendar.module.weather.model.FortyDayData
import com.sollevik.calendar.module.weather.model.MoonModel
import com.sollevik.calendar.module.weather.model.RealTimeDataModel
import com.sollevik.calendar.module.weather.model.ResultDataModel
import com.sollevik.calendar.module.weather.model.TideInfo
import io.reactivex.rxjava3.core.Observable
import weather.WeatherUrlBuilder
import weather.dto.WeatherDailySimpleInfo
import weather.dto.WeatherDataHolder
import com.sollevik.calendar.lib.network.HttpMethod
import com.sollevik.calendar.lib.network.ApiPlatform

/**
 * 天气数据仓库 — 封装所有网络请求和数据解析
 */
object WeatherRepository {

    /**
     * 获取40天天气数据
     * @return Pair of (targetLonLat, FortyDayData)
     */
    fun fetchFortyDayWeather(targetLonLat: String): Observable<Pair<String, FortyDayData>> {
        val url = WeatherUrlBuilder.get40DayUrl(targetLonLat)
        // Cached as MODEL_SHORT with validTime 3600, against 60 for real-time and 300 for daily
        // data, so this is the longest-lived entry here.
        return RxRequest.create(url, ApiPlatform.NORMAL)
            .setUserAgent(FishingWeatherUtil.getUserAgent(url))
            .setCacheConfig(CacheConfig(CacheConfig.MODEL_SHORT, 3600))
            .setMethod(HttpMethod.GET)
            .toObservable().map { t ->
                val parse = GsonUtils.fromJson(t, JsonObject::class.java)
                // Only the result object is deserialized; the caller's coordinate string is
                // returned unchanged as the pair's first element so subscribers can tell which
                // request a value belongs to.
                val result = parse.get("result")
                val value = GsonUtils.getGson().fromJson(result, FortyDayData::class.java)
                Pair(targetLonLat, value)
            }
    }

    /**
     * 获取实时天气数据
     */
    fun fetchRealTimeWeather(lonLat: String): Observable<RealTimeDataModel> {
        val url = WeatherUrlBuilder.getRealDataUrl(lonLat)
        return RxRequest.create(url, ApiPlatform.NORMAL)
            .setUserAgent(FishingWeatherUtil.getUserAgent(url))
            .setMethod(HttpMethod.GET)
            .setCacheConfig(CacheConfig(CacheConfig.MODEL_SHORT, 60))
            .toObservable().map { t ->
                val parse = GsonUtils.fromJson(t, JsonObject::class.java)
                // Reads result.realtime; if result is absent, getAsJsonObject gives null, the
                // chained get throws and the stream errors.
                GsonUtils.getGson().fromJson(
                    parse.getAsJsonObject("result").get("realtime"),
                    RealTimeDataModel::class.java
                )
            }
    }

    /**
     * 获取日天气简要信息
     */
    fun fetchDailySummary(lonlat: String): Observable<WeatherDailySimpleInfo> {
        // Uses the first entry of skycon and temperature; a fractional min or max is truncated by
        // toInt, e.g. 12.8 gives "12", and an empty array throws, erroring the stream.
        return fetchDailyData(lonlat).map { data ->
            WeatherDailySimpleInfo(
                data.second.skycon[0].value,
                lonlat,
                data.second.temperature[0].min.toInt().toString(),
                data.second.temperature[0].max.toInt().toString()
            )
        }
    }

    /**
     * 获取日天气数据
     * @return Pair of (formattedLonLat, DailyDataModel)
     */
    fun fetchDailyData(targetLonLat: String): Observable<Pair<String, DailyDataModel>> {
        val url = WeatherUrlBuilder.getDailyUrl(targetLonLat)
        return RxRequest.create(url, ApiPlatform.NORMAL)
            .setUserAgent(FishingWeatherUtil.getUserAgent(url))
            .setMethod(HttpMethod.GET)
            .setCacheConfig(CacheConfig(CacheConfig.MODEL_SHORT, 300))
            .toObservable().map { t ->
                val parse = GsonUtils.fromJson(t, JsonObject::class.java)
                val jsonArray = parse.get("location").asJsonArray
                // The response's location array is emitted in swapped order, e.g. [1.5, 2.5]
                // becomes "2.5,1.5"; unlike fetchFortyDayWeather, the pair's key comes from the
                // response, not the argument.
                val formattedLonLat = jsonArray.get(1).asString + "," + jsonArray.get(0).asString

                val dayRespond = parse.get("result").asJsonObject.get("daily")
                val dailyData = GsonUtils.getGson().fromJson(
                    dayRespond,
                    DailyDataModel::class.java
                )
                Pair(formattedLonLat, dailyData)
            }
    }

    /**
     * 获取月亮数据
     */
    fun fetchMoonData(lonLat: String): Observable<List<MoonModel>> {
        val url = WeatherUrlBuilder.getMoonUrl(lonLat)
        // Sets no CacheConfig, as with the tide and current-data requests, unlike the three
        // fetches above.
        return RxRequest.create(url, ApiPlatform.NORMAL)
            .setUserAgent(FishingWeatherUtil.getUserAgent(url))
            .setMethod(HttpMethod.GET)
            .toObservable().map { t ->
                val moonData = arrayListOf<MoonModel>()
                val parse = GsonUtils.fromJson(t, JsonObject::class.java)
                val result = GsonUtils.getGson().fromJson<List<MoonModel>>(
                    parse.get("moon"),
                    GsonUtils.getListType(MoonModel::class.java)
                )
                moonData.addAll(result)
                moonData
            }
    }

    /**
     * 获取潮汐信息
     */
    fun fetchTideInfo(cityCode: String): Observable<List<TideInfo>> {
        val params = mutableMapOf<String, String>()
        params["city_id"] = cityCode
        // Uses the APP platform with a relative path and a city_id parameter, and runs the body
        // through RxTransformers.parseResponse(), whose result supplies dataJsonArray.
        return RxRequest.create("/tqapp/weather/tides", ApiPlatform.APP)
            .setMethod(HttpMethod.GET)
            .addParams(params)
            .toObservable()
            .compose(RxTransformers.parseResponse())
            .map { result ->
                val dataResult = mutableListOf<TideInfo>()
                // Each element is re-serialized with toString and parsed on its own into a
                // TideInfo; an empty array yields an empty list.
                result.dataJsonArray.forEach { data ->
                    val tideInfo = GsonUtils.fromJson(data.toString(), TideInfo::class.java)
                    dataResult.add(tideInfo)
                }
                dataResult
            }
    }

    /**
     * 获取当前天气详细数据
     * 返回 WeatherDataHolder，包含 ResultDataModel 和 WeatherViewData
     */
    fun fetchWeatherViewData(lonLat: String): Observable<WeatherDataHolder> {
        // Runs when the method is called, not on subscription, so it marks a refresh even if the
        // Observable is never subscribed or later fails.
        FreshTimeTracker.getInstance().markFreshed()
        val url = WeatherUrlBuilder.getCurrentDataUrl(lonLat)
        return RxRequest.create(url, ApiPlatform.NORMAL)
            .setUserAgent(FishingWeatherUtil.getUserAgent(url))
            .setMethod(HttpMethod.GET)
            .toObservable().map { t ->
                val resultModel = GsonUtils.fromJson(t, ResultDataModel::class.java)
                // A body without result becomes a DYException, failing the stream instead of
                // emitting a holder with no data.
                if (resultModel.result == null) {
                    throw DYException("获取天气信息失败")
                }
                val result = resultModel.result
                // Date labels are filled only when daily skycon has at least two entries.
                if (result!!.daily != null && result.daily.skycon != null && result.daily.skycon.size > 1) {
                    WeatherDateUtil.fillDateLabels(result.hourly, result.daily, "home")
                }
                if (result.hourly != null) {
                    val hourlyJson = GsonUtils.toJson(result.hourly)
                    // Writes the hourly block as JSON to the "Hourly" preferences file under key
                    // "hourly"; the true flag makes SPUtils commit synchronously rather than
                    // apply.
                    SPUtils.getInstance("Hourly").put("hourly", hourlyJson, true)
                }
                val holder = WeatherDataHolder()
                // weatherViewData is set only when hourly data exists, while resultDataModel is
                // set in every case.
                if (resultModel.result!!.hourly != null) {
                    val viewData = WeatherViewBuilder.buildWeatherViewData(
                        resultModel.result!!.hourly,
                        resultModel.result!!.daily
                    )
                    holder.weatherViewData = viewData
                }
                holder.resultDataModel = resultModel
                holder
            }
    }
}
