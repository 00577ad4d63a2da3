/*
 * Activity that uses the search map layout through its base class and adds no setup in
 * onPageViewCreated.
 */
package com.sollevik.calendar.module.fishingpond.poi_search

import android.os.Bundle
import com.sollevik.calendar.databinding.FpSearchMapActivityBinding
import com.sollevik.calendar.lib.base.BaseV2Activity

class FishingPondMapActivity: BaseV2Activity<FpSearchMapActivityBinding>() {
    override fun onPageViewCreated(savedInstanceState: Bundle?) {

    }
}
