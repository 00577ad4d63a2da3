/*
 * Supplies a fixed line layout for TYPE_DIVIDER rows, which buildRows inserts between consecutive
 * tips rows.
 */
package com.sollevik.calendar.module.fishingpond.detail.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollevik.calendar.R
import com.sollevik.calendar.module.fishingpond.detail.adapter.ItemWrapper

/**
 * A thin line between two rows of one section.
 */
class DividerItemProvider : BaseItemProvider<ItemWrapper<Any>>() {
    override val itemViewType: Int = ItemWrapper.TYPE_DIVIDER
    override val layoutId: Int = R.layout.fishingpond_detail_item_divider

    /**
     * There is nothing to bind: divider rows carry an empty string and the layout is fixed.
     */
    override fun convert(helper: BaseViewHolder, item: ItemWrapper<Any>) {
    }
}
