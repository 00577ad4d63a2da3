// Stand-in for KProgressHUD (com.kaopiz.kprogresshud), not served: a dimmed spinner with an optional label,
// shown as a dialog over the given context.
package com.kaopiz.kprogresshud

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class KProgressHUD private constructor(context: Context) {
    private val dialog = Dialog(context)
    private val labelView = TextView(context)

    init {
        val density = context.resources.displayMetrics.density
        val padding = (20 * density).toInt()
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(0xB0000000.toInt())
                cornerRadius = 10 * density
            }
        }
        // The spinner is a platform ProgressBar in this stub, while KProgressHUD draws its own
        // spinning view for its default style.
        box.addView(ProgressBar(context))
        labelView.setTextColor(Color.WHITE)
        labelView.visibility = View.GONE
        box.addView(labelView)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(box)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setCancellable(cancellable: Boolean): KProgressHUD {
        dialog.setCancelable(cancellable)
        return this
    }

    fun setLabel(label: String?): KProgressHUD {
        labelView.text = label
        labelView.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
        return this
    }

    /** Shows the HUD unless its activity is already finishing. */
    fun show(): KProgressHUD {
        val activity = dialog.context as? Activity
        if (!isShowing() && activity?.isFinishing != true) dialog.show()
        return this
    }

    fun isShowing(): Boolean = dialog.isShowing

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = KProgressHUD(context)
    }
}
