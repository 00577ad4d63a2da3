/*
 * Loads the forty-day forecast as one list and publishes it as a Result through LiveData.
 * loadForecast runs three steps in order, each waiting on the one before: TodayWeatherSource
 * builds today's entry, DailyForecastLoader fetches the daily forecast and puts today's entry into
 * it, and FortyDayLoader fetches forty-day data and appends only the days not already listed. An
 * error in any step ends the chain and is published as Result.failure. Each call starts its own
 * subscription, and the only shared state is the LiveData.
 */
package com.sollevik.calendar.module.weather.forecast40days

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.http.RxTransformers
import app.weather3.WeatherRepository
import com.sollevik.calendar.lib.network.LoadingObserver
import com.sollevik.calendar.module.weather.model.DailyDataModel
import com.sollevik.calendar.module.weather.model.FortyDayData
import com.sollevik.calendar.module.weather.model.RealTimeDataModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import lunar.LunarTideUtils
import weather.WeatherModelMapper
import weather.dto.WeatherDailySimpleInfo

class Weather40DaysViewModel : ViewModel() {

    /**
     * Only this class writes the private mutable field; observers read it through results.
     */
    private val mutableResults =  MutableLiveData<Result<List<WeatherDailySimpleInfo>>>()
    val results: LiveData<Result<List<WeatherDailySimpleInfo>>> = mutableResults

    fun loadForecast(selectDate: String, lonLat: String) {
        // The emitted value only starts the chain, since TodayWeatherSource never reads its
        // argument.
        Observable.just("")
            .flatMap(TodayWeatherSource(selectDate, lonLat))
            .flatMap(DailyForecastLoader(lonLat))
            .flatMap(FortyDayLoader(lonLat))
            .compose(RxTransformers.applySchedulers())
            .subscribe(object : LoadingObserver<List<WeatherDailySimpleInfo>>() {
                override fun onFailure(e: Throwable) {
                    mutableResults.value = Result.failure(e)
                }

                override fun onSuccess(t: List<WeatherDailySimpleInfo>) {
                    mutableResults.value = Result.success(t)
                }
            })
    }

    /**
     * Receives the merged daily list from the step before and keeps it so the forty-day request
     * can be merged into it.
     */
    private class FortyDayLoader(private val lonLat: String) :
        Function<List<WeatherDailySimpleInfo>, ObservableSource<out List<WeatherDailySimpleInfo>>> {
        override fun apply(t: List<WeatherDailySimpleInfo>): ObservableSource<out List<WeatherDailySimpleInfo>> {
            return loadFortyDays(t)
        }

        private fun loadFortyDays(_15daysData: List<WeatherDailySimpleInfo>): ObservableSource<out List<WeatherDailySimpleInfo>> {
            // Only the second element of the repository's pair is used by FortyDayMerger.
            return WeatherRepository.fetchFortyDayWeather(lonLat).map(FortyDayMerger(_15daysData))
        }
    }

    /**
     * Daily entries keep their order and win on any date clash.
     */
    private class FortyDayMerger(private val _15daysData: List<WeatherDailySimpleInfo>) :
        Function<Pair<String, FortyDayData>, List<WeatherDailySimpleInfo>> {
        override fun apply(t: Pair<String, FortyDayData>): List<WeatherDailySimpleInfo> {
            return mergeFortyDays(t)
        }

        // Appends only the forty-day entries whose date is not already covered by the daily data
        private fun mergeFortyDays(it: Pair<String, FortyDayData>): List<WeatherDailySimpleInfo> {
            // Forty-day entries go after them in source order. For example, 15 daily days and 40
            // forty-day days covering the same first 15 dates give 40 entries. Because each check
            // scans the growing list, a later forty-day entry with the same date as one just added
            // is also skipped.
            val mergedList = mutableListOf<WeatherDailySimpleInfo>()
            mergedList.addAll(_15daysData)
            val entries = WeatherModelMapper.toFortyDayEntries(it.second)
            for (fortyDay in entries) {
                if (!mergedList.any { it.date == fortyDay.date }) {
                    mergedList.add(fortyDay)
                }
            }
            return mergedList
        }
    }

    /**
     * Turns today's single entry into the full daily list.
     */
    private class DailyForecastLoader(private val lonLat: String) :
        Function<WeatherDailySimpleInfo, ObservableSource<out List<WeatherDailySimpleInfo>>> {

        override fun apply(t: WeatherDailySimpleInfo): ObservableSource<out List<WeatherDailySimpleInfo>> {
            return loadDailyForecast(t)
        }

        private fun loadDailyForecast(todayWeatherData: WeatherDailySimpleInfo): ObservableSource<out List<WeatherDailySimpleInfo>> {
            return WeatherRepository.fetchDailyData(lonLat).map(TodayDataMerger(todayWeatherData))
        }
    }

    /**
     * Holds the entry from TodayWeatherSource and mutates it in place when a daily entry shares
     * its date.
     */
    private class TodayDataMerger(private val todayData: WeatherDailySimpleInfo) :
        Function<Pair<String, DailyDataModel>, List<WeatherDailySimpleInfo>> {

        override fun apply(it: Pair<String, DailyDataModel>): List<WeatherDailySimpleInfo> {
            return mergeTodayData(it)
        }

        // Replaces today's daily entry with the real-time one, keeping the daily max/min temperatures
        private fun mergeTodayData(it: Pair<String, DailyDataModel>): List<WeatherDailySimpleInfo> {
            val weatherDataList = mutableListOf<WeatherDailySimpleInfo>()
            val dailyEntries = WeatherModelMapper.toDailyEntries(it.second)
            for (daily in dailyEntries) {
                // If no daily entry matches today's date, todayData is not added, and the output
                // holds only the daily entries.
                if (daily.date == todayData.date) {
                    todayData.temperatureMax = daily.temperatureMax
                    todayData.temperatureMin = daily.temperatureMin
                    weatherDataList.add(todayData)
                } else {
                    weatherDataList.add(daily)
                }
            }
            return weatherDataList
        }
    }

    /**
     * selectDate must equal today's date with hyphens removed to take the real-time path. Any
     * other value skips the real-time request.
     */
    private class TodayWeatherSource(private val selectDate: String, private val lonLat: String) :
        Function<String, ObservableSource<out WeatherDailySimpleInfo>> {

        override fun apply(t: String): ObservableSource<out WeatherDailySimpleInfo> {
            return loadTodayWeather(t)
        }

        private fun loadTodayWeather(it: String): ObservableSource<out WeatherDailySimpleInfo> {
            // Today's date is read each time the step runs, not when the loader is built.
            val todayDate = LunarTideUtils.todayDate()
            val today = todayDate.replace("-", "")
            if (selectDate == today) {
                return WeatherRepository.fetchRealTimeWeather(lonLat).map(RealTimeMapper)
            } else {
                // A blank entry keeps the chain's types the same when no real-time data is needed.
                val todayWeatherData = WeatherDailySimpleInfo()
                return Observable.just(todayWeatherData)
            }
        }
    }

    /**
     * An object is enough here because the mapper holds no state.
     */
    private object RealTimeMapper :
        Function<RealTimeDataModel, WeatherDailySimpleInfo> {
        override fun apply(t: RealTimeDataModel): WeatherDailySimpleInfo {
            return toWeatherData(t)
        }

        private fun toWeatherData(it: RealTimeDataModel): WeatherDailySimpleInfo {
            return WeatherModelMapper.toRealTimeEntry(it)
        }
    }

}
