/*
 * A vertical icon-and-label toggle whose two icons, label and two text colors all come from XML
 * attributes. It starts unchecked. setViewChecked stores the state and swaps the icon and the text
 * color together.
 */
package com.sollevik.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.content.res.getStringOrThrow
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.ViewTodoTypeLayoutBinding

class TodoTypeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var binding: ViewTodoTypeLayoutBinding

    /**
     * These are filled once in init from the styled attributes and read by setViewChecked.
     */
    private var uncheckedIconRes: Int = 0
    private var checkedIconRes: Int = 0
    private var uncheckedTextColor: Int = 0
    private var checkedTextColor: Int = 0
    /**
     * Reads and writes the same flag as setViewChecked, but only changes the stored state and
     * leaves the icon and color as they are.
     */
    var mChecked: Boolean
        get() = checked
        set(value) {
            checked = value
        }
    private var checked = false

    init {
        orientation = VERTICAL

        val view = View.inflate(context, R.layout.view_todo_type_layout, this)
        binding = ViewTodoTypeLayoutBinding.bind(view)

        val styledAttrs = context.obtainStyledAttributes(
            attrs,
            R.styleable.TodoTypeView,
            0, 0
        )

        // The OrThrow getters throw if an attribute is missing, so every XML use must set all
        // five. Indices 0 and 3 hold the checked values, and 1 and 4 the unchecked ones.
        uncheckedIconRes = styledAttrs.getResourceIdOrThrow(1)
        checkedIconRes = styledAttrs.getResourceIdOrThrow(0)
        val iconText = styledAttrs.getStringOrThrow(2)
        binding.tvText.text = iconText

        uncheckedTextColor = styledAttrs.getColorOrThrow(4)
        checkedTextColor = styledAttrs.getColorOrThrow(3)

        binding.tvText.setTextColor(uncheckedTextColor)
        // Recycled after the last read; the icon set next uses the field that was already copied
        // out.
        styledAttrs.recycle()
        binding.ivAction.setImageResource(uncheckedIconRes)
    }

    fun setViewChecked(isChecked: Boolean) {
        this.checked = isChecked
        val iconRes = if (isChecked) {
            checkedIconRes
        } else {
            uncheckedIconRes
        }
        binding.ivAction.setImageResource(iconRes)
        val textColor = if (isChecked) {
            checkedTextColor
        } else {
            uncheckedTextColor
        }
        binding.tvText.setTextColor(textColor)
    }
}
