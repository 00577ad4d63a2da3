/*
 * Shows the given tabs in a five-column grid inside a popup, with the tab at checkedTabIndex drawn
 * in its own fill, stroke and text colors. The caller passes the list and the current index,
 * assigns onTabSelected, then shows the popup. The init block sets the layout, and onViewCreated
 * binds the tabs to the RecyclerView. A tap reports the tapped item's position through
 * onTabSelected and dismisses the popup. The show and dismiss animations slide in from the top and
 * back out to it.
 */
package com.sollevik.calendar.module.perpetual_calendar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.PerpetualCalendarMoreTabItemBinding
import com.sollevik.calendar.module.perpetual_calendar.model.PerpetualCalendarHomeData

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

import ui.view.ClickUtils
import ui.view.DimensionUtils

class PerpetualCalendarMoreTabPopup(
    context: Context,
    private val checkedTabIndex: Int,
    dataList: List<PerpetualCalendarHomeData.Tab>
) : BasePopupWindow(context) {
    private val tabs = dataList

    /**
     * Gets the tapped item's position in tabs; if left null, a tap only dismisses the popup.
     */
    var onTabSelected: ((Int) -> Unit)? = null

    init {
        setAlignBackground(true)
        setContentView(R.layout.perpetual_calendar_more_tab_popup)
    }

    /**
     * Assigned in onViewCreated, so reading it before then throws.
     */
    private lateinit var rvTagList: RecyclerView

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        rvTagList = contentView.findViewById(R.id.rv_tab)
        // Uses five columns with 12dp spacing in the grid; for example, 7 tabs fill one row of
        // five and a second row of two.
        rvTagList.grid(5).dividerSpace(DimensionUtils.dpToPxInt(12f), DividerOrientation.GRID).setup {
            addType<PerpetualCalendarHomeData.Tab>(R.layout.perpetual_calendar_more_tab_item)
            onBind {
                val binding = PerpetualCalendarMoreTabItemBinding.bind(itemView)
                val model = getModel<PerpetualCalendarHomeData.Tab>()
                // The check matches by position, so index 2 marks the third tab, and an index
                // outside 0 until tabs.size marks none.
                val isChecked = checkedTabIndex == modelPosition
                binding.root.shapeBuilder
                    .setShapeSolidColor(Color.parseColor(if (isChecked) "#FFFFFF" else "#FEF9EF"))
                    .setShapeStrokeColor(Color.parseColor(if (isChecked) "#D32D25" else "#FEF9EF"))
                    .setShapeStrokeWidth(DimensionUtils.dpToPxInt(1f))
                    .into(binding.root)

                binding.root.setTextColor(Color.parseColor(if (isChecked) "#D32D25" else "#333333"))
                binding.root.text = model.name


                // modelPosition is read when the click happens, so it gives the bound item's
                // current position.
                ClickUtils.setDebouncedClickDefault(itemView) {
                    onTabSelected?.invoke(modelPosition)
                    dismiss()
                }
            }
        }.models = tabs
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_TOP)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_TOP)
            .toDismiss()
    }

}
