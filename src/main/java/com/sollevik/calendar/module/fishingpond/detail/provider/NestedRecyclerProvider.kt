/*
 * Binds a row that holds its own vertical list of comments, building that inner list once per row
 * view and only swapping its models on later binds.
 */
package com.sollevik.calendar.module.fishingpond.detail.provider

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvatec.scaffold.pagination.ScaffoldBrvAdapter
import com.sollevik.calendar.R
import com.sollevik.calendar.module.fishingpond.comment.PondCommentItemBinder
import com.sollevik.calendar.module.fishingpond.detail.adapter.ItemWrapper
import com.sollevik.calendar.module.fishingpond.detail.model.PondCommentModel

/**
 * The pond's latest comments as a list inside the detail list; the data is the comment list.
 * Every nested list (and the image grids of its comments) draws row views from [pool].
 */
class NestedRecyclerProvider(private val pool: RecyclerView.RecycledViewPool) : BaseItemProvider<ItemWrapper<Any>>() {
    override val itemViewType: Int = ItemWrapper.TYPE_NESTED_RECYCLER
    override val layoutId: Int = R.layout.fishingpond_detail_item_recycler

    override fun convert(helper: BaseViewHolder, item: ItemWrapper<Any>) {
        val rv = helper.getView<RecyclerView>(R.id.rv_nested)
        // A recycled row already has its adapter, so setup is skipped and only the data below
        // changes.
        if (rv.adapter == null) {
            rv.setRecycledViewPool(pool)
            rv.isNestedScrollingEnabled = false
            rv.layoutManager = LinearLayoutManager(context)
            // One binder per inner adapter handles every comment row bound in it.
            val binder = PondCommentItemBinder(pool)
            rv.adapter = ScaffoldBrvAdapter().apply {
                addType<PondCommentModel>(R.layout.fishingshop_detail_comment_recycle_item)
                onBind { binder.onBindViewHolder(this) }
            }
        }
        (rv.adapter as ScaffoldBrvAdapter).models = item.data as List<*>
    }
}
