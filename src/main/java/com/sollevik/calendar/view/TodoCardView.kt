package com.sollevik.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import android.graphics.Color
import app.common.EventTracker
import com.blankj.utilcode.util.SpanUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.databinding.ViewRemindCardItemBinding
import com.sollevik.calendar.databinding.ViewRemindCardLayoutBinding
import com.sollevik.calendar.module.perpetual_calendar.model.TodoItem
import ui.view.ClickUtils
import ui.view.DimensionUtils

class TodoCardView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var binding: ViewRemindCardLayoutBinding

    init {
        val view = View.inflate(context, R.layout.view_remind_card_layout, this)
        binding = ViewRemindCardLayoutBinding.bind(view)
    }

    fun addRemindItems(list: List<TodoItem>) {
        // Local helper, so every row's click sends the same tracking event before it opens that
        // item's scheme.
        fun onItemClick(item: TodoItem) {
            EventTracker.trackEvent("calendar_reminder_detail")
            ClickActionExecutor.openScheme(item.scheme)
        }

        list.forEachIndexed { index, item ->
            val itemBinding = run {
                val itemView = LayoutInflater.from(binding.llContentLayout.context).inflate(
                    R.layout.view_remind_card_item,
                    binding.llContentLayout,
                    false
                )
                ViewRemindCardItemBinding.bind(itemView)
            }
            // The type text follows the title in the same text view. The size and color setters
            // apply to the span appended last, so only calendar_type is smaller and colored.
            SpanUtils.with(itemBinding.tvRemindContent)
                .append(item.title)
                .append(item.calendar_type)
                .setFontSize(DimensionUtils.spToPxInt(11f), false)
                .setForegroundColor(Color.parseColor("#CF8226"))
                .create()
            itemBinding.tvRemindDate.text = item.time_text
            ClickUtils.setDebouncedClickDefault(itemBinding.root) { onItemClick(item) }
            // A divider goes before every row except the first, so 3 items give row, divider, row,
            // divider, row.
            if (index > 0) {
                // divider between items
                val line = View(binding.llContentLayout.context)
                line.setBackgroundColor(Color.parseColor("#EEEEEE"))
                // -1 is MATCH_PARENT, so the line spans the width minus its 15dp start and 5dp end
                // margins.
                val lp = LinearLayout.LayoutParams(-1, DimensionUtils.dpToPxInt(0.6f))
                    .apply {
                        marginStart = DimensionUtils.dpToPxInt(15f)
                        marginEnd = DimensionUtils.dpToPxInt(5f)
                    }
                line.layoutParams = lp
                binding.llContentLayout.addView(line)
            }
            binding.llContentLayout.addView(itemBinding.root)
        }
    }

    /**
     * An empty list hides the card; any other list replaces its rows.
     */
    fun setData(dataList: List<TodoItem>?) {
        val isEmpty = dataList.isNullOrEmpty()
        val targetState = if (isEmpty) {
            View.GONE
        } else {
            View.VISIBLE
        }

        this.visibility = targetState
        if (this.visibility == View.VISIBLE) {
            // The earlier list's rows go before the new ones are added.
            if (binding.llContentLayout.childCount > 0) {
                binding.llContentLayout.removeAllViews()
            }
            // The !! holds because the card is VISIBLE here only when the list is neither null nor
            // empty.
            addRemindItems(dataList!!)
        }
    }
}
