/*
 * Builds each history row by inflating or rebinding a keyword view, setting its text and passing
 * taps to the inherited listener.
 */
package com.sollevik.calendar.module.fishingpond.search.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sollevik.calendar.databinding.FishfarmSearchHisKeywordItemBinding

/**
 * Rows of earlier pond-search keywords; each row shows one SearchTextModel's text.
 */
class PondSearchHistoryAdapter(private val context: Context?, dataList: List<Any>) :
    BaseSearchHistoryAdapter(dataList) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            // Without a given context, the parent's context inflates the row.
            FishfarmSearchHisKeywordItemBinding.inflate(LayoutInflater.from(context ?: parent.context), parent, false)
        } else {
            FishfarmSearchHisKeywordItemBinding.bind(convertView)
        }
        val item = getItem(position)
        // Entries that are not SearchTextModel show empty text instead of failing.
        binding.historyText.text = (item as? SearchTextModel)?.text
        // The listener is read at tap time; with none set, a tap does nothing.
        binding.root.setOnClickListener { itemClickListener?.onItemClick(it, item) }
        return binding.root
    }
}
