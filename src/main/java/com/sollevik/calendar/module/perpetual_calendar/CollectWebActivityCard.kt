/*
 * Collects the web-activity-card setting flow, toggling the fragment's card visibility on each
 * emission.
 */
package com.sollevik.calendar.module.perpetual_calendar

import app.common.AppSettings

internal suspend fun PerpetualCalendarHomeFragment.collectWebActivityCard() {
    AppSettings.getWebActivityCardFlow().collect(WebActivityCardCollector(this))
}
