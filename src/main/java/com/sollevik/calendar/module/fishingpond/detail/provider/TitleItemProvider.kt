/*
 * Binds a section heading row from a TargetModel: text and count go straight into the views, and
 * the more link shows only when target_val is non-empty, then opens PondCommentListActivity with
 * that value as the pond_id extra.
 */
package com.sollevik.calendar.module.fishingpond.detail.provider

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.FishingshopDetailInfodescRecycleItemBinding
import com.sollevik.calendar.module.fishingpond.comment.PondCommentListActivity
import com.sollevik.calendar.module.fishingpond.detail.adapter.ItemWrapper
import com.sollevik.calendar.module.fishingpond.detail.model.TargetModel
import ui.view.ClickUtils

/**
 * A section heading (TargetModel.text) with its count (nums). When target_val holds a pond id,
 * "more" opens that pond's whole comment list.
 */
class TitleItemProvider : BaseItemProvider<ItemWrapper<Any>>() {
    override val itemViewType: Int = ItemWrapper.TYPE_TITLE
    override val layoutId: Int = R.layout.fishingshop_detail_infodesc_recycle_item

    override fun convert(helper: BaseViewHolder, item: ItemWrapper<Any>) {
        val model = item.data as TargetModel
        val binding = FishingshopDetailInfodescRecycleItemBinding.bind(helper.itemView)
        binding.tvText.text = model.text
        binding.tvTotal.text = model.nums
        // TextUtils.isEmpty treats null and empty alike, so both hide the link.
        binding.tvMore.visibility = if (TextUtils.isEmpty(model.target_val)) View.GONE else View.VISIBLE
        ClickUtils.setDebouncedClickDefault(binding.tvMore) {
            // The listener is set even when the link is hidden; a gone view cannot be tapped, so
            // no empty pond_id is sent from it.
            context.startActivity(Intent(context, PondCommentListActivity::class.java).putExtra("pond_id", model.target_val))
        }
    }
}
