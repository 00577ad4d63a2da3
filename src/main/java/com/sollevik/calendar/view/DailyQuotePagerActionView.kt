/*
 * Shows an action icon with a counter beneath it, in a vertical layout. Both icons are read from
 * required XML attributes, and the default icon is shown at creation. Callers switch the icon with
 * setIconChecked and change the counter either by setting it directly or by stepping it up or down
 * from the number currently displayed.
 */
package com.sollevik.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.getResourceIdOrThrow
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.ViewFeedActionLayoutBinding

class DailyQuotePagerActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    var defaultIconRes = 0
    var checkedIconRes = 0

    val binding = ViewFeedActionLayoutBinding.bind(
        View.inflate(context, R.layout.view_daily_quote_pager_action_layout, this)
    )

    init {
        this.orientation = VERTICAL
        // getResourceIdOrThrow throws if v_defaultIcon or v_checkedIcon is missing from the XML,
        // so both are required; the array is recycled after both reads.
        context.obtainStyledAttributes(attrs, R.styleable.DailyQuotePagerActionView, 0, 0)
            .let { typedArray ->
                defaultIconRes = typedArray.getResourceIdOrThrow(R.styleable.DailyQuotePagerActionView_v_defaultIcon)
                checkedIconRes = typedArray.getResourceIdOrThrow(R.styleable.DailyQuotePagerActionView_v_checkedIcon)
                typedArray.recycle()
            }
        binding.ivAction.setImageResource(defaultIconRes)
    }

    fun decrementNumber() {
        // A non-numeric text becomes "0", and the result never goes below zero, so "3" becomes "2"
        // and "0" stays "0".
        val num = (binding.tvNum.text.toString().toIntOrNull()?.minus(1))?.coerceAtLeast(0)?.toString() ?: "0"
        setNumberText(num)
    }

    fun incrementNumber() {
        // A non-numeric text becomes "1", so "" becomes "1" and "5" becomes "6"; there is no upper
        // bound.
        val num = (binding.tvNum.text.toString().toIntOrNull()?.plus(1))?.toString() ?: "1"
        setNumberText(num)
    }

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
