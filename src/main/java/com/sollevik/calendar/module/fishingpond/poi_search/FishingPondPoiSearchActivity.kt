/*
 * Activity for the POI search layout; its onPageViewCreated hook is empty, so the screen comes
 * from the base class and the layout.
 */
package com.sollevik.calendar.module.fishingpond.poi_search

import android.os.Bundle
import com.sollevik.calendar.databinding.FpPoiSearchaActivityBinding
import com.sollevik.calendar.lib.base.BaseV2Activity

class FishingPondPoiSearchActivity: BaseV2Activity<FpPoiSearchaActivityBinding>() {
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
    }
}
