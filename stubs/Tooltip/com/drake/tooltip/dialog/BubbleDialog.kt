// Stand-in for drake Tooltip (com.drake.tooltip.dialog), not served: a small loading dialog, a spinner over a
// title that can be changed while it shows.
package com.drake.tooltip.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

open class BubbleDialog @JvmOverloads constructor(
    context: Context,
    private var title: CharSequence = "加载中"
) : Dialog(context) {

    private val titleView = TextView(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val density = context.resources.displayMetrics.density
        val padding = (16 * density).toInt()
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            minimumWidth = (100 * density).toInt()
            background = GradientDrawable().apply {
                setColor(0xCC000000.toInt())
                cornerRadius = 8 * density
            }
        }
        box.addView(ProgressBar(context))
        titleView.setTextColor(Color.WHITE)
        titleView.textSize = 14f
        titleView.setPadding(0, padding / 2, 0, 0)
        titleView.text = title
        box.addView(titleView)
        setContentView(box)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Changes the title, also while the dialog shows. */
    fun updateTitle(title: CharSequence) {
        this.title = title
        titleView.text = title
    }
}
