/*
 * Sends the login_success event through EventTracker.
 */
package tracker

import app.common.EventTracker

/** Records a successful login in analytics. */
object LoginTracker {
    fun track() {
        EventTracker.trackEvent("login_success")
    }
}
