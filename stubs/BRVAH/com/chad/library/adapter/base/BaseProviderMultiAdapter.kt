// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.github.CymChad:BaseRecyclerViewAdapterHelper:3.x),
// which is not served (the served v4 has another API): an adapter whose item types are each shown by a
// BaseItemProvider registered with addItemProvider().
package com.chad.library.adapter.base

import android.util.SparseArray
import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseProviderMultiAdapter<T>(data: MutableList<T>? = null) : BaseQuickAdapter<T, BaseViewHolder>(0, data) {

    private val providers = SparseArray<BaseItemProvider<T>>()

    protected abstract fun getItemType(data: List<T>, position: Int): Int

    open fun addItemProvider(provider: BaseItemProvider<T>) {
        provider.attach(this)
        providers.put(provider.itemViewType, provider)
    }

    private fun provider(viewType: Int): BaseItemProvider<T> =
        providers.get(viewType) ?: throw IllegalStateException("No provider for item type $viewType; call addItemProvider")

    override fun getDefItemViewType(position: Int): Int = getItemType(data, position)

    /**
     * The library sets the provider's context before this call; this stub leaves that to
     * BaseItemProvider.onCreateViewHolder, so an override that skips super leaves context unset.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        provider(viewType).onCreateViewHolder(parent, viewType)

    override fun convert(holder: BaseViewHolder, item: T) {
        provider(holder.itemViewType).convert(holder, item)
    }
}
