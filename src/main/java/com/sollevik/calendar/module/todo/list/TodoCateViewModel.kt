package com.sollevik.calendar.module.todo.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.sollevik.calendar.lib.network.LoadingObserver
import com.sollevik.calendar.module.todo.home.TodoListData
import app.http.HttpRequestBuilder
import io.reactivex.rxjava3.core.Observable
import com.blankj.utilcode.util.GsonUtils
import app.http.RxTransformers

class TodoCateViewModel : ViewModel() {

    /**
     * Holds only the latest outcome; each new load replaces it.
     */
    private val _result = MutableLiveData<Result<TodoListData>>()
    val result: LiveData<Result<TodoListData>> = _result

    /**
     * The params map is passed unchanged as the request parameters, so callers choose the filters,
     * such as type.
     */
    fun loadTodoList(params: HashMap<String, String>) {
        requestTodoList(params).subscribe(object : LoadingObserver<TodoListData>() {
            override fun onFailure(e: Throwable) {
                _result.value = Result.failure(e)
            }

            override fun onSuccess(t: TodoListData) {
                _result.value = Result.success(t)
            }
        })
    }

    fun requestTodoList(map: HashMap<String, String>): Observable<TodoListData> {
        return HttpRequestBuilder.create("/v1/todo/list", map)
            .toObservable()
            .compose(RxTransformers.parseResponse())
            .compose(RxTransformers.parseResult())
            .map { json: JsonObject -> GsonUtils.getGson().fromJson(json, TodoListData::class.java) }
            .compose(RxTransformers.applySchedulers())
    }
}
