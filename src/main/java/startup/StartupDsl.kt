/*
 * Collects task links in one shared map, then graph hands a manager the heads and a copy of those
 * links and clears the map for the next graph. The other functions set one option on a manager and
 * return it, so calls can chain.
 */
package startup

import taskgraph.TaskGraph

/** Builds and starts the startup graph of a [StartupManager]. */
object StartupDsl {
    private val links = LinkedHashMap<String, MutableList<String>>()

    /** Links the tasks into a chain, each after the one before it, and gives the chain's head. */
    @Synchronized
    fun linkTasks(vararg ids: String): String {
        // linkTasks("a", "b", "c") adds b under a and c under b, then returns "a"; at least one id
        // is needed for ids[0].
        for (i in 1 until ids.size) {
            links.getOrPut(ids[i - 1]) { ArrayList() }.add(ids[i])
        }
        return ids[0]
    }

    fun debuggable(manager: StartupManager, block: () -> Boolean): StartupManager =
        manager.also { it.debuggable = block() }

    fun taskFactory(manager: StartupManager, block: () -> TaskGraph.TaskFactory): StartupManager =
        manager.also { it.taskFactory = block() }

    /** The tasks that [start] waits for before it returns. */
    fun anchors(manager: StartupManager, block: () -> Array<String?>): StartupManager =
        manager.also { it.anchors = block().filterNotNull().toSet() }

    /** The heads of the graph; the links made while [block] runs are the graph's edges. */
    fun graph(manager: StartupManager, block: () -> Array<String?>): StartupManager {
        val heads = block().filterNotNull()
        synchronized(this) {
            manager.setGraph(heads, links.mapValues { it.value.toList() })
            links.clear()
        }
        return manager
    }

    fun start(manager: StartupManager) = manager.start()
}
