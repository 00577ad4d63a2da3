// Stand-in for drake Net (not served): interceptor that records each request and response with LogRecorder.
package com.drake.net.interceptor

import com.drake.net.log.LogRecorder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

open class LogRecordInterceptor(
    val enabled: Boolean,
    val requestByteCount: Long = 1024 * 1024,
    val responseByteCount: Long = 1024 * 1024 * 4
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!enabled) return chain.proceed(request)
        val id = LogRecorder.generateId()
        LogRecorder.recordRequest(id, request.url.toString(), request.method, request.headers.toMultimap(), requestString(request))
        try {
            val response = chain.proceed(request)
            LogRecorder.recordResponse(id, System.currentTimeMillis(), response.code, response.headers.toMultimap(), responseString(response))
            return response
        } catch (e: Exception) {
            LogRecorder.recordException(id, System.currentTimeMillis(), -1, null, e.javaClass.simpleName)
            throw e
        }
    }

    /** At most [requestByteCount] bytes of the body; a multipart body is not read. */
    protected open fun requestString(request: Request): String? {
        val body = request.body ?: return null
        if (body.contentType()?.type == "multipart") return null
        val buffer = Buffer()
        body.writeTo(buffer)
        return buffer.readUtf8(minOf(buffer.size, requestByteCount))
    }

    /** At most [responseByteCount] bytes, read without consuming the body. */
    protected open fun responseString(response: Response): String? =
        runCatching { response.peekBody(responseByteCount).string() }.getOrNull()
}
