/*
 * Creates the ad task and runs it at once on the calling thread, outside StartupManager.
 */
package startup

import app.init.TaskFactory

/**
 * Startup work left out of the init graph, run on the main thread once the main screen shows: the
 * ad SDK task (TASK_AD), which starts only on the main thread.
 */
object StartupHelper {
    fun run() {
        TaskFactory.createTask("TASK_AD").run("TASK_AD")
    }
}
