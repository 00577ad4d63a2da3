/*
 * Shows TYPE_EMPTY rows. buildRows uses them for a pond with no comments, and loadData uses them
 * for a failed request.
 */
package com.sollevik.calendar.module.fishingpond.detail.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollevik.calendar.R
import com.sollevik.calendar.module.fishingpond.detail.adapter.ItemWrapper

/**
 * A row saying a section has nothing to show (or that loading failed); the data is the text.
 */
class EmptyItemProvider : BaseItemProvider<ItemWrapper<Any>>() {
    override val itemViewType: Int = ItemWrapper.TYPE_EMPTY
    override val layoutId: Int = R.layout.fishingpond_detail_item_empty

    override fun convert(helper: BaseViewHolder, item: ItemWrapper<Any>) {
        // data must be a String; any other type fails this cast with a ClassCastException.
        helper.setText(R.id.tv_empty, item.data as String)
    }
}
