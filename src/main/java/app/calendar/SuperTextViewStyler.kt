/*
 * Styles the right-hand TextView of a SuperTextView. One call sets its left padding and zeroes the
 * top, right and bottom padding. The other makes it visible and end-aligned, with hint text in the
 * given colour.
 */
package app.calendar

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import com.allen.library.SuperTextView

/**
 * [SuperTextView] 右侧文本区的样式设置。
 */
object SuperTextViewStyler {
    /**
     * 设置 SuperTextView 右侧 TextView 的 leftPadding。
     */
    fun setRightPadding(stv: SuperTextView, @IntRange(from = 0) leftPadding: Int) {
        val rightTextView = stv.rightTextView
        rightTextView.setPadding(leftPadding, 0, 0, 0)
    }

    /**
     * 给 SuperTextView 的右侧 TextView 设置占位文案与颜色。
     *
     * @param hintText 占位文案
     * @param hintColor 占位文案颜色，默认 `#999999`
     */
    fun setRightHint(
        stv: SuperTextView,
        hintText: String,
        @ColorInt hintColor: Int = Color.parseColor("#999999")
    ) {
        val rightTextView = stv.rightTextView
        rightTextView.gravity = Gravity.END
        rightTextView.setVisibility(View.VISIBLE)
        rightTextView.hint = hintText
        rightTextView.setHintTextColor(hintColor)
    }
}
