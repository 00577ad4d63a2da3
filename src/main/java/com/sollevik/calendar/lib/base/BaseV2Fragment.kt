/*
 * Fragment base whose app bar is a CustomAppbarLayout built on the host activity, with the back
 * button calling that activity's onBackPressed.
 */
package com.sollevik.calendar.lib.base

import android.view.View
import androidx.viewbinding.ViewBinding

abstract class BaseV2Fragment<VB : ViewBinding> : BaseV2AbstractFragment<VB, CustomAppbarLayout>() {

    override fun onCreateAppBarView(): View? {
        return CustomAppbarLayout(requireActivity()).apply {
            setOnClickBackListener(View.OnClickListener { view -> requireActivity().onBackPressed() })
        }
    }

}
