package com.sollevik.calendar.module.todo.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Result2
import app.http.RxTransformers
import com.blankj.utilcode.util.GsonUtils
import app.jsbridge.BridgeRecordStore
import app.http.HttpRequestBuilder
import com.google.gson.JsonObject
import com.sollevik.calendar.lib.network.LoadingObserver
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class TodoHomeViewModel : ViewModel() {
    val noticeCount = MutableLiveData<Int>()

    /**
     * With replay 1, a collector that subscribes late still gets the latest result. DROP_OLDEST
     * means tryEmit never suspends and never returns false.
     */
    private val userHomeFlow = MutableSharedFlow<Result2<UserHomeData>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val readonlyUserHomeFlow: SharedFlow<Result2<UserHomeData>> = userHomeFlow

    fun loadNoticeCount() {
        HttpRequestBuilder.create("/v1/notice/noticeNum", HashMap<String, Any>())
            .toObservable()
            .compose(RxTransformers.parseResponse())
            .compose(RxTransformers.parseResult())
            .map(NoticeNumMapper)
            .compose(RxTransformers.applySchedulers())
            .subscribe(object : LoadingObserver<Int>() {
                override fun onFailure(throwable: Throwable) {
                    // On failure the count is overwritten with 0, so observers always receive a
                    // value.
                    noticeCount.setValue(0)
                }

                override fun onSuccess(count: Int) {
                    noticeCount.setValue(count)
                }
            })
    }

    fun loadUserHome() {
        val map = HashMap<String, String>()
        // The BridgeRecordStore records are sent as one JSON string under record_tool_use.
        map["record_tool_use"] = GsonUtils.toJson(BridgeRecordStore.records)
        HttpRequestBuilder.create("/v1/user/home", map)
            .toObservable()
            .compose(RxTransformers.parseResponse())
            .compose(RxTransformers.parseResult())
            .map(UserHomeMapper)
            .compose(RxTransformers.applySchedulers())
            .subscribe(object : LoadingObserver<UserHomeData>() {
                override fun onFailure(throwable: Throwable) {
                    userHomeFlow.tryEmit(Result2.Failure(throwable))
                    throwable.printStackTrace()
                }

                override fun onSuccess(home: UserHomeData) {
                    userHomeFlow.tryEmit(Result2.Success(home))
                }
            })
    }

    object UserHomeMapper : Function<JsonObject, UserHomeData> {
        override fun apply(json: JsonObject): UserHomeData {
            // Gson fills UserHomeData by matching JSON keys to its field names.
            return GsonUtils.getGson().fromJson(json, UserHomeData::class.java)
        }
    }

    object NoticeNumMapper : Function<JsonObject, Int> {
        override fun apply(json: JsonObject): Int {
            // If num is missing, get returns null and asInt throws inside map, so the stream ends
            // with an error.
            return json["num"].asInt
        }
    }
}
