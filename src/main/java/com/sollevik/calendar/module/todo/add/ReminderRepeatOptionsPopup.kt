package com.sollevik.calendar.module.todo.add

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.allen.library.shape.ShapeTextView
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.sollevik.calendar.R
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.common.config.model.TodoConfigModel
import com.sollevik.calendar.databinding.TodoReminderRepeatOptionsPopupBinding
import razerdp.basepopup.BasePopupWindow
import ui.view.ClickUtils
import ui.view.DimensionUtils
import android.graphics.Color

/**
 * 提醒重复选项弹出框
 *
 * @property originCheckedOptionKey 用于接收当前重复选项的 key
 */
class ReminderRepeatOptionsPopup(
    context: Context,
    private val originCheckedOptionKey: String
) : BasePopupWindow(context) {

    /**选择 key 的回调*/
    var onOptionSelected: ((String) -> Unit)? = null

    /**
     * Working selection kept apart from originCheckedOptionKey, so cancelling never changes the
     * caller's value; onBind and the OK handler both read it.
     */
    private var checkedOptionKey: String = ""

    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    private lateinit var binding: TodoReminderRepeatOptionsPopupBinding

    init {
        popupGravity = Gravity.CENTER
        // Outside taps don't close the popup, so the user must choose cancel or OK.
        setOutSideDismiss(false)
        setContentView(R.layout.todo_reminder_repeat_options_popup)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = TodoReminderRepeatOptionsPopupBinding.bind(contentView)
        checkedOptionKey = originCheckedOptionKey

        // 为空时使用默认选项
        if (checkedOptionKey.isEmpty()) {
            TodoUtils.findRepeatItem()?.let { checkedOptionKey = it.key }
        }

        // 取消
        ClickUtils.setDebouncedClickDefault(binding.btnCancel) {
            dismiss()
        }

        // 确定
        ClickUtils.setDebouncedClickDefault(binding.btnOk) {
            // If the key is still empty, for example when no default was found and nothing was
            // tapped, OK does nothing and the popup stays open.
            if (checkedOptionKey.isNotEmpty()) {
                onOptionSelected?.invoke(checkedOptionKey)
                dismiss()
            }
        }

        // 选项列表
        binding.rvList.grid(3).divider {
            setDivider(DimensionUtils.dpToPxInt(12f), false)
        }.setup {
            addType<TodoConfigModel.ConfigItem>(R.layout.todo_reminder_repeat_item)
            onBind {
                val data = getModel<TodoConfigModel.ConfigItem>()
                val tvOptionItem = findView<ShapeTextView>(R.id.tv_option_item)
                tvOptionItem.text = data.value

                // The matching row gets an orange stroke and text, and all others get grey.
                val isChecked = TextUtils.equals(data.key, checkedOptionKey)
                // The `!!` throws if the view has no shapeBuilder.
                tvOptionItem.shapeBuilder!!
                    .setShapeStrokeColor(
                        Color.parseColor(
                            if (isChecked) "#CF8226" else "#DEDEDE"
                        )
                    )
                    .into(tvOptionItem)

                tvOptionItem.setTextColor(
                    Color.parseColor(
                        if (isChecked) "#CF8226" else "#666666"
                    )
                )
            }
            onClick(R.id.tv_option_item) {
                val data = getModel<TodoConfigModel.ConfigItem>()
                checkedOptionKey = data.key
                // A full refresh is needed because the previously checked row must also lose its
                // highlight.
                notifyDataSetChanged()
            }
        }.models = AppInitConfig.loadInitInfo().todo_conf.repeat
    }
}
