/*
 * Runs the network calls for the weather address list. One batch fetches a daily summary for each
 * saved address and publishes the combined list through result. Two other calls register or drop
 * weather push for this device's push token. The batch subscribes to all requests together through
 * Observable.zip, so observers of result get either one full list or one failure, never partial
 * data. The push calls only report through toasts and store no state.
 */
package com.sollevik.calendar.module.weather.address

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.sollevik.calendar.common.push.PushManager
import com.sollevik.calendar.lib.network.HttpResult
import com.sollevik.calendar.lib.network.LoadingObserver
import com.sollevik.calendar.module.weather.model.SelectedAddressModel
import weather.dto.WeatherDailySimpleInfo
import app.http.ErrorMessages
import app.http.RxTransformers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kotlin.Result
import lifecycle.AutoDisposeScope
import app.http.HttpRequestBuilder
import app.weather3.WeatherRepository

class WeatherAddressViewModel: ViewModel() {

    /**
     * This backing field is written only by the batch observer, and result exposes it read-only.
     */
    private val mutableResult: MutableLiveData<Result<List<WeatherDailySimpleInfo>>> =
        MutableLiveData<Result<List<WeatherDailySimpleInfo>>>()

    val result: LiveData<Result<List<WeatherDailySimpleInfo>>> = mutableResult

    // Collects the zipped per-address results into one list.
    private object DailyListMapper : Function<Array<Any>, List<WeatherDailySimpleInfo>> {
        /**
         * zip passes results in the order the requests were added, so the list follows the order
         * of addresses that had coordinates.
         */
        override fun apply(t: Array<Any>): List<WeatherDailySimpleInfo> {
            return t.toDailyList()
        }

        private fun Array<Any>.toDailyList(): List<WeatherDailySimpleInfo> {
            val dailyList = ArrayList<WeatherDailySimpleInfo>(size)
            for (data in this) {
                // The cast holds because every zipped source is an
                // Observable<WeatherDailySimpleInfo>, and a source of any other type would throw
                // ClassCastException here.
                val dailyInfo = data as WeatherDailySimpleInfo
                dailyList.add(dailyInfo)
            }
            return dailyList
        }
    }

    fun loadWeatherForAddresses(
        lifecycleOwner: LifecycleOwner,
        addressList: List<SelectedAddressModel>
    ) {
        val concurrentRequestList = mutableListOf<Observable<WeatherDailySimpleInfo>>()
        for (addressInfo in addressList) {
            // Addresses with an empty lonLat get no request, so three addresses where the second
            // lacks coordinates yield two entries whose positions no longer match addressList.
            if (TextUtils.isEmpty(addressInfo.lonLat)) {
                continue
            }
            val request = WeatherRepository.fetchDailySummary(addressInfo.lonLat)
            concurrentRequestList.add(request)
        }
        // If any single request errors, zip ends the whole batch with that error and onFailure
        // posts Result.failure, and the subscription is disposed following lifecycleOwner's
        // lifecycle.
        Observable.zip(concurrentRequestList, DailyListMapper)
            .compose(RxTransformers.applySchedulers())
            .to(AutoDisposeScope.bindLifecycle(lifecycleOwner))
            .subscribe(object : LoadingObserver<List<WeatherDailySimpleInfo>>() {
                override fun onFailure(e: Throwable) {
                    mutableResult.value = Result.failure(e)
                }
                override fun onSuccess(t: List<WeatherDailySimpleInfo>) {
                    mutableResult.value = Result.success(t)
                }
            })
    }

    /**
     * showToast lets callers subscribe silently, and either way the outcome is not stored.
     */
    fun subscribeWeather(cityCode: String, showToast: Boolean) {
        val params = HashMap<String, String>()
        params["sub_city"] = cityCode
        // Sends the device's push token along with the city so the subscription applies to this
        // device.
        params["push_token"] = PushManager.deviceToken
        HttpRequestBuilder.create("/v1/common/subWeather", params).toObservable()
            .compose(RxTransformers.parseResponse())
            .compose(RxTransformers.applySchedulers())
            .subscribe(object : LoadingObserver<HttpResult>() {
                override fun onFailure(e: Throwable) {
                    if (showToast) {
                        ToastUtils.showShort(ErrorMessages.getErrorMessage(e))
                    }
                }

                override fun onSuccess(t: HttpResult) {
                    if (showToast) {
                        ToastUtils.showShort(t.message)
                    }
                }
            })
    }

    fun cancelWeatherSubscription(cityCode: String) {
        val params = HashMap<String, String>()
        params["push_token"] = PushManager.deviceToken
        HttpRequestBuilder.create("/v1/common/cancelWeatherSub", params).toObservable()
            .compose(RxTransformers.parseResponse())
            .compose(RxTransformers.applySchedulers())
            .subscribe(object : LoadingObserver<HttpResult>() {
                // Unlike subscribeWeather, this always shows a toast for both failure and success.
                override fun onFailure(e: Throwable) {
                    ToastUtils.showShort(ErrorMessages.getErrorMessage(e))
                }

                override fun onSuccess(t: HttpResult) {
                    ToastUtils.showShort(t.message)
                }
            })
    }

}
