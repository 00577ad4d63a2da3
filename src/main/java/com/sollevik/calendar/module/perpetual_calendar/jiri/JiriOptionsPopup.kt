/*
 * A popup that slides down from the top and shows a five-column grid of filter options taken from
 * the app's init config. The option whose id matches the checked item in JiriFilterStore gets a
 * distinct stroke and text colour. Tapping an option passes it to the listener and then closes the
 * popup. The checked item is read once, when the content view is created, and this popup never
 * writes to the store.
 */
package com.sollevik.calendar.module.perpetual_calendar.jiri

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import app.jiri.JiriFilterStore
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.sollevik.calendar.R
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.common.config.model.JiriFilterModel
import com.sollevik.calendar.databinding.JiriListRecycleItemBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import ui.view.ClickUtils
import ui.view.DimensionUtils

class JiriOptionsPopup(context: Context) : BasePopupWindow(context) {
    private lateinit var rvTagList: RecyclerView
    /**
     * If this is null, a tap only dismisses the popup.
     */
    var listener: OptionSelectedListener? = null

    init {
        setAlignBackground(true)
        setContentView(R.layout.jiri_list_popup)
    }

    interface OptionSelectedListener {
        fun onOptionSelected(filterModel: JiriFilterModel)
    }

    /**
     * Mirrors the show animation, so the popup leaves toward the top it came from.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        rvTagList = contentView.findViewById(R.id.rv_tag)
        // Captured once in onViewCreated, so every later bind compares against this snapshot and
        // not the store's current value.
        val checkedItem = JiriFilterStore.getCheckedItem()
        // Five columns with 12dp spacing in both directions between cells.
        rvTagList.grid(5)
            .dividerSpace(DimensionUtils.dpToPxInt(12f), DividerOrientation.GRID)
            .setup {
                addType<JiriFilterModel>(R.layout.jiri_list_recycle_item)
                onBind {
                    val binding = JiriListRecycleItemBinding.bind(itemView)
                    val model = getModel<JiriFilterModel>()
                    // Matches by id, so a model with the same id counts as checked. A null checked
                    // item leaves every option unchecked.
                    val checked = checkedItem != null && model.id == checkedItem.id
                    // An unchecked cell gets a white stroke on a white fill, so its border cannot
                    // be seen; only the checked cell shows an outline.
                    binding.itemText.shapeBuilder!!
                        .setShapeSolidColor(Color.WHITE)
                        .setShapeStrokeColor(if (checked) "#DBA058".toColorInt() else Color.WHITE)
                        .setShapeStrokeWidth(DimensionUtils.dpToPxInt(1f))
                        .into(binding.itemText)
                    binding.itemText.setTextColor(if (checked) "#CF8226".toColorInt() else "#333333".toColorInt())
                    binding.itemText.text = model.name
                    // The click handler is set again on each bind, so it always refers to this
                    // row's current model. The listener runs before dismiss.
                    ClickUtils.setDebouncedClickDefault(itemView) {
                        listener?.onOptionSelected(model)
                        dismiss()
                    }
                }
            }
            .models = AppInitConfig.loadInitInfo().jiri_filter
    }
}
