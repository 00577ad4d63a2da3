// Stand-in for drake Net (not served): the coroutine request functions Get/Post.
package com.drake.net

import com.drake.net.exception.ConvertException
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

/** Sends a GET on IO; the result is converted to [M] (String, File for downloads, okhttp3.Response). */
inline fun <reified M> CoroutineScope.Get(path: String, tag: Any? = null, noinline block: (UrlRequest.() -> Unit)? = null): NetDeferred<M> =
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) { send<M, UrlRequest>(UrlRequest(), Method.GET, path, tag, block) })

inline fun <reified M> CoroutineScope.Post(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): NetDeferred<M> =
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) { send<M, BodyRequest>(BodyRequest(), Method.POST, path, tag, block) })

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified M, R : BaseRequest> CoroutineScope.send(request: R, method: Method, path: String, tag: Any?, noinline block: (R.() -> Unit)?): M {
    coroutineContext.ensureActive()
    request.setPath(path)
    request.method = method
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.setTag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<M>())
    val okRequest = request.buildRequest()
    val response = try {
        request.okHttpClient.newCall(okRequest).execute()
    } catch (e: java.net.UnknownHostException) {
        throw e
    } catch (e: java.net.SocketTimeoutException) {
        throw NetSocketTimeoutException(okRequest, e.message, e)
    } catch (e: java.net.ConnectException) {
        throw NetConnectException(okRequest, e.message, e)
    } catch (e: java.io.IOException) {
        throw HttpFailureException(okRequest, e.message, e)
    }
    try {
        @Suppress("UNCHECKED_CAST")
        return response.request.converter().onConvert<M>(typeOf<M>().javaType, response) as M
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
