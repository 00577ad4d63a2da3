/*
 * Reusable stages for a response-body stream. parseResponse turns each body into an HttpResult or
 * fails the stream with a DYException, whose message ErrorMessages shows as it is. parseResult
 * then unwraps the data object.
 */
package app.http

import com.google.gson.JsonObject
import com.sollevik.calendar.lib.network.DYException
import com.sollevik.calendar.lib.network.HttpResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object RxTransformers {

    /** Work on the IO scheduler, results on the main thread. */
    @JvmStatic
    fun <T : Any> applySchedulers(): ObservableTransformer<T, T> =
        ObservableTransformer { upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

    /** Body → HttpResult; a body that is no envelope fails with "数据解析异常", a negative code with the server's message. */
    @JvmStatic
    fun parseResponse(): ObservableTransformer<String, HttpResult> = ObservableTransformer { upstream ->
        upstream.map { body ->
            val result = HttpResult()
            try {
                result.parse(body)
            } catch (e: RuntimeException) {
                throw DYException("数据解析异常")
            }
            if (result.rawDataObject == null) throw DYException("数据解析异常")
            // Any code of 0 or above counts as success.
            if (result.code < 0) throw DYException(result.message ?: "服务或网络异常")
            result
        }
    }

    /** HttpResult → its `data` object. */
    @JvmStatic
    fun parseResult(): ObservableTransformer<HttpResult, JsonObject> =
        ObservableTransformer { upstream -> upstream.map { it.data } }
}
