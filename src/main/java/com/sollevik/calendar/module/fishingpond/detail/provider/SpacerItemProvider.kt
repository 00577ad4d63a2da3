/*
 * Pairs the spacer view type with its layout and binds nothing, so every spacer row looks the same
 * whatever its wrapper carries.
 */
package com.sollevik.calendar.module.fishingpond.detail.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollevik.calendar.R
import com.sollevik.calendar.module.fishingpond.detail.adapter.ItemWrapper

/**
 * A grey gap between two sections of the pond detail.
 */
class SpacerItemProvider : BaseItemProvider<ItemWrapper<Any>>() {
    override val itemViewType: Int = ItemWrapper.TYPE_SPACER
    override val layoutId: Int = R.layout.fishingpond_detail_item_spacer

    /**
     * The gap comes from the layout alone; no view is touched per item.
     */
    override fun convert(helper: BaseViewHolder, item: ItemWrapper<Any>) {
    }
}
