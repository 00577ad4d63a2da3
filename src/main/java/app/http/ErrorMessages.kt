/*
 * Picks a fixed Chinese message by exception type, tested top to bottom. Only DYException shows
 * its own text, and it falls back to the generic message when it has none; null and unlisted types
 * also get the generic message.
 */
package app.http

import com.drake.net.exception.ConvertException
import com.drake.net.exception.HttpResponseException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetSocketTimeoutException
import com.google.gson.JsonParseException
import com.sollevik.calendar.lib.network.DYException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** The text a failed request shows to the user. */
object ErrorMessages {
    @JvmStatic
    fun getErrorMessage(e: Throwable?): String = when (e) {
        is DYException -> e.message ?: "服务或网络异常"
        is UnknownHostException, is ConnectException, is NetConnectException -> "网络连接失败，请检查网络"
        is SocketTimeoutException, is NetSocketTimeoutException -> "网络连接超时，请稍后重试"
        is ConvertException, is JsonParseException -> "数据解析异常"
        is HttpResponseException -> "服务器异常，请稍后重试"
        else -> "服务或网络异常"
    }
}
