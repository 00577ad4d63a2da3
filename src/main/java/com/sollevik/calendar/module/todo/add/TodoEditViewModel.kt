package com.sollevik.calendar.module.todo.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import app.http.ErrorMessages
import app.http.RxTransformers
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.JsonObject
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.lib.network.HttpResult
import com.sollevik.calendar.lib.network.LoadingObserver
import io.reactivex.rxjava3.functions.Function
import time2.TimeTicker
import app.http.HttpRequestBuilder

class TodoEditViewModel : ViewModel() {
    val todoInfoResult = MutableLiveData<Result<TodoEditInfo>>()
    val saveResult = MutableLiveData<Result<Boolean>>()
    /**
     * Set to true only for a positive server code and to false on request failure; a non-positive
     * code leaves it unchanged.
     */
    val deleteResult = MutableLiveData<Boolean>()

    fun fetchTodo(params: HashMap<String, String>) {
        HttpRequestBuilder.post("/v1/todo/edit", params).toObservable()
            .compose(RxTransformers.parseResponse())
            .compose(RxTransformers.parseResult())
            .map(TodoInfoParser)
            .compose(RxTransformers.applySchedulers())
            .subscribe(object : LoadingObserver<TodoEditInfo>() {
                override fun onSuccess(item: TodoEditInfo) {
                    todoInfoResult.value = Result.success(item)
                }

                override fun onFailure(error: Throwable) {
                    todoInfoResult.value = Result.failure(error)
                }
            })
    }

    fun delete(params: HashMap<String, String>) {
        HttpRequestBuilder.post("/v1/todo/del", params).toObservable()
            .compose(RxTransformers.parseResponse())
            .compose(RxTransformers.applySchedulers())
            .subscribe(object :
                LoadingObserver<HttpResult>(ActivityUtils.getTopActivity()) {
                override fun onSuccess(result: HttpResult) {
                    ToastUtils.showShort(result.message)
                    // For a non-positive code the server message is shown above, but no result is
                    // posted and no tick is emitted.
                    if (result.code > 0) {
                        deleteResult.value = true
                        TimeTicker.emitTick()
                    }
                }

                override fun onFailure(error: Throwable) {
                    ToastUtils.showShort(ErrorMessages.getErrorMessage(error))
                    deleteResult.value = false
                }
            })
    }

    fun saveTodo(params: HashMap<String, String>) {
        HttpRequestBuilder.post("/v1/todo/saveTodo", params).toObservable()
            .compose(RxTransformers.parseResponse())
            .compose(RxTransformers.applySchedulers())
            .subscribe(object :
                LoadingObserver<HttpResult>(ActivityUtils.getTopActivity()) {
                override fun onSuccess(result: HttpResult) {
                    ToastUtils.showShort(result.message)
                    if (result.code > 0) {
                        TimeTicker.emitTick()
                        // When the reply carries jump_scheme, success(false) is posted before the
                        // scheme is opened, which tells observers the save worked through the
                        // scheme path rather than the plain success(true) path.
                        if (result.data.has("jump_scheme")) {
                            saveResult.value = Result.success(false)
                            ClickActionExecutor.openScheme(result.data["jump_scheme"].asString)
                        } else {
                            saveResult.value = Result.success(true)
                        }
                    }
                }

                override fun onFailure(error: Throwable) {
                    ToastUtils.showShort(ErrorMessages.getErrorMessage(error))
                    // Unlike delete, a failed save passes the error itself to observers rather
                    // than a flag.
                    saveResult.value = Result.failure(error)
                }
            })
    }

    object TodoInfoParser : Function<JsonObject, TodoEditInfo> {
        override fun apply(it: JsonObject): TodoEditInfo {
            return GsonUtils.getGson()
                .fromJson(it["todo"], TodoEditInfo::class.java)
        }
    }
}
