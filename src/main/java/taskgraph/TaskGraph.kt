/*
 * Caches each task by name so the manager gets the same InitTask every time; the lock keeps pool
 * threads from creating one name twice.
 */
package taskgraph

import app.startup.TaskProvider
import task.InitTask

object TaskGraph {

    /** Gives each task of the graph once, created by name through [provider]. */
    class TaskFactory(private val provider: TaskProvider) {
        private val tasks = HashMap<String, InitTask>()

        @Synchronized
        fun getTask(name: String): InitTask = tasks.getOrPut(name) { provider.createTask(name) }
    }
}
