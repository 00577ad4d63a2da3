/*
 * Fills one tips row from a PondDetailTipsModel: the title, its colour and the description. A
 * fresh binding is made from the recycled item view on each convert, so no state is kept per
 * holder.
 */
package com.sollevik.calendar.module.fishingpond.detail.provider

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.FishingpondDetailItemTipsBinding
import com.sollevik.calendar.module.fishingpond.detail.adapter.ItemWrapper
import com.sollevik.calendar.module.fishingpond.detail.model.PondDetailTipsModel

/**
 * A titled line of extra pond facts (price, fish, notes); the title takes its colour from the
 * model when one is given.
 */
class ExtraItemProvider : BaseItemProvider<ItemWrapper<Any>>() {
    override val itemViewType: Int = ItemWrapper.TYPE_EXTRA
    override val layoutId: Int = R.layout.fishingpond_detail_item_tips

    override fun convert(helper: BaseViewHolder, item: ItemWrapper<Any>) {
        val model = item.data as PondDetailTipsModel
        val binding = FishingpondDetailItemTipsBinding.bind(helper.itemView)
        binding.tvTitle.text = model.title
        // An empty or null title_color falls back to #333333. A non-empty value must be a colour
        // string that Color.parseColor accepts, such as "#FF6600", or it throws an
        // IllegalArgumentException.
        binding.tvTitle.setTextColor(Color.parseColor(if (TextUtils.isEmpty(model.title_color)) "#333333" else model.title_color))
        binding.tvDesc.text = model.desc
    }
}
