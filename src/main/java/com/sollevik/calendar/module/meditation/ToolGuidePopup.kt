/*
 * Shows a guide image popup on the top activity at most once per process, and never again after it
 * has been tapped. showIfNeeded checks an in-memory flag and then a stored boolean. A debounced
 * tap on the image writes false under guideKey and dismisses the popup.
 */
package com.sollevik.calendar.module.meditation

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.ToolGuidePopupLayoutBinding
import razerdp.basepopup.BasePopupWindow
import ui.view.KeyValueStore
import ui.view.ClickUtils

/**
 * 小功能说明引导弹窗, 点击后不再显示本弹窗.
 */
class ToolGuidePopup(context: Context) : BasePopupWindow(context) {
    init {
        // The back key does not close the popup, so tapping the image is the way out.
        setBackPressEnable(false)
        setContentView(R.layout.tool_guide_popup_layout)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val envBinding = ToolGuidePopupLayoutBinding.bind(contentView)
        ClickUtils.setDebouncedClickDefault(envBinding.guideImage) { onGuideClick(this, it) }
    }

    companion object {
        private const val guideKey = "tool_show_guide_6"
        /**
         * Lives for the process, so showIfNeeded shows at most one popup per run.
         */
        private var guideShown = false

        private fun onGuideClick(popup: ToolGuidePopup, view: View) {
            // Storing false makes every later showIfNeeded call skip the popup, even after a
            // restart.
            KeyValueStore.get().putBoolean(guideKey, false)
            popup.dismiss()
        }

        /**
         * 本次未显示过且未被关闭过时, 在最上层 Activity 显示引导图
         */
        fun showIfNeeded() {
            if (guideShown) return
            val needShow = KeyValueStore.get().getBoolean(guideKey, true)
            if (needShow) {
                // The flag is set only when the popup is shown; when the store holds false it
                // stays false, and the store is read again on each call.
                guideShown = true
                val activity = ActivityUtils.getTopActivity()
                ToolGuidePopup(activity).showPopupWindow()
            }
        }
    }
}
