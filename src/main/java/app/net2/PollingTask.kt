/*
 * Abstract periodic job run through execute with a TaskState; interval defaults to 500.
 */
package app.net2

import app.task.TaskState

abstract class PollingTask(var interval: Long = 500) {

    abstract fun execute(task: TaskState)

    var lastTime: Long = 0L

    var delay: Long = 0L
}
