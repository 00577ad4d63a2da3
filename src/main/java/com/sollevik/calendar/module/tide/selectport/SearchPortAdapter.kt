/*
 * List adapter with a single layout that shows each port's name and draws a divider under every
 * row except the last.
 */
package com.sollevik.calendar.module.tide.selectport

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollevik.calendar.R
import com.sollevik.calendar.module.tide.model.PortItemModel

class SearchPortAdapter : BaseQuickAdapter<PortItemModel, BaseViewHolder>(R.layout.select_port_item_layout) {

    override fun convert(holder: BaseViewHolder, item: PortItemModel) {
        // With three items, positions 0 and 1 show the line and position 2 hides it.
        holder.setText(R.id.tvPortCityName, item.name)
            .setVisible(R.id.view_Line, holder.adapterPosition < itemCount - 1) // 判断当前item为最后一个隐藏掉分割线
    }
}
