package app.net

import androidx.annotation.IntRange
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor(
    @IntRange(from = 1) var retryCount: Int = 3
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        var tryCount = 0
        // At most retryCount extra attempts, so 3 allows up to 4 requests; each failed response is
        // closed before retrying.
        while (!response.isSuccessful && tryCount < retryCount) {
            tryCount++
            response.close()
            response = chain.proceed(request)
        }
        return response
    }
}
