/*
 * Binds the VibrateSwitchModel row to a switch that shows, and writes back, the vibration flag
 * ToolCacheHelper stores for this binder's tool type.
 */
package com.sollevik.calendar.module.meditation.wooden_fish.config.adapter

import com.drake.brv.BindingAdapter
import app.common.AdapterItemBinder
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.ToolVibrateSwitchLayoutBinding
import com.sollevik.calendar.module.meditation.utils.ToolCacheHelper
import com.sollevik.calendar.module.meditation.utils.ToolType
import com.suke.widget.SwitchButton
import model.VibrateSwitchModel

/**
 * Binds the vibration on/off switch of a tool.
 */
class VibrateSwitchItemBinder constructor(private val toolType: ToolType):AdapterItemBinder {

    override fun onAttachAdapter(adapter: BindingAdapter) {
        adapter.addType<VibrateSwitchModel>(getLayoutId())
    }

    override fun onBindViewHolder(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.getBinding<ToolVibrateSwitchLayoutBinding>()

        // The listener is removed before isChecked is set, so restoring the cached state on a
        // recycled view does not fire a handler and write that same value back to the cache.
        binding.autoSwitch.setOnCheckedChangeListener(null)
        binding.autoSwitch.isChecked = ToolCacheHelper.isVibrateOn(toolType)
        binding.autoSwitch.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
                handleCheckedChange(view, isChecked)
            }
        })
    }

    private fun handleCheckedChange(view: SwitchButton, isChecked: Boolean) {
        // Each toggle by the user is stored at once, and the next bind reads it back.
        ToolCacheHelper.setVibrateOn(toolType, isChecked)
    }

    fun getLayoutId(): Int {
        return R.layout.tool_vibrate_switch_layout
    }
}
