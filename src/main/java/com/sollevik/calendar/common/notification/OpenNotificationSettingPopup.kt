/*
 * Shows a centred popup that asks the user to open the app's system notification settings. `type`
 * picks both the background image and the analytics event names: 1 is the calendar variant, and
 * any other value is the remind variant. `init` sets the layout, and `onViewCreated` then binds it
 * and wires debounced clicks. Each button logs its event and dismisses the popup; the open button
 * then goes on to launch the app details settings.
 */
package com.sollevik.calendar.common.notification

import app.common.EventTracker
import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.OpenNotificationSettingPopupBinding
import razerdp.basepopup.BasePopupWindow
import ui.view.ClickUtils

class OpenNotificationSettingPopup(context: Context, val type: Int) :
    BasePopupWindow(context) {

    init {
        // Taps outside do not close the popup, so only the close or open button ends it.
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)

        setContentView(R.layout.open_notification_setting_popup)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = OpenNotificationSettingPopupBinding.bind(contentView)
        // Any type other than 1, such as 0 or 2, gets the second background.
        binding.ivBg.setImageResource(if (type == 1) R.drawable.bg_notification_setting_1 else R.drawable.bg_notification_setting_2)
        ClickUtils.setDebouncedClickDefault(binding.ivClose, this::onCloseClick)
        ClickUtils.setDebouncedClickDefault(binding.btnOpenSettings, this::onOpenClick)
    }

    private fun onCloseClick(view: View) {
        if(type == 1){
            EventTracker.trackEvent("calendar_notifications_pop_up_close")
        }else{
            EventTracker.trackEvent("remind_notifications_pop_up_close")
        }
        dismiss()
    }

    private fun onOpenClick(view: View) {
        if(type == 1){
            EventTracker.trackEvent("calendar_notifications_pop_up_open")
        }else{
            EventTracker.trackEvent("remind_notifications_pop_up_open")
        }
        // The event is tracked and the popup dismissed before AppUtils.launchAppDetailsSettings() is called.
        dismiss()
        AppUtils.launchAppDetailsSettings()
    }
}
