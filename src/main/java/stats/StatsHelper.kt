/*
 * Sends an event named app_stats_ plus the type, so type 1 gives app_stats_1.
 */
package stats

import app.common.EventTracker

/** Reports a usage event of the given type (1: the main screen opened) to analytics. */
object StatsHelper {
    fun report(type: Int) {
        EventTracker.trackEvent("app_stats_$type")
    }
}
