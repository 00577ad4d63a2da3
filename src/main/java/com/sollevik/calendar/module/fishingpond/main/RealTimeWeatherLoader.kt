/*
 * Runs one GET for the real-time weather at a location and turns its outcome into a single
 * nullable callback, so callers need no Rx code of their own.
 */
package com.sollevik.calendar.module.fishingpond.main

import androidx.lifecycle.LifecycleOwner
import app.graph.FishingWeatherUtil
import app.http.CacheConfig
import app.http.RxRequest
import app.http.RxTransformers
import com.blankj.utilcode.util.GsonUtils
import com.sollevik.calendar.lib.network.LoadingObserver
import com.sollevik.calendar.lib.network.HttpMethod
import com.sollevik.calendar.lib.network.ApiPlatform
import com.sollevik.calendar.module.fishingpond.module.RealTimeWeatherModel
import lifecycle.AutoDisposeScope
import weather.WeatherUrlBuilder

/**
 * Loads the real-time weather at a "lon,lat" location for the pond page's weather strip.
 */
object RealTimeWeatherLoader {

    /**
     * [callback] runs on the main thread with the parsed response, or with null when the request
     * or parsing fails. Nothing is delivered after [owner] is destroyed.
     */
    fun load(lonLat: String, owner: LifecycleOwner, callback: (RealTimeWeatherModel?) -> Unit) {
        val url = WeatherUrlBuilder.getRealDataUrl(lonLat)
        // Gson parsing happens inside the chain, so a malformed body reaches onFailure instead of
        // throwing in the caller.
        RxRequest.create(url, ApiPlatform.NORMAL)
            .setUserAgent(FishingWeatherUtil.getUserAgent(url))
            .setMethod(HttpMethod.GET)
            .setCacheConfig(CacheConfig(CacheConfig.MODEL_SHORT, 60))
            .toObservable()
            .map { GsonUtils.fromJson(it, RealTimeWeatherModel::class.java) }
            .compose(RxTransformers.applySchedulers())
            .to(AutoDisposeScope.bindLifecycle(owner))
            .subscribe(object : LoadingObserver<RealTimeWeatherModel>() {
                // The parsed model's inner fields may still be null; RealWeatherItemProvider, for
                // one, checks result and realtime itself.
                override fun onSuccess(t: RealTimeWeatherModel) {
                    callback(t)
                }

                override fun onFailure(e: Throwable) {
                    // Network and parse errors both become null, so callers cannot tell them
                    // apart.
                    callback(null)
                }
            })
    }
}
