/*
 * Yields the host activity's default ViewModel factory, read afresh on every invoke;
 * requireActivity throws when the fragment is not attached.
 */
package com.sollevik.calendar.module.perpetual_calendar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
