/*
 * Binds pond range options into a list and highlights the row at selectedPosition with blue text
 * and a blue underline; every other row gets dark text and a light gray line.
 */
package com.sollevik.calendar.module.fishingpond.main.popup

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollevik.calendar.R
import com.sollevik.calendar.module.fishingpond.module.PondRangeModel

class PondRangeItemAdapter: BaseQuickAdapter<PondRangeModel, BaseViewHolder>(R.layout.fishingpond_filter_range_recycle_item_normal, null) {

    /**
     * The value -1 matches no adapter position, so every row draws unhighlighted until a selection
     * is set.
     */
    var selectedPosition = -1
    override fun convert(holder: BaseViewHolder, item: PondRangeModel) {
        holder.setText(R.id.tv_item_text, item.text)
        if (holder.adapterPosition == selectedPosition) {
            holder.setTextColor(R.id.tv_item_text, Color.parseColor("#3997FF"))
            holder.setBackgroundColor(R.id.v_item_line, Color.parseColor("#3997FF"))
        } else {
            holder.setTextColor(R.id.tv_item_text, Color.parseColor("#333333"))
            holder.setBackgroundColor(R.id.v_item_line, Color.parseColor("#F3F3F3"))
        }
    }

    /**
     * Passing refresh as false stores the position without redrawing, so rows keep their old
     * colors until they are next bound.
     */
    fun setSelectedPosition(position: Int, refresh: Boolean) {
        selectedPosition = position
        if (refresh) notifyDataSetChanged()
    }
}
