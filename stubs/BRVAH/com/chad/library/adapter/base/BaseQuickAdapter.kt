// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.github.CymChad:BaseRecyclerViewAdapterHelper:3.x),
// which is not served (the served v4 has another API): a RecyclerView adapter over a list of items, each shown in
// one layout and filled by convert(); item clicks go to an OnItemClickListener.
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()
        private set

    private var onItemClickListener: OnItemClickListener? = null

    protected abstract fun convert(holder: VH, item: T)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    open fun getItem(position: Int): T = data[position]

    /** Shows a copy of [list] (nothing when null). */
    open fun setList(list: Collection<T>?) {
        if (list !== data) {
            data.clear()
            if (list != null) data.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = getDefItemViewType(position)

    protected open fun getDefItemViewType(position: Int): Int = 0

    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent, layoutResId)

    /**
     * The library builds the adapter's own VH subclass by reflection; this stub always makes a
     * plain BaseViewHolder, so an adapter typed with a subclass fails with a ClassCastException
     * once the holder is used as that type.
     */
    protected fun createBaseViewHolder(parent: ViewGroup, @LayoutRes layoutResId: Int): VH {
        @Suppress("UNCHECKED_CAST")
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as VH
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = onCreateDefViewHolder(parent, viewType)
        // As the library does, rows are made clickable only when an item-click listener is set.
        if (onItemClickListener != null) holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, v, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, getItem(position))
    }
}
