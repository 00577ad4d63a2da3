/*
 * start counts, for each task reachable from the heads, the links pointing at it and dispatches
 * the tasks with none; execute then lowers each child's count and dispatches the children that
 * reach zero. Sync tasks wait in syncQueue and run on the caller's thread until every anchor has
 * finished, and after that go to the main looper. The counts and sets are shared across threads
 * under lock.
 */
package startup

import android.os.Handler
import android.os.Looper
import android.util.Log
import task.InitTask
import taskgraph.TaskGraph
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

/**
 * Runs a startup graph: each task once all its parents have finished, async tasks on a pool and the
 * others on the thread that calls [start]. [start] returns once the anchor tasks have finished; sync
 * tasks that become ready after that run on the main thread.
 */
class StartupManager private constructor() {
    var debuggable = false
    var taskFactory: TaskGraph.TaskFactory? = null
    var anchors: Set<String> = emptySet()
    private var heads: List<String> = emptyList()
    private var children: Map<String, List<String>> = emptyMap()
    private val pending = HashMap<String, Int>()
    private val finished = HashSet<String>()
    private val syncQueue = LinkedBlockingQueue<InitTask>()
    private val pool = Executors.newCachedThreadPool()
    private var waiting = true
    private val lock = Object()

    fun setGraph(heads: List<String>, children: Map<String, List<String>>) {
        this.heads = heads
        this.children = children
    }

    fun start() {
        val factory = requireNotNull(taskFactory)
        synchronized(lock) {
            val reachable = LinkedHashSet<String>()
            fun visit(id: String) {
                if (reachable.add(id)) children[id].orEmpty().forEach(::visit)
            }
            heads.forEach(::visit)
            reachable.forEach { pending[it] = 0 }
            // With links a→b, a→c, b→d and c→d, d starts at 2 and is dispatched only after both b
            // and c finish; a repeated link counts twice and is also released twice.
            reachable.forEach { id -> children[id].orEmpty().forEach { pending[it] = pending.getValue(it) + 1 } }
            reachable.filter { pending[it] == 0 }.forEach { dispatch(factory.getTask(it)) }
        }
        while (true) {
            synchronized(lock) {
                if (finished.containsAll(anchors)) {
                    waiting = false
                    syncQueue.forEach { post(it) }
                    syncQueue.clear()
                    return
                }
            }
            // The timed poll lets the anchor check run again even when no sync task is queued, for
            // example while async anchors finish on the pool.
            syncQueue.poll(50, java.util.concurrent.TimeUnit.MILLISECONDS)?.let { execute(it) }
        }
    }

    private fun dispatch(task: InitTask) {
        when {
            task.isAsync -> pool.execute { execute(task) }
            waiting -> syncQueue.add(task)
            else -> post(task)
        }
    }

    private fun post(task: InitTask) {
        Handler(Looper.getMainLooper()).post { execute(task) }
    }

    private fun execute(task: InitTask) {
        val begin = System.currentTimeMillis()
        // The finally block records the task and releases its children even when run throws; the
        // exception still propagates afterwards.
        try {
            task.run(task.id)
        } finally {
            if (debuggable) Log.d("Startup", "${task.id} took ${System.currentTimeMillis() - begin} ms")
            synchronized(lock) {
                finished.add(task.id)
                children[task.id].orEmpty().forEach { child ->
                    val left = pending.getValue(child) - 1
                    pending[child] = left
                    if (left == 0) dispatch(taskFactory!!.getTask(child))
                }
            }
        }
    }

    companion object {
        /**
         * Each call builds a new manager with its own thread pool.
         */
        @JvmStatic
        fun getInstance() = StartupManager()
    }
}
