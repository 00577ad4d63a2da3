/*
 * Produces toasts whose view is inflated from a layout and placed with a chosen gravity and
 * offsets. The layout must contain a TextView with id android.R.id.message, or the setText call
 * fails on a null view.
 */
package app.toast

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import com.drake.tooltip.R

/**
 * 功能描述: 自定义Gravity的Toast
 */
open class GravityToast @JvmOverloads constructor(
    /** 位置 */
    val gravity: Int = Gravity.CENTER,
    /** 样式 */
    @LayoutRes
    val layoutResId: Int = R.layout.layout_toast_gravity,
    val xOffset: Int = 0,
    val yOffset: Int = 0
) : ToastMaker {

    override fun makeToast(context: Context, message: CharSequence, duration: Int, tag: Any?): Toast? {
        return Toast.makeText(context, message, duration).also {
            val root: View = View.inflate(context, layoutResId, null)
            root.findViewById<TextView>(android.R.id.message).setText(message)
            // The inflated layout replaces the default toast view, so the message must be set on
            // it directly.
            it.view = root
            it.setGravity(gravity, xOffset, yOffset)
        }
    }
}
