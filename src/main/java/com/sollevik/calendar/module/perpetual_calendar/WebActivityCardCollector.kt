/*
 * Shows or hides the fragment's web activity card to match each emitted flag, passing the host
 * activity along to updateVisibility.
 */
package com.sollevik.calendar.module.perpetual_calendar

import kotlinx.coroutines.flow.FlowCollector

class WebActivityCardCollector(
    private val fragment: PerpetualCalendarHomeFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        showWebActivityCard(value)
    }

    private suspend fun showWebActivityCard(visible: Boolean) {
        fragment.binding.webActivityCardView.updateVisibility(fragment.requireActivity(), visible)
    }
}
