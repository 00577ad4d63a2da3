/*
 * Turns a startup task's name into its InitTask; implementations decide which names exist.
 */
package app.startup

import task.InitTask

/** Creates the startup task of a given name. */
interface TaskProvider {
    fun createTask(taskName: String): InitTask
}
