/*
 * Shows a centred dialog where the user picks reminder options, three per row, from the remind
 * list of the loaded app config. Choices are held as item keys in checkedOptions, which is seeded
 * from the passed-in keys when the view is created. Each tap edits that list and redraws the grid.
 * OK hands the list to onConfirmListener and closes the dialog.
 */
package com.sollevik.calendar.module.todo.add

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import com.allen.library.shape.ShapeTextView
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.sollevik.calendar.R
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.common.config.model.TodoConfigModel
import com.sollevik.calendar.databinding.TodoReminderTimePopupBinding
import razerdp.basepopup.BasePopupWindow
import ui.view.ClickUtils
import ui.view.DimensionUtils
import android.graphics.Color

class ReminderTimeOptionsPopup(
  context: Context,
  // 当前已经选择了的项(key)
  private val originCheckedOptionList: List<String>,
) : BasePopupWindow(
  context
) {
  private lateinit var binding: TodoReminderTimePopupBinding
  private val checkedOptions = mutableListOf<String>()
  var onConfirmListener: ((checkedList: List<String>) -> Unit)? = null

  init {
    popupGravity = Gravity.CENTER
    // Taps outside the dialog do not close it, so only the cancel and OK buttons dismiss it.
    setOutSideDismiss(false)
    setContentView(R.layout.todo_reminder_time_popup)
  }

  @SuppressLint("NotifyDataSetChanged")
  override fun onViewCreated(contentView: View) {
    super.onViewCreated(contentView)
    binding = TodoReminderTimePopupBinding.bind(
      contentView
    )
    checkedOptions.addAll(originCheckedOptionList)
    // When no keys are passed in, the key of the item from findRemindItem is preselected; if that
    // returns null, the list stays empty.
    if (checkedOptions.isEmpty()) {
      TodoUtils.findRemindItem()?.let {
        checkedOptions.add(it.key)
      }
    }
    ClickUtils.setDebouncedClickDefault(binding.btnCancel) {
      dismiss()
    }
    ClickUtils.setDebouncedClickDefault(binding.btnOk) {
      // OK does nothing while nothing is selected, so the listener never receives an empty list.
      if (checkedOptions.isNotEmpty()) {
        onConfirmListener?.invoke(checkedOptions)
        dismiss()
      }
    }

    // 列表
    binding.rvList.grid(3).divider {
      setDivider(DimensionUtils.dpToPxInt(12f), false)
    }.setup {
      addType<TodoConfigModel.ConfigItem>(R.layout.todo_reminder_repeat_item)
      onBind {
        val item = getModel<TodoConfigModel.ConfigItem>()
        val textView: ShapeTextView = findView(R.id.tv_option_item)
        textView.text = item.value
        val checked = checkedOptions.contains(item.key)
        textView.shapeBuilder!!.setShapeSolidColor(
          if (checked)
            Color.parseColor("#CF8226")
          else
            Color.parseColor("#DEDEDE")
        ).into(textView)
        // A chosen option is filled with the accent colour, so its word is white on it.
        textView.setTextColor(
          if (checked)
            Color.parseColor("#FFFFFF")
          else
            Color.parseColor("#666666")
        )
      }
      onClick(R.id.tv_option_item) {
        val item = getModel<TodoConfigModel.ConfigItem>()
        if (checkedOptions.contains(item.key)) {
          checkedOptions.remove(item.key)
        } else {
          // The findRemindItem item cannot be chosen together with other items. With keys A and B
          // checked, tapping that item (key R) leaves only R. With only R checked, tapping B
          // leaves only B.
          if (item == TodoUtils.findRemindItem()) {
            checkedOptions.clear()
          } else {
            val currentRemindItemKey = TodoUtils.findRemindItem()?.key// 互斥
            checkedOptions.remove(currentRemindItemKey)
          }
          checkedOptions.add(item.key)
        }
        // The whole grid is redrawn because one tap can change the state of several items.
        notifyDataSetChanged()
      }
    }.models = AppInitConfig.loadInitInfo().todo_conf.remind
  }
}
