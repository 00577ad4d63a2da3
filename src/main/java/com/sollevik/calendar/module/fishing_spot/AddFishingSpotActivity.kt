/*
 * Declares an activity bound to FishingSpotAddBinding whose page-creation hook adds no setup of
 * its own.
 */
package com.sollevik.calendar.module.fishing_spot

import android.os.Bundle
import com.sollevik.calendar.databinding.FishingSpotAddBinding
import com.sollevik.calendar.lib.base.BaseV2Activity

class AddFishingSpotActivity : BaseV2Activity<FishingSpotAddBinding>() {
    override fun onPageViewCreated(savedInstanceState: Bundle?) {

    }
}
