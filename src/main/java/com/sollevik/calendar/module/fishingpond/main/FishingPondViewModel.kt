/*
 * Decides whether the fishing-pond page should reload by comparing the time since the last
 * recorded refresh with a configured interval in seconds.
 */
package com.sollevik.calendar.module.fishingpond.main

import androidx.lifecycle.ViewModel
import com.sollevik.calendar.common.config.AppInitConfig
import app.common.PageRefreshListener

class FishingPondViewModel: ViewModel() {

    var lastRefreshTime: Long = 0

    fun refreshIfStale(pageRefresh: PageRefreshListener) {
        val now = System.currentTimeMillis()
        val refreshSec = AppInitConfig.loadInitInfo().refresh_time?.ponds ?: 0
        // Nothing fires before markRefreshed has run once, or when the interval is missing or
        // zero; with an interval of 60 seconds, the listener fires once more than 60000 ms have
        // passed.
        if (refreshSec > 0 && lastRefreshTime > 0
            && now - lastRefreshTime > refreshSec * 1000
        ) {
            pageRefresh.onPageRefresh()
        }
    }

    fun markRefreshed() {
        lastRefreshTime = System.currentTimeMillis()
    }
}
