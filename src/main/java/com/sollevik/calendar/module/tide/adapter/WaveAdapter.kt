/*
 * Binds WaveModel rows into a list with two layouts. Type 0 shows a title layout and binds no
 * data. Type 1 fills time, value, direction and period text and stripes its background by
 * position.
 */
package com.sollevik.calendar.module.tide.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollevik.calendar.R
import com.sollevik.calendar.module.tide.model.WaveModel

class WaveAdapter : BaseMultiItemQuickAdapter<WaveModel,BaseViewHolder>(){

    init {
        addItemType(0, R.layout.wave_title_layout)
        addItemType(1, R.layout.wave_item_layout)
    }

    override fun convert(holder: BaseViewHolder, item: WaveModel) {
        // Only type 1 rows receive model data, so title rows show whatever their layout already
        // holds.
        if (holder.itemViewType == 1){
            with(holder){
                setText(R.id.wave_time, item.line_show_time)
                setText(R.id.wave_value, item.line_show_val)
                setText(R.id.wave_direction, item.wave_direction)
                setText(R.id.wave_period, item.wave_period)
                // The stripe follows layoutPosition, so a title row at position 0 means the first
                // data row, at position 1, is shaded.
                setBackgroundColor(R.id.wave_item,  if (holder.layoutPosition % 2 == 0) Color.WHITE else -0xc0c0d)
            }
        }
    }
}
