/*
 * Lists CityItemModel names in select_city_item rows, working on a mutable copy of the given list
 * so the caller's list is not shared with the adapter.
 */
package com.sollevik.calendar.module.select_city

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollevik.calendar.R
import com.sollevik.calendar.module.select_city.model.CityItemModel

class CityListAdapter(data: List<CityItemModel>) : BaseQuickAdapter<CityItemModel, BaseViewHolder>(
    R.layout.select_city_item, data.toMutableList()
) {

    override fun convert(holder: BaseViewHolder, item: CityItemModel) {
        holder.setText(R.id.tv_city_name, item.name)
        // Shows the divider under every row but the last: with 3 items, positions 0 and 1 show it
        // and position 2 hides it.
        holder.setVisible(R.id.city_line, holder.bindingAdapterPosition < this.itemCount - 1)
    }
}
