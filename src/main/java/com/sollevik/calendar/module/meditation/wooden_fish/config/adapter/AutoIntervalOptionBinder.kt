/*
 * Binds integer minute options in a list of auto-play durations and handles taps on them. Each
 * item is a minute count, with -1 standing for the custom entry, and the last slot holds either
 * that entry or a user-typed value. onAttachAdapter registers the Int type and the click handler,
 * onBindViewHolder draws each option against the cached duration, and showDurationInputDialog
 * checks and stores a typed value before rewriting the last slot. After every change the whole
 * list is refreshed and optionChangedCallback runs.
 */
package com.sollevik.calendar.module.meditation.wooden_fish.config.adapter

import android.text.InputFilter
import android.text.InputType
import app.common.AdapterItemBinder
import com.drake.brv.BindingAdapter
import com.drake.tooltip.toast
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.WoodenFishConfigAutoEndTimeOptionLayoutBinding
import com.sollevik.calendar.module.meditation.utils.ToolCacheHelper
import com.sollevik.calendar.module.meditation.utils.ToolConfigType
import com.sollevik.calendar.module.meditation.utils.ToolType
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.InputDialog
import app.calendar.IntRangeInputFilter
import android.graphics.Color

class AutoIntervalOptionBinder(
    private val toolType: ToolType,
    private val toolConfigType: ToolConfigType,
    private val optionChangedCallback: () -> Unit,
) :
    AdapterItemBinder {
    override fun onBindViewHolder(holder: BindingAdapter.BindingViewHolder) {
        val binding =
            holder.getBinding<WoodenFishConfigAutoEndTimeOptionLayoutBinding>()
        val minute = holder.getModel<Int>()

        // -1 marks the custom entry, which shows its label instead of a minute count.
        if (minute == -1) {
            binding.tvOption.text = "自定义"
        } else {
            binding.tvOption.text =
                "$minute\n分钟"
        }

        // The highlight reads AUTO_PLAY_DURATION rather than toolConfigType, so an item is drawn
        // selected only when its minutes equal that stored value.
        val isSelected = minute == ToolCacheHelper.getInt2(toolType, ToolConfigType.AUTO_PLAY_DURATION)

        // Selected: white fill and stroke with dark text; otherwise grey fill, transparent stroke
        // and white text.
        binding.tvOption.shapeBuilder!!.apply {
            setShapeSolidColor(
                Color.parseColor(
                    if (isSelected) {
                        "#FFFFFF"
                    } else {
                        "#666666"
                    }
                )
            )
            setShapeStrokeColor(
                Color.parseColor(
                    if (isSelected) {
                        "#FFFFFF"
                    } else {
                        "#00000000"
                    }
                )
            )
            into(binding.tvOption)
        }
        binding.tvOption.setTextColor(
            Color.parseColor(
                if (isSelected) {
                    "#333333"
                } else {
                    "#FFFFFF"
                }
            )
        )
    }

    override fun onAttachAdapter(adapter: BindingAdapter) {
        adapter.addType<Int>(getLayoutId())
        adapter.onClick(R.id.item_layout) {
            val minute = getModel<Int>()
            // The last slot opens the dialog even when it holds a typed value, so a custom
            // duration can be edited again.
            if (minute == -1 || layoutPosition == this.adapter.getItemCount() - 1) {
                showDurationInputDialog(minute, this.adapter)
                return@onClick
            }

            ToolCacheHelper.putInt2(toolType, toolConfigType, minute)

            // A preset was picked, so the last slot goes back to the custom entry
            this.adapter.mutable?.removeLast()
            this.adapter.mutable?.add(-1)
            adapter.notifyDataSetChanged()
            optionChangedCallback.invoke()
        }
    }

    private fun showDurationInputDialog(
        minute: Int,
        adapter: BindingAdapter
    ) {
        val txtInput = InputDialog("请输入结束时间", "", "确定", "取消")
            .setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
            .setOkButtonClickListener { _, _, inputStr ->
                if (inputStr!!.isNotEmpty()) {
                    val interval = inputStr.toInt()
                    // Out-of-range values only show a toast and return, leaving the cache and the
                    // list untouched.
                    if (interval > 120) {
                        toast("不能大于120分钟")
                        return@setOkButtonClickListener false
                    }

                    if (interval < 1) {
                        toast("不能小于1分钟")

                        return@setOkButtonClickListener false
                    }

                    ToolCacheHelper.putInt2(toolType, ToolConfigType.AUTO_PLAY_DURATION, interval)

                    val data = adapter.mutable
                    var exists = false
                    if (data != null) {
                        // The last slot holds the custom value; only the presets before it are compared
                        for (i in 0 until data.size - 1) {
                            val item = data[i]
                            if (item is Int && interval == item) {
                                exists = true
                                break
                            }
                        }
                        // Example: with [5, 10, 30, -1], typing 10 keeps -1 at the end so the 10
                        // preset shows as selected, while typing 45 gives [5, 10, 30, 45].
                        data.removeLast()
                        if (exists) {
                            data.add(-1)
                        } else {
                            data.add(interval)
                        }
                    }

                    adapter.notifyDataSetChanged()
                    optionChangedCallback.invoke()
                }

                // Empty input skips all of the above, so nothing is stored and the list stays as
                // it was.
                false
            }
            .show()
            .dialogImpl.txtInput

        // The input view comes from the already shown dialog, so its number keyboard, hint and 1
        // to 120 filter are set after show().
        txtInput.inputType = InputType.TYPE_CLASS_NUMBER
        txtInput.hint = "请填写分钟数（1-120）"
        txtInput.filters =
            arrayOf<InputFilter>(
                IntRangeInputFilter(
                    1,
                    120
                )
            )
    }

    fun getLayoutId(): Int {
        return R.layout.wooden_fish_config_auto_end_time_option_layout
    }
}
