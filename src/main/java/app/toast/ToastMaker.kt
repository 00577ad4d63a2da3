/*
 * Defines how a toast is built from a context, a message, a duration and an optional tag; the
 * DEFAULT companion builds a plain system toast.
 */
package app.toast

import android.content.Context
import android.widget.Toast
import com.drake.tooltip.ToastConfig

/**
 * 功能描述: 自定义Toast
 */
interface ToastMaker {
    fun makeToast(context: Context, message: CharSequence, duration: Int, tag: Any? = null): Toast?

    companion object DEFAULT : ToastMaker {
        override fun makeToast(context: Context, message: CharSequence, duration: Int, tag: Any?): Toast? {
            // The passed context is ignored in favour of ToastConfig.context, and the tag is
            // unused.
            return Toast.makeText(ToastConfig.context, message, duration)
        }
    }
}
