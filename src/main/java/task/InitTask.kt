/*
 * StartupManager calls run with the task's own id as the name.
 */
package task

/**
 * A task of the startup graph that [com.sollevik.calendar.common.init.AppInit] builds: it is named by
 * [id] and runs once all the tasks linked before it have finished, on the startup pool when [isAsync],
 * else on the thread that starts the graph.
 */
abstract class InitTask(val id: String, val isAsync: Boolean = false) {
    abstract fun run(name: String)
}
