// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.github.CymChad:BaseRecyclerViewAdapterHelper:3.x),
// which is not served (the served v4 has another API): an item that says which of a BaseMultiItemQuickAdapter's
// layouts shows it.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
