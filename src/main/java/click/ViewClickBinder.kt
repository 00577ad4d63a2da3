/*
 * Helpers that attach click listeners which throttle taps through DebouncedClickListener. It also
 * holds a base listener that counts rapid successive taps and fires once a set count is reached.
 */
package click

import android.view.View
import app.statelayout.DebouncedClickListener

/**
 * Binds click listeners that drop taps coming within the interval after an accepted one.
 */
object ViewClickBinder {

    fun bindDebouncedClick(view: View, intervalMillis: Long, listener: View.OnClickListener) {
        // The listener is wrapped, not passed on, so each call makes a new DebouncedClickListener
        // with its own timing.
        view.setOnClickListener(DebouncedClickListener(intervalMillis) { listener.onClick(it) })
    }

    /**
     * Each view keeps its own interval, so a tap on one does not block the others.
     */
    fun bindDebouncedClicks(views: Array<View>, intervalMillis: Long, listener: View.OnClickListener) {
        views.forEach { bindDebouncedClick(it, intervalMillis, listener) }
    }

    /**
     * Counts quick successive clicks: each click that follows the previous one within
     * [CLICK_GAP_MILLIS] adds one; reaching [triggerCount] calls [onTriggered] and starts over.
     */
    abstract class MultiClickListener(private val triggerCount: Int) : View.OnClickListener {
        private var clickCount = 0
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val now = System.currentTimeMillis()
            // With triggerCount 3, three taps 300 ms apart count 1, 2 and 3, and then call
            // onTriggered. A gap over 500 ms starts again at 1. The first click is measured
            // against 0, so it always counts as 1.
            clickCount = if (now - lastClickTime <= CLICK_GAP_MILLIS) clickCount + 1 else 1
            lastClickTime = now
            if (clickCount >= triggerCount) {
                clickCount = 0
                onTriggered(v)
            } else {
                onCountedClick(v, clickCount)
            }
        }

        abstract fun onTriggered(view: View?)

        abstract fun onCountedClick(view: View?, value: Int)
    }

    private const val CLICK_GAP_MILLIS = 500L
}
