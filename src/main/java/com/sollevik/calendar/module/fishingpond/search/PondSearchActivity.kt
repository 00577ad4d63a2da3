/*
 * Hosts the pond search screens through the pond_search_graph navigation graph.
 */
package com.sollevik.calendar.module.fishingpond.search

import com.sollevik.calendar.R
import com.sollevik.calendar.lib.base.BaseNavHostActivity

class PondSearchActivity : BaseNavHostActivity() {
    override fun getNavGraphId(): Int = R.navigation.pond_search_graph

}
