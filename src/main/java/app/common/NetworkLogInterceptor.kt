/*
 * Records each OkHttp request and its outcome with LogRecorder under one generated id. Requests
 * are always recorded, and responses are recorded except for one host. Failures are logged with
 * code -1 and then rethrown, so callers still see the exception.
 */
package app.common

import com.drake.net.interceptor.LogRecordInterceptor
import com.drake.net.log.LogRecorder
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 启用日志记录的 LogRecordInterceptor。<br>
 * 仅 api.caiyunapp.com 的响应不被记录。
 */
class NetworkLogInterceptor : LogRecordInterceptor(true) {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val id = LogRecorder.generateId()

        // 记录请求
        LogRecorder.recordRequest(
            id, request.url.toString(), request.method,
            request.headers.toMultimap(), requestString(request)
        )
        try {
            val response = chain.proceed(request)
            // Responses from this host are passed on without being recorded, leaving only the
            // request entry for that id.
            if (request.url.host != "api.caiyunapp.com") {
                // 记录响应
                LogRecorder.recordResponse(
                    id, System.currentTimeMillis(), response.code,
                    response.headers.toMultimap(), responseString(response)
                )
            }

            return response
        } catch (e: Exception) {
            // 记录错误
            val msg = "Review LogCat for details, occurred exception: " + e.javaClass.getSimpleName()
            LogRecorder.recordException(id, System.currentTimeMillis(), -1, null, msg)
            // Rethrowing keeps the chain's error behaviour unchanged after logging.
            throw e
        }
    }
}
