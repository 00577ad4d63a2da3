/*
 * Binds the rule row from its String data and wires the debounced More tap. Each bind sets a new
 * click action that captures this row's rule. A recycled view therefore never opens an earlier
 * pond's text.
 */
package com.sollevik.calendar.module.fishingpond.detail.provider

import android.content.Intent
import com.blankj.utilcode.util.CacheMemoryUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.FishingpondDetailItemRuleBinding
import com.sollevik.calendar.module.fishingpond.detail.adapter.ItemWrapper
import com.sollevik.calendar.module.fishingpond.rule.PondRuleDetailActivity
import ui.view.ClickUtils

/**
 * The pond's fishing rules at the foot of the detail; the data is the rule text. "More" opens the
 * whole text in PondRuleDetailActivity, which reads it from the "pond_rule" memory-cache entry.
 */
class FooterItemProvider : BaseItemProvider<ItemWrapper<Any>>() {
    override val itemViewType: Int = ItemWrapper.TYPE_FOOTER
    override val layoutId: Int = R.layout.fishingpond_detail_item_rule

    override fun convert(helper: BaseViewHolder, item: ItemWrapper<Any>) {
        val rule = item.data as String
        val binding = FishingpondDetailItemRuleBinding.bind(helper.itemView)
        binding.tvPondRule.text = rule
        ClickUtils.setDebouncedClickDefault(binding.tvMore) {
            // The cache write must come before startActivity so the page finds the text. Each tap
            // overwrites the one shared entry, so the rule tapped last wins.
            CacheMemoryUtils.getInstance().put("pond_rule", rule)
            context.startActivity(Intent(context, PondRuleDetailActivity::class.java))
        }
    }
}
