// Stand-in for drake Net (not served): records requests and responses to the log (android.util.Log).
package com.drake.net.log

import android.util.Log
import java.util.concurrent.atomic.AtomicLong

object LogRecorder {
    var enabled = true
    private val ids = AtomicLong()
    private const val TAG = "NetLog"

    fun generateId(): String = ids.incrementAndGet().toString()

    fun recordRequest(id: String, url: String, method: String, headers: Map<String, List<String>>?, body: String?) {
        if (enabled) Log.d(TAG, "[$id] --> $method $url ${headers ?: ""} ${body ?: ""}")
    }

    /**
     * The time argument is dropped here, while drake Net's recorder writes it into its log entry.
     */
    fun recordResponse(id: String, requestMillis: Long, code: Int, headers: Map<String, List<String>>?, body: String?) {
        if (enabled) Log.d(TAG, "[$id] <-- $code ${headers ?: ""} ${body ?: ""}")
    }

    fun recordException(id: String, requestMillis: Long, code: Int, response: String?, message: String?) {
        if (enabled) Log.d(TAG, "[$id] <-- $code ${response ?: ""} $message")
    }
}
