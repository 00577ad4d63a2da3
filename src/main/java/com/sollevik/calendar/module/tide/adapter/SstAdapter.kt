/*
 * Binds SstModel rows into a list with two layouts. Type 0 shows a title layout with nothing
 * bound. Type 1 fills two time and value pairs and stripes its background by position.
 */
package com.sollevik.calendar.module.tide.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sollevik.calendar.R
import com.sollevik.calendar.module.tide.model.SstModel

class SstAdapter : BaseMultiItemQuickAdapter<SstModel,BaseViewHolder>(){
    init {
        addItemType(0, R.layout.sst_title_layout)
        addItemType(1, R.layout.sst_item_layout)
    }
    override fun convert(holder: BaseViewHolder, item: SstModel) {
        if (holder.itemViewType == 1){
            with(holder){
                setText(R.id.ssh_time1, item.sshTime1)
                setText(R.id.ssh_value1, item.sshValue1)
                setText(R.id.ssh_time2, item.sshTime2)
                setText(R.id.ssh_value2, item.sshValue2)
                // Even layout positions get white and odd ones the fixed color value, so positions
                // 1, 2 and 3 come out shaded, white and shaded.
                setBackgroundColor(R.id.sst_item,  if (holder.layoutPosition % 2 == 0) Color.WHITE else -0xc0c0d)
            }
        }
    }
}
