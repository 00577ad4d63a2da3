/*
 * Waits 500 ms, then lets ShowSwitchCalendarWeatherPopup decide whether to show its popup over the
 * host activity.
 */
package com.sollevik.calendar.module.perpetual_calendar

import kotlinx.coroutines.delay

internal suspend fun PerpetualCalendarHomeFragment.showSwitchPopupAfterDelay() {
    delay(500L)
    ShowSwitchCalendarWeatherPopup.showIfNeeded(requireActivity())
}
