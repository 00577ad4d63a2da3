/*
 * Turns failed requests into user feedback: onViewError decides which throwables reach onError,
 * and onError maps the exception type to a localized message from NetConfig.app, logs it and shows
 * a toast. Both methods have default bodies, so an implementer can override either step alone, and
 * the companion DefaultErrorHandler keeps both defaults.
 */
package app.net2

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.drake.net.NetConfig
import com.drake.net.R
import com.drake.net.exception.ConvertException
import com.drake.net.exception.DownloadFileException
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NoCacheException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.net.exception.URLParseException
import com.drake.net.utils.TipUtils
import java.net.UnknownHostException

interface ErrorHandler {

    // Parsing, request and response errors are shown to the user; everything else is only logged
    fun onViewError(e: Throwable, view: View) {
        if (e is ConvertException || e is RequestParamsException || e is ResponseException || e is NullPointerException) {
            onError(e)
        } else {
            LogUtils.e(e)
        }
    }

    fun onError(e: Throwable) {
        // Branches are tested top to bottom and the first match wins, so a type listed earlier
        // takes precedence over NetException and the else fallback; the timeout string also embeds
        // the exception message, and ResponseException shows its own message text instead of a
        // resource string.
        val message = when (e) {
            is UnknownHostException -> NetConfig.app.getString(R.string.net_host_error)
            is URLParseException -> NetConfig.app.getString(R.string.net_url_error)
            is NetConnectException -> NetConfig.app.getString(R.string.net_connect_error)
            is NetSocketTimeoutException -> NetConfig.app.getString(R.string.net_connect_timeout_error, e.message)
            is DownloadFileException -> NetConfig.app.getString(R.string.net_download_error)
            is ConvertException -> NetConfig.app.getString(R.string.net_parse_error)
            is RequestParamsException -> NetConfig.app.getString(R.string.net_request_error)
            is ServerResponseException -> NetConfig.app.getString(R.string.net_server_error)
            is NullPointerException -> NetConfig.app.getString(R.string.net_null_error)
            is NoCacheException -> NetConfig.app.getString(R.string.net_no_cache_error)
            is ResponseException -> e.message
            is HttpFailureException -> NetConfig.app.getString(R.string.request_failure)
            is NetException -> NetConfig.app.getString(R.string.net_error)
            else -> NetConfig.app.getString(R.string.net_other_error)
        }
        // Logging happens here, so errors routed from onViewError are logged once rather than
        // twice.
        LogUtils.e(e)
        TipUtils.toast(message)
    }

    companion object DefaultErrorHandler : ErrorHandler
}
