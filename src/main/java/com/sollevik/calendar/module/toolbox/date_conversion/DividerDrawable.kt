/*
 * A solid colour drawable that reports a 1dp intrinsic width, so it can serve as a thin vertical
 * tab divider.
 */
package com.sollevik.calendar.module.toolbox.date_conversion

import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorInt
import ui.view.DimensionUtils

class DividerDrawable(@ColorInt color: Int)
    : ColorDrawable(color) {
    override fun getIntrinsicWidth(): Int {
        return DimensionUtils.dpToPxInt(1f)
    }
}
