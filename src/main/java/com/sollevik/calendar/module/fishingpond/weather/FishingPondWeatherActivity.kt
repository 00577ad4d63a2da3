/*
 * Supplies fishingpond_graph as the navigation graph id that BaseNavHostActivity requests.
 */
package com.sollevik.calendar.module.fishingpond.weather

import com.sollevik.calendar.R
import com.sollevik.calendar.lib.base.BaseNavHostActivity

class FishingPondWeatherActivity : BaseNavHostActivity() {
    override fun getNavGraphId(): Int = R.navigation.fishingpond_graph

}
