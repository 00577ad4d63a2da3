/*
 * Activity bound to the navigation map layout; its onPageViewCreated does nothing, so the screen
 * shows only what the layout declares.
 */
package com.sollevik.calendar.module.fishingpond.map

import android.os.Bundle
import com.sollevik.calendar.databinding.MapNavigationLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity

class FishPondNavigationMapActivity: BaseV2Activity<MapNavigationLayoutBinding>() {
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
    }
}
