/*
 * Forwards an option chosen in JiriOptionsPopup to the fragment's onJiriOptionChecked, always
 * passing true as the second argument.
 */
package com.sollevik.calendar.module.perpetual_calendar

import com.sollevik.calendar.common.config.model.JiriFilterModel
import com.sollevik.calendar.module.perpetual_calendar.jiri.JiriOptionsPopup

class OptionCheckedListener(private val fragment: PerpetualCalendarHomeFragment) : JiriOptionsPopup.OptionSelectedListener {

    override fun onOptionSelected(item: JiriFilterModel) {
        fragment.onJiriOptionChecked(item, true)
    }

}
