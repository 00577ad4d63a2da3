/*
 * Keeps the list and click listener shared by search-history adapters and answers count, item and
 * id from that list; subclasses only build rows in getView.
 */
package com.sollevik.calendar.module.fishingpond.search.history

import android.view.View
import android.widget.BaseAdapter

/**
 * List adapter over search-history entries; a tap on a row reports the row's entry to the
 * listener.
 */
abstract class BaseSearchHistoryAdapter(private var dataList: List<Any>) : BaseAdapter() {

    interface OnItemClickListener {
        fun onItemClick(view: View?, item: Any?)
    }

    protected var itemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    /**
     * Shows [list] (which may be the list already shown, refilled in place).
     */
    fun setDataList(list: List<Any>) {
        // The reference is stored, not copied, so a caller's later edits show on the next redraw.
        dataList = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = dataList.size

    override fun getItem(position: Int): Any = dataList[position]

    /**
     * Ids are positions, so they change when the list does.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
