/*
 * Binds sort options, shown by their name, into a list; it highlights the selected row and hides
 * the divider line under the last row.
 */
package com.sollevik.calendar.module.fishingpond.main.popup

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollevik.calendar.R

class PondSortItemAdapter: BaseQuickAdapter<SingleConfigModel, BaseViewHolder>(R.layout.fishingpond_filter_range_recycle_item_normal) {

    /**
     * Starts at 0, so the first option shows as selected before any call.
     */
    var selectedPosition = 0
    override fun convert(holder: BaseViewHolder, item: SingleConfigModel) {
        holder.setText(R.id.tv_item_text, item.name)
        if (holder.adapterPosition == selectedPosition) {
            holder.setTextColor(R.id.tv_item_text, Color.parseColor("#3997FF"))
            holder.setBackgroundColor(R.id.v_item_line, Color.parseColor("#3997FF"))
        } else {
            holder.setTextColor(R.id.tv_item_text, Color.parseColor("#333333"))
            holder.setBackgroundColor(R.id.v_item_line, Color.parseColor("#F3F3F3"))
        }

        // With 3 items, position 2 equals itemCount-1 and its line is hidden, while positions 0
        // and 1 keep theirs.
        holder.getView<View>(R.id.v_item_line).visibility = if (itemCount-1 == holder.adapterPosition) View.GONE else View.VISIBLE
    }

    /**
     * Passing refresh as false only stores the position; visible rows change on their next bind.
     */
    fun setSelectedPosition(position: Int, refresh: Boolean) {
        selectedPosition = position
        if (refresh) notifyDataSetChanged()
    }
}
