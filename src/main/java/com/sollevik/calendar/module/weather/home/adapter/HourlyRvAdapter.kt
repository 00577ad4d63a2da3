/*
 * Sizes each hourly row to a shared width without binding any item data. createDefaultList
 * supplies one blank item so a row exists before data arrives.
 */
package com.sollevik.calendar.module.weather.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollevik.calendar.R
import com.sollevik.calendar.common.AppConstants
import com.sollevik.calendar.module.weather.model.HourlyDataItem

/**
 * 逐小时24小时数据
 */
class HourlyRvAdapter(
    dataList: List<HourlyDataItem>,
) : BaseQuickAdapter<HourlyDataItem, BaseViewHolder>(
    R.layout.hourly_recycle_item,
    dataList.toMutableList()
) {
    companion object {

        fun createDefaultList() : MutableList<HourlyDataItem> {
            return MutableList<HourlyDataItem>(1) { HourlyDataItem() }
        }
    }

    /**
     * Defaults to the full screen width until setItemWidth is called.
     */
    private var itemWidth = AppConstants.SCREEN_WIDTH.toFloat()

    override fun convert(holder: BaseViewHolder, item: HourlyDataItem) {
        val itemView = holder.itemView
        val layoutParams = itemView.layoutParams
        layoutParams.width = itemWidth.toInt()
        itemView.layoutParams = layoutParams
    }

    fun setItemWidth(width: Int) {
        itemWidth = width.toFloat()
        // Only position 0 is rebound at once. Other rows take the new width the next time they
        // bind.
        notifyItemChanged(0)
    }


}
