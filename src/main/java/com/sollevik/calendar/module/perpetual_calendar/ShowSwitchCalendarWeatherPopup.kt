/*
 * A popup that asks once whether the calendar should show weather. showIfNeeded opens it only
 * while a stored flag, true by default, is still set. Opening the popup clears that flag, and each
 * button writes the user's choice to AppSettings before closing.
 */
package com.sollevik.calendar.module.perpetual_calendar

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.ShowCalendarWeatherPopupBinding
import app.common.AppSettings
import ui.view.ClickUtils
import ui.view.KeyValueStore
import razerdp.basepopup.BasePopupWindow

/**
 * The constructor is private, so the popup can only be opened through showIfNeeded and its
 * stored-flag check.
 */
class ShowSwitchCalendarWeatherPopup private constructor(context: Context) :
    BasePopupWindow(context) {
    init {
        setContentView(R.layout.show_calendar_weather_popup)
        // Tapping outside and pressing back are both disabled, so the popup can only be closed
        // with one of its two buttons.
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    companion object {
        const val KEY_SHOW_POPUP = "key_show_calendar_weather_popup"
        fun showIfNeeded(context: Context) {
            // The default of true means the popup appears until onViewCreated has written false.
            val show = KeyValueStore.get().decodeBool(KEY_SHOW_POPUP, true)
            if (show) {
                ShowSwitchCalendarWeatherPopup(context).showPopupWindow()
            }
        }
    }

    /**
     * The flag is cleared as soon as the view is created, not when a button is tapped, so the
     * popup will not appear again even if no choice is made.
     */
    override fun onViewCreated(contentView: View) {
        //只展示一次
        KeyValueStore.get().putBoolean(KEY_SHOW_POPUP, false)
        val mBinding = ShowCalendarWeatherPopupBinding.bind(contentView)
        // Closing turns the weather off, and the toast points the user to the settings page to
        // turn it back on.
        ClickUtils.setDebouncedClickDefault(mBinding.closeText) {
            //设置为隐藏
            AppSettings.setCalendarWeatherShown(false)
            ToastUtils.showShort("已隐藏，可以在设置页开关")
            dismiss()
        }
        ClickUtils.setDebouncedClickDefault(mBinding.okText) {
            //设置为显示
            AppSettings.setCalendarWeatherShown(true)
            dismiss()
        }
    }

}
