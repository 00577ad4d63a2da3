// Stand-in for drake Tooltip (com.drake.tooltip), not served: short toasts from any thread; a new toast
// replaces the one still showing.
package com.drake.tooltip

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

private var lastToast: Toast? = null
private val mainHandler = Handler(Looper.getMainLooper())

/** Shows [msg]; null or empty text shows nothing. */
fun toast(msg: CharSequence?) {
    if (msg.isNullOrEmpty()) return
    val show = Runnable {
        lastToast?.cancel()
        lastToast = Toast.makeText(ToastConfig.context, msg, Toast.LENGTH_SHORT).also { it.show() }
    }
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else mainHandler.post(show)
}

fun toast(@StringRes msgRes: Int) {
    toast(ToastConfig.context.getString(msgRes))
}
