// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.github.CymChad:BaseRecyclerViewAdapterHelper:3.x),
// which is not served (the served v4 has another API): called with the adapter, the item view and the position when
// an item is clicked.
package com.chad.library.adapter.base.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

fun interface OnItemClickListener {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
