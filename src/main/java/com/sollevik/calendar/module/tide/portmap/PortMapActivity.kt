/*
 * Declares a screen for its bound layout whose view-created hook does no setup work.
 */
package com.sollevik.calendar.module.tide.portmap

import android.os.Bundle
import com.sollevik.calendar.databinding.ActivityPortMapBinding
import com.sollevik.calendar.lib.base.BaseV2Activity

class PortMapActivity : BaseV2Activity<ActivityPortMapBinding>() {
    override fun onPageViewCreated(savedInstanceState: Bundle?) {

    }
}
