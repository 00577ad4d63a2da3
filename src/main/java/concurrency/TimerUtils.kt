/*
 * Kotlin wrappers around java.util.Timer that turn a lambda into a TimerTask and schedule it. The
 * factory functions create a new Timer, which has its own background thread, and return it. The
 * Timer extensions schedule on an existing timer and return the task, so it can be cancelled on
 * its own. The "Rate" variants use scheduleAtFixedRate, timing runs from the first scheduled start
 * and catching up after delays; the others use schedule, timing each run from the previous actual
 * run.
 */
package concurrency

import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * PublishedApi lets the public inline functions below call this internal function, since their
 * bodies are inlined into callers' code.
 */
@PublishedApi
internal fun newTimer(name: String?, daemon: Boolean): Timer = if (name == null) Timer(daemon) else Timer(name, daemon)

/**
 * A non-daemon timer keeps the JVM alive until cancel is called on the returned Timer, and Timer
 * rejects a non-positive period with IllegalArgumentException.
 */
inline fun fixedRateTimer(
    name: String? = null,
    daemon: Boolean = false,
    initialDelay: Long = 0L,
    period: Long, crossinline action: TimerTask.() -> Unit
): Timer = newTimer(name, daemon).apply { scheduleAtFixedRate(timerTask(action), initialDelay, period) }

inline fun fixedRateTimerAt(
    name: String? = null,
    daemon: Boolean = false,
    startAt: Date,
    period: Long,
    crossinline action: TimerTask.() -> Unit
): Timer = newTimer(name, daemon).apply { scheduleAtFixedRate(timerTask(action), startAt, period) }

inline fun Timer.scheduleTask(
    delay: Long,
    period: Long,
    crossinline action: TimerTask.() -> Unit
): TimerTask = timerTask(action).also { schedule(it, delay, period) }

inline fun Timer.scheduleOnceTask(
    delay: Long, crossinline action: TimerTask.() -> Unit
): TimerTask = timerTask(action).also { schedule(it, delay) }

inline fun Timer.scheduleAtTask(
    time: Date,
    period: Long,
    crossinline action: TimerTask.() -> Unit
): TimerTask = timerTask(action).also { schedule(it, time, period) }

inline fun Timer.scheduleOnceAtTask(
    time: Date, crossinline action: TimerTask.() -> Unit
): TimerTask = timerTask(action).also { schedule(it, time) }

inline fun Timer.scheduleRateTask(
    delay: Long,
    period: Long,
    crossinline action: TimerTask.() -> Unit
): TimerTask = timerTask(action).also { scheduleAtFixedRate(it, delay, period) }

inline fun Timer.scheduleRateAtTask(
    time: Date,
    period: Long,
    crossinline action: TimerTask.() -> Unit
): TimerTask = timerTask(action).also { scheduleAtFixedRate(it, time, period) }

inline fun repeatingTimer(name: String? = null, daemon: Boolean = false, delay: Long = 0L, period: Long, crossinline action: TimerTask.() -> Unit) =
        newTimer(name, daemon).apply { schedule(timerTask(action), delay, period) }

inline fun repeatingTimerAt(name: String? = null, daemon: Boolean = false, startAt: Date, period: Long, crossinline action: TimerTask.() -> Unit) =
        newTimer(name, daemon).apply { schedule(timerTask(action), startAt, period) }

/**
 * crossinline is needed because action is called from run of an anonymous object, where a
 * non-local return is impossible.
 */
inline fun timerTask(crossinline action: TimerTask.() -> Unit): TimerTask {
    return object : TimerTask() {
        override fun run() = action()
    }
}
