/*
 * Accepts an edit only when the text it would produce parses as an Int within the inclusive
 * bounds.
 */
package app.calendar

import android.text.InputFilter
import android.text.Spanned

/**
 * 数字范围输入过滤器。
 *
 * @property minValue 允许的最小值（闭区间）
 * @property maxValue 允许的最大值（闭区间）
 */
class IntRangeInputFilter(private val minValue: Int, private val maxValue: Int) : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        try {
            // Splices the inserted slice into the current text, so typing 5 after 1 tests 15. Null
            // keeps the edit, and empty text drops it.
            val input = (dest ?: "").toString().replaceRange(dstart, dend, (source ?: "").subSequence(start, end)).toInt()
            if (inRange(minValue, maxValue, input)) {
                return null
            }
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        }
        return ""
    }

    private fun inRange(min: Int, max: Int, value: Int): Boolean =
        min <= value && value <= max
}
