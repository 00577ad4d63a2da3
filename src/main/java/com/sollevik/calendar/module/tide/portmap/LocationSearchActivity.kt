/*
 * Declares a screen bound to its generated layout binding that does nothing once its view is
 * created.
 */
package com.sollevik.calendar.module.tide.portmap

import android.os.Bundle
import com.sollevik.calendar.databinding.ActivityLocationSearchBinding
import com.sollevik.calendar.lib.base.BaseV2Activity

class LocationSearchActivity : BaseV2Activity<ActivityLocationSearchBinding>() {
    override fun onPageViewCreated(savedInstanceState: Bundle?) = Unit
}
