/*
 * Fetches a city's driving-restriction data and an optional ad card, and hands both to a callback.
 * query drops repeat calls for the same city within 10 seconds, then runs a GET request in a
 * coroutine scope bound to the lifecycle owner. The JSON fields "limit" and "ad_data" are parsed
 * with Gson inside runCatching, so both request and parsing failures reach the callback as a
 * failed Result.
 */
package com.sollevik.calendar.common

import com.blankj.utilcode.util.GsonUtils
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import app.http.HttpRequestBuilder
import com.drake.net.utils.scopeNetLife
import com.sollevik.calendar.common.model.WebActivityCardModel
import com.sollevik.calendar.lib.network.asDataJsonObject
import com.sollevik.calendar.module.weather.model.CityLimitModel
import com.sollevik.calendar.lib.network.HttpMethod

/**
 *   desc：查限行工具类
 */
object CityLimitQueryHelper {

    /**
     * Set before the request starts, so a second call for the same city is dropped even while the
     * first is still in flight or after it has failed.
     */
    private var lastQueryTime: Long = 0
    private var lastCityCode: String = ""

    fun query(
        lifecycleOwner: LifecycleOwner,
        cityCode: String,
        callback: (Result<Pair<CityLimitModel, WebActivityCardModel?>>) -> Unit
    ) {
        // An empty code returns without invoking the callback, as does a dropped repeat.
        if (TextUtils.isEmpty(cityCode)) return
        // 10秒内重复请求
        if (lastCityCode == cityCode && System.currentTimeMillis() - lastQueryTime < 10000) {
            return
        }
        lastQueryTime = System.currentTimeMillis()
        lastCityCode = cityCode
        lifecycleOwner.scopeNetLife {
            val request = HttpRequestBuilder
                .create("v1/tool/citylimit")
                .addParams(
                    mapOf(
                        "code" to cityCode
                    )
                )
                .setMethod(HttpMethod.GET)
                .build()

            val resp = request.asDataJsonObject(this)

            // If resp holds a failure, getOrThrow rethrows it in here, so it becomes the
            // callback's failure.
            val catchResult = runCatching {
                val cityLimitModel =
                    GsonUtils.getGson().fromJson(resp.getOrThrow()["limit"], CityLimitModel::class.java)
                // A missing "ad_data" field gives a null JsonElement, which Gson turns into a null
                // card rather than an error.
                val cardModel = GsonUtils.getGson().fromJson<WebActivityCardModel?>(
                    resp.getOrThrow().get("ad_data"),
                    WebActivityCardModel::class.java
                )
                Pair(cityLimitModel, cardModel)
            }

            callback(catchResult)
        }
    }
}
