// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.github.CymChad:BaseRecyclerViewAdapterHelper:3.x),
// which is not served (the served v4 has another API): a BaseQuickAdapter whose items choose their layout by their
// itemType, each type's layout given with addItemType().
package com.chad.library.adapter.base

import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseMultiItemQuickAdapter<T : MultiItemEntity, VH : BaseViewHolder>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VH>(0, data) {

    private val layouts = SparseIntArray()

    protected fun addItemType(type: Int, @LayoutRes layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        val layoutResId = layouts.get(viewType)
        require(layoutResId != 0) { "No layout for item type $viewType; call addItemType" }
        return createBaseViewHolder(parent, layoutResId)
    }
}
