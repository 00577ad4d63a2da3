/*
 * A card that shows tool entries in a four-column grid, where tapping an entry opens its scheme.
 * setData builds the adapter once, then only replaces the models, and hides the card when the list
 * is empty.
 */
package com.sollevik.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.sollevik.calendar.R
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.databinding.PerpetualCardToolsLayoutBinding
import com.sollevik.calendar.module.perpetual_calendar.model.PerpetualCalendarHomeData

class ToolsCardView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var binding: PerpetualCardToolsLayoutBinding

    init {
        val view = View.inflate(context, R.layout.perpetual_card_tools_layout, this)
        binding = PerpetualCardToolsLayoutBinding.bind(view)
    }

    fun setData(dataList: List<PerpetualCalendarHomeData.ToolItem>) {
        binding.toolsList.let { rv ->
            if (rv.adapter == null) {
                rv.grid(4).setup {
                    addType<PerpetualCalendarHomeData.ToolItem>(R.layout.perpetual_card_tools_item)
                    onClick(R.id.ll_item_layout) {
                        // getModel inside the click block gives the item bound at the tapped
                        // position.
                        ClickActionExecutor.openScheme(getModel<PerpetualCalendarHomeData.ToolItem>().scheme)
                    }
                }
            }
        }
        binding.toolsList.let { rv ->
            rv.models = dataList
        }
        // An empty list still replaces the models before the card is hidden.
        this.visibility = when {
            dataList.isNotEmpty() -> View.VISIBLE
            else -> View.GONE
        }
    }
}
