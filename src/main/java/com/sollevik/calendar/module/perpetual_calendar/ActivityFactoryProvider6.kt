/*
 * Returns the host activity's default view model factory, read on each call rather than at
 * construction.
 */
package com.sollevik.calendar.module.perpetual_calendar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider6(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    /**
     * Throws IllegalStateException while the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
