/*
 * Checks the city against CityRepository.isTideCity before any request and reduces the tide stream
 * to one nullable list for the callback.
 */
package com.sollevik.calendar.module.weather.home

import androidx.lifecycle.LifecycleOwner
import app.http.RxTransformers
import app.weather3.WeatherRepository
import com.sollevik.calendar.module.weather.model.TideInfo
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import lifecycle.AutoDisposeScope
import region.CityRepository

/**
 * Loads the tide card's data for a city from the tide endpoint. Only coastal cities (those with a
 * port in the region database) have tides; for any other city, or when the request fails, the
 * callback gets null.
 */
object TideLoader {

    fun loadTides(cityCode: String?, owner: LifecycleOwner, callback: (ArrayList<TideInfo>?) -> Unit) {
        if (!CityRepository.isTideCity(cityCode)) {
            callback(null)
            return
        }
        // Reached only after isTideCity accepted cityCode; !! throws if that value is null.
        WeatherRepository.fetchTideInfo(cityCode!!)
            .compose(RxTransformers.applySchedulers())
            .to(AutoDisposeScope.bindLifecycle(owner))
            .subscribe(object : Observer<List<TideInfo>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: List<TideInfo>) {
                    // An empty result is reported as null, the same as no tides; a non-empty one
                    // is copied into a new ArrayList.
                    callback(if (t.isEmpty()) null else ArrayList(t))
                }

                override fun onError(e: Throwable) {
                    callback(null)
                }

                // onComplete does nothing, so a stream that completes without any item never calls
                // back.
                override fun onComplete() {}
            })
    }
}
