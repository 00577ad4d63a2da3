/*
 * Holds the weather home screen's state: forecast, moon phases, city limit info and the banner ad
 * setup. The weather and moon loads subscribe to a repository Rx stream on the schedulers from
 * applySchedulers and tie the subscription to the given lifecycleOwner. They post each outcome as
 * a Result into LiveData. A successful weather load chains into the city limit query. The ad setup
 * is fetched in a coroutine scope and published through a StateFlow.
 */
package com.sollevik.calendar.module.weather.home

import com.blankj.utilcode.util.GsonUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import app.common.PageRefreshListener
import app.common.Result2
import app.http.HttpRequestBuilder
import app.http.RxTransformers
import app.weather3.WeatherRepository
import com.blankj.utilcode.util.LogUtils
import com.drake.net.scope.AndroidScope
import com.sollevik.calendar.common.CityLimitQueryHelper
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.common.model.WebActivityCardModel
import com.sollevik.calendar.common.ttad.banner.TTAdBannerModel
import com.sollevik.calendar.lib.network.LoadingObserver
import com.sollevik.calendar.lib.network.asDataJsonObject
import com.sollevik.calendar.lib.network.HttpMethod
import com.sollevik.calendar.module.weather.model.CityLimitModel
import com.sollevik.calendar.module.weather.model.MoonModel
import com.sollevik.calendar.module.weather.model.SelectedAddressModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import lifecycle.AutoDisposeScope
import weather.dto.WeatherDataHolder

/**
 * 天气模块ViewModel
 */
class WeatherViewModel : ViewModel() {

    private val weatherLiveData = MutableLiveData<Result<WeatherDataHolder>>()
    val weatherResultData : LiveData<Result<WeatherDataHolder>> = weatherLiveData

    val cityLimitLiveData = MutableLiveData<Result<Pair<CityLimitModel, WebActivityCardModel?>>>()

    /**
     * Epoch millis of the last refresh. While it stays 0, refreshIfStale never fires, so callers
     * must set it after a load.
     */
    var lastRefreshTime: Long = 0

    val moonLiveData = MutableLiveData<Result<List<MoonModel>>>()

    fun refreshIfStale(pageRefresh: PageRefreshListener) {
        val currentTime = System.currentTimeMillis()
        val configAutoTime = AppInitConfig.loadInitInfo().refresh_time?.weather ?: 0
        // The config value is in seconds and is compared in millis. For example, with 600 and a
        // last refresh 601000 ms ago, 601000 > 600000, so the page refreshes. A null or zero value
        // disables auto refresh.
        if (configAutoTime > 0 && lastRefreshTime > 0 && currentTime - lastRefreshTime > configAutoTime * 1000) {
            pageRefresh.onPageRefresh()
        }
    }

    fun loadMoonData(lifecycleOwner: LifecycleOwner, selectedAddressModel: SelectedAddressModel) {
        // Moon data is keyed only by the address's lonLat. A failure replaces any earlier list in
        // moonLiveData.
        WeatherRepository.fetchMoonData(selectedAddressModel.lonLat)
            .compose(RxTransformers.applySchedulers())
            .to(AutoDisposeScope.bindLifecycle(lifecycleOwner))
            .subscribe(object : LoadingObserver<List<MoonModel>>() {

                override fun onFailure(e: Throwable) {
                    moonLiveData.value = Result.failure(e)
                }

                override fun onSuccess(t: List<MoonModel>) {
                    moonLiveData.value = Result.success(t)
                }

            })
    }

    fun fetchWeatherData(lifecycleOwner: LifecycleOwner, selectedAddressModel: SelectedAddressModel) {
        WeatherRepository.fetchWeatherViewData(selectedAddressModel.lonLat)
            .compose(RxTransformers.applySchedulers())
            .to(AutoDisposeScope.bindLifecycle(lifecycleOwner))
            .subscribe(object : LoadingObserver<WeatherDataHolder>(){

                override fun onFailure(e: Throwable) {
                    weatherLiveData.value = Result.failure(e)
                }

                override fun onSuccess(t: WeatherDataHolder) {
                    weatherLiveData.value = Result.success(t)
                    // The city limit query runs only after the weather succeeds and only for a
                    // non-empty cityCode, so cityLimitLiveData keeps its old value otherwise.
                    if(selectedAddressModel.cityCode.isNotEmpty()) {
                        CityLimitQueryHelper.query(lifecycleOwner, selectedAddressModel.cityCode) {
                            cityLimitLiveData.value = it
                            LogUtils.e(it)
                        }
                    }
                }

            })
    }

    /**
     * Starts at Loading so collectors get a state before fetchAdData finishes.
     */
    private val mutableAdFlow = MutableStateFlow< Result2<TTAdBannerModel> >(Result2.Loading)
    val adFlow = mutableAdFlow.asStateFlow()

    fun fetchAdData() : AndroidScope {
        // The returned scope is handed back so the caller can hold or cancel the request.
        return scopeLife {
            val request = HttpRequestBuilder.create("v1/weather/home")
                .setMethod(HttpMethod.GET).build()
            val jsonResult = request.asDataJsonObject(this)
            // getOrThrow sits inside runCatching, so a failed request and a bad alliance_ad_conf
            // both end up in the same Failure branch.
            runCatching {
                GsonUtils.getGson().fromJson(jsonResult.getOrThrow().get("alliance_ad_conf"), TTAdBannerModel::class.java)
            }.apply {
                // Exactly one emit happens per call: Success here, or Failure below, since
                // exceptionOrNull is non-null only when isSuccess is false.
                if(isSuccess) mutableAdFlow.emit(Result2.Success(getOrThrow()))
            }.exceptionOrNull()?.let {
                mutableAdFlow.emit(Result2.Failure(it))
            }
        }
    }



}
