/*
 * Suspend extensions on RequestData that send an HTTP request and unwrap its reply in three
 * layers. asResponse builds and runs the call on an IO coroutine. asHttpResult parses the Response
 * into HttpResult and may show toasts, depending on the request's tip flags. asDataJsonObject
 * turns a negative code into a failure and otherwise returns the data field. The two helpers at
 * the end show a toast for an error value or for a finished result.
 */
package com.sollevik.calendar.lib.network

import android.text.TextUtils
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.utils.TipUtils
import com.google.gson.JsonObject
import app.http.RequestData
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import okhttp3.Response
import com.drake.net.request.BaseRequest
import com.drake.net.request.UrlRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.drake.net.utils.withIO

/**
 * Only a code below zero fails here. For example, code -1 gives DYException carrying the server
 * message, while codes 0 and above return data.
 */
suspend fun RequestData.asDataJsonObject(scope: CoroutineScope, requestBlock: (BaseRequest.() -> Unit)? = null): Result<JsonObject> {
    return asHttpResult(scope, requestBlock).run {
        when {
            // The !! cannot throw, because isFailure guarantees an exception is present.
            isFailure -> Result.failure(exceptionOrNull()!!)
            getOrThrow().code < 0 -> Result.failure(DYException(getOrThrow().message))
            else -> Result.success(getOrThrow().data)
        }
    }
}

suspend fun RequestData.asHttpResult(scope: CoroutineScope, requestBlock: (BaseRequest.() -> Unit)? = null): Result<HttpResult> {
    return asResponse(scope, requestBlock).run {
        when {
            isFailure -> {
                // Any Throwable passed to showErrorTip shows the same fixed message, so the real
                // cause is only in the returned failure.
                if (showErrorTips) {
                    showErrorTip(exceptionOrNull())
                }
                Result.failure(exceptionOrNull()!!)
            }

            else -> {
                // Parsing runs on the IO dispatcher, and runCatching turns any parse exception
                // into a failure value.
                val re = runCatching { withIO {
                    HttpResult().apply {
                        parseWithoutTryCatch(getOrThrow())
                    }
                } }
                re.run {
                    when {
                        isFailure -> {
                            // The parse exception is dropped and replaced by a DYException with a
                            // fixed message.
                            val f = DYException("数据解析异常")
                            if (showErrorTips) {
                                showErrorTip(f)
                            }
                            Result.failure(f)
                        }

                        else -> {
                            // The success message goes through showErrorTip, which toasts a String
                            // only when it is non-empty.
                            if (showSuccessfulTips) {
                                showErrorTip(getOrThrow().message)
                            }
                            Result.success(getOrThrow())
                        }
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalStdlibApi::class)
suspend fun RequestData.asResponse(scope: CoroutineScope, requestBlock: (BaseRequest.() -> Unit)? = null): Result<Response> {
    // Only HttpMethod.GET builds a UrlRequest; every other method is sent as a POST body request.
    val r = when {
        // HttpMethod.GET is sent as GET, every other value as POST
        requestMethod != HttpMethod.GET -> {
            val path = requestUrl
            // Passing SupervisorJob() makes it the parent of this async instead of scope's Job. As
            // a result, cancelling scope does not cancel the request, and a failure here does not
            // propagate to scope.
            NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
                coroutineContext.ensureActive()
                val request = BodyRequest()
                request.setPath(path)
                request.method = Method.POST
                request.setGroup(coroutineContext[CoroutineExceptionHandler])
                request.setTag(null)
                request.addHeader("User-Agent", userAgent)
                // Parameters are attached only in the POST branch; the GET branch adds none.
                requestParams.forEach { (k, v) ->
                    request.param(k, v)
                }
                // requestBlock runs after the default header and params so it can change them, and
                // the global interceptor runs after that.
                requestBlock?.invoke(request)
                NetConfig.requestInterceptor?.interceptor(request)
                request.okHttpRequest.setKType(typeOf<Response>())
                // execute() blocks the thread, which is why this runs on Dispatchers.IO.
                val response = request.okHttpClient.newCall(request.buildRequest()).execute()
                // CancellationException and NetException are rethrown unchanged; any other
                // converter error is wrapped in ConvertException together with the response.
                try {
                    response.request.converter().onConvert<Response>(typeOf<Response>().javaType, response) as Response
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            })
        }

        else -> {
            val path = requestUrl
            NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
                coroutineContext.ensureActive()
                val request = UrlRequest()
                request.setPath(path)
                request.method = Method.GET
                request.setGroup(coroutineContext[CoroutineExceptionHandler])
                request.setTag(null)
                request.addHeader("User-Agent", userAgent)
                requestBlock?.invoke(request)
                NetConfig.requestInterceptor?.interceptor(request)
                request.okHttpRequest.setKType(typeOf<Response>())
                val response = request.okHttpClient.newCall(request.buildRequest()).execute()
                try {
                    response.request.converter().onConvert<Response>(typeOf<Response>().javaType, response) as Response
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            })
        }
    }

    // runCatching also catches CancellationException, so a cancelled await returns a failure
    // instead of being rethrown.
    return runCatching { r.await() }
}

fun showErrorTip(v: Any?) {
    when (v) {
        is Throwable -> TipUtils.toast("服务或网络异常")
        is String -> if (!TextUtils.isEmpty(v)) {
            TipUtils.toast(v)
        }
    }
}

/**
 * A null argument shows nothing. A failure with no exception message falls back to the fixed
 * network-error text.
 */
fun showResultTip(v: Result<HttpResult>?) {
    v?.run {
        if (isSuccess){
            TipUtils.toast(getOrThrow().message)
        } else {
            val t = exceptionOrNull()?.message ?: "服务或网络异常"
            TipUtils.toast(t)
        }
    }
}
