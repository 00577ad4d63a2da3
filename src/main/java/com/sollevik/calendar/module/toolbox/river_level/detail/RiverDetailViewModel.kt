/*
 * Loads a river's detail and toggles whether it is favourited, over HTTP, and exposes the results
 * as state flows. loadDetail parses the response, extracts the result, maps it to RiverDetailData
 * and writes Success or Failure into state, which starts as Loading. toggleFavorite picks the fav
 * or unfav endpoint from status and tracks an event. On success, FavToggleObserver publishes the
 * river id with a flipped status in favChange. Both requests are bound to the given lifecycle
 * owner, so they are disposed with it.
 */
package com.sollevik.calendar.module.toolbox.river_level.detail

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.http.HttpRequestBuilder
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.JsonObject
import com.sollevik.calendar.lib.network.HttpResult
import com.sollevik.calendar.lib.network.LoadingObserver
import app.common.EventTracker
import app.common.Result2
import app.http.RxTransformers
import io.reactivex.rxjava3.functions.Function
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import lifecycle.AutoDisposeScope

class RiverDetailViewModel : ViewModel() {

    companion object {
        /**
         * Holds no state and is shared through instance, so every detail load reuses one mapper to
         * turn the extracted JSON into RiverDetailData.
         */
        class JsonToDetailMapper : Function<JsonObject, RiverDetailData> {
            override fun apply(it: JsonObject): RiverDetailData {
                return GsonUtils.getGson().fromJson(it, RiverDetailData::class.java)
            }

            companion object {
                val instance = JsonToDetailMapper()
            }
        }
    }

    /**
     * Only loadDetail's observer writes this flow. Callers read it through the read-only state
     * view.
     */
    private val _state = MutableStateFlow<Result2<RiverDetailData>>(Result2.Loading)
    val state: StateFlow<Result2<RiverDetailData>> = _state

    //river_id,fav_status
    val favChange = MutableStateFlow(Pair("", 1))

    /**
     * status 1 calls favRiver. Any other value calls unfavRiver and is tracked as a cancel.
     */
    fun toggleFavorite(id: String, status: Int, lifecycleOwner: LifecycleOwner) {
        val interfaceName = if (status == 1) {//关注
            "v1/river/favRiver"
        } else {
            "v1/river/unfavRiver"
        }
        if (status != 1) {
            EventTracker.trackEvent("stage_collection_cancel_collection")
        } else {
            EventTracker.trackEvent("stage_detail_collect")
        }
        // The top activity at call time, which may be null, is handed to LoadingObserver.
        HttpRequestBuilder.create(interfaceName, mapOf("river_id" to id)).toObservable()
            .compose(RxTransformers.parseResponse())
            .compose(RxTransformers.applySchedulers()).to(AutoDisposeScope.bindLifecycle(lifecycleOwner))
            .subscribe(FavToggleObserver(status, this, id, ActivityUtils.getTopActivity()))
    }

    class FavToggleObserver(
        private val status: Int,
        private val viewModel: RiverDetailViewModel,
        private val id: String,
        activity: Activity?,
    ) :
        LoadingObserver<HttpResult>(activity) {
        override fun onSuccess(t: HttpResult) {
            ToastUtils.showShort(t.message)
            // Example: toggleFavorite("r1", 1, owner) succeeds and favChange becomes ("r1", 2). A
            // call with any other status yields ("r1", 1).
            val newStatus = if (status == 1) 2 else 1
            viewModel.favChange.value = (
                Pair(
                    id, newStatus
                )
            )
        }

        override fun onFailure(e: Throwable) {

        }
    }

    /**
     * An error in any stage, including mapping, sets Failure. state is not reset to Loading first,
     * so a reload shows the previous result until it completes.
     */
    fun loadDetail(params: HashMap<String, String>, lifecycleOwner: LifecycleOwner) {
        HttpRequestBuilder.create("v1/river/show", params).toObservable()
            .compose(RxTransformers.parseResponse())
            .compose(RxTransformers.parseResult()).map(JsonToDetailMapper.instance)
            .compose(RxTransformers.applySchedulers()).to(AutoDisposeScope.bindLifecycle(lifecycleOwner))
            .subscribe(object : LoadingObserver<RiverDetailData>() {
                override fun onSuccess(t: RiverDetailData) {
                    _state.value = Result2.Success(t)
                }

                override fun onFailure(e: Throwable) {
                    _state.value = Result2.Failure(e)
                }
            })
    }
}
