/*
 * Shows a feed action icon with a counter, laid out in a RelativeLayout. Both icons come from
 * required XML attributes, and the default icon is shown at creation. The counter is kept only as
 * the displayed text, so incrementNumber and decrementNumber parse the current text before writing
 * the new value, while setCheckedNumber sets the icon state and the text together.
 */
package com.sollevik.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.res.getResourceIdOrThrow
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.ViewFeedActionLayoutBinding

class FeedActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    var defaultIconRes = 0
    var checkedIconRes = 0

    val binding: ViewFeedActionLayoutBinding = ViewFeedActionLayoutBinding.bind(
        View.inflate(context, R.layout.view_feed_action_layout, this)
    )


    init {
        // A missing feedDefaultIcon or feedCheckedIcon attribute makes getResourceIdOrThrow throw
        // during construction.
        context.obtainStyledAttributes(attrs, R.styleable.FeedActionView, 0, 0).let {
                typedArray ->
            defaultIconRes = typedArray.getResourceIdOrThrow(R.styleable.FeedActionView_feedDefaultIcon)
            checkedIconRes = typedArray.getResourceIdOrThrow(R.styleable.FeedActionView_feedCheckedIcon)
            typedArray.recycle()
        }
        binding.ivAction.setImageResource(defaultIconRes)
    }

    fun decrementNumber() {
        // Text that does not parse as an integer resets to "0", and the count is clamped at zero,
        // so "1" becomes "0" and "0" stays "0".
        val num = (binding.tvNum.text.toString().toIntOrNull()?.minus(1))?.coerceAtLeast(0)?.toString() ?: "0"
        setNumberText(num)
    }

    fun incrementNumber() {
        // Text that does not parse as an integer becomes "1", and "9" becomes "10".
        val num = (binding.tvNum.text.toString().toIntOrNull()?.plus(1))?.toString() ?: "1"
        setNumberText(num)
    }

    /**
     * The number is shown exactly as passed, with no parsing or clamping.
     */
    fun setCheckedNumber(isChecked: Boolean, num: String) {
        setIconChecked(isChecked)
        setNumberText(num)
    }

    private fun setNumberText(num: String) {
        binding.tvNum.setText(num)
    }

    fun setIconChecked(isChecked: Boolean) {
        binding.ivAction.setImageResource(
            if (isChecked) checkedIconRes else defaultIconRes
        )
    }

}
