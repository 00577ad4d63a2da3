/*
 * Returns the host activity's view model store, read on each call, so models kept there are shared
 * with the activity.
 */
package com.sollevik.calendar.module.perpetual_calendar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider4(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
