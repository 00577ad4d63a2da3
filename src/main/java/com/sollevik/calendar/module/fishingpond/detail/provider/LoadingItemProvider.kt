/*
 * Pairs the loading view type with its layout and binds nothing, so a loading row in the detail
 * list shows the layout exactly as inflated.
 */
package com.sollevik.calendar.module.fishingpond.detail.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollevik.calendar.R
import com.sollevik.calendar.module.fishingpond.detail.adapter.ItemWrapper

/**
 * The spinner row shown while the pond detail loads.
 */
class LoadingItemProvider : BaseItemProvider<ItemWrapper<Any>>() {
    override val itemViewType: Int = ItemWrapper.TYPE_LOADING
    override val layoutId: Int = R.layout.fishingpond_detail_item_loading

    /**
     * Any data in the wrapper is ignored here.
     */
    override fun convert(helper: BaseViewHolder, item: ItemWrapper<Any>) {
    }
}
