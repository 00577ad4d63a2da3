/*
 * Shows the zodiac guide layout over the current top activity. A tap on either guide image
 * dismisses it, and taps are debounced.
 */
package com.sollevik.calendar.common.guide

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.GuideShengxiaoPopupBinding
import razerdp.basepopup.BasePopupWindow
import ui.view.ClickUtils

/**
 * 生肖引导弹窗: the page asks for it (jsGuidePopView, type shengXiao); a tap on the guide closes it.
 */
class ShengXiaoGuidePopup(context: Context) : BasePopupWindow(context) {
    init {
        setContentView(R.layout.guide_shengxiao_popup)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The popup inflates the layout itself in setContentView, so the binding is made from the
        // given view instead of inflating it again.
        val binding = GuideShengxiaoPopupBinding.bind(contentView)
        ClickUtils.setDebouncedClickDefault(binding.icon1Image) { dismiss() }
        ClickUtils.setDebouncedClickDefault(binding.icon2Image) { dismiss() }
    }

    companion object {
        /** Shows the guide over the top activity. */
        fun show() {
            ShengXiaoGuidePopup(ActivityUtils.getTopActivity()).showPopupWindow()
        }
    }
}
