// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.github.CymChad:BaseRecyclerViewAdapterHelper:3.x),
// which is not served (the served v4 has another API): a list in sections: header items are shown in the header
// layout by convertHeader() and span a whole grid row; normal rows use the layout of NORMAL_TYPE.
package com.chad.library.adapter.base

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseSectionQuickAdapter<T : SectionEntity, VH : BaseViewHolder>(
    @LayoutRes sectionHeadResId: Int,
    data: MutableList<T>? = null
) : BaseMultiItemQuickAdapter<T, VH>(data) {

    init {
        addItemType(SectionEntity.HEADER_TYPE, sectionHeadResId)
    }

    protected abstract fun convertHeader(helper: VH, item: T)

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == SectionEntity.HEADER_TYPE) convertHeader(holder, getItem(position))
        else super.onBindViewHolder(holder, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val manager = recyclerView.layoutManager as? GridLayoutManager ?: return
        // This replaces any lookup already on the manager, so normal rows always span 1 here,
        // while the library hands them to the lookup it found there.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (position < itemCount && getItemViewType(position) == SectionEntity.HEADER_TYPE) manager.spanCount else 1
        }
    }
}
