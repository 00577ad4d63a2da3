/*
 * Helpers for lazily filling a ThreadLocal per thread and for building a configurable Thread.
 */
package concurrency

inline fun <T : Any> ThreadLocal<T>.getOrInit(default: () -> T): T {
    var value = get()
    // default runs only when this thread's value is null, and its result is stored so later calls
    // on this thread reuse it.
    if (value == null) {
        value = default()
        set(value)
    }
    return value
}

fun newThread(
        start: Boolean = true,
        isDaemon: Boolean = false,
        contextClassLoader: ClassLoader? = null,
        name: String? = null,
        priority: Int = -1,
        block: () -> Unit
): Thread {
    val thread = object : Thread() { override fun run() = block() }
    if (isDaemon) thread.isDaemon = true
    // Only positive priorities are applied, so the default -1 keeps the inherited priority;
    // likewise isDaemon false leaves the inherited daemon status as is.
    if (priority > 0) thread.priority = priority
    if (name != null) thread.name = name
    if (contextClassLoader != null) thread.contextClassLoader = contextClassLoader
    if (start) thread.start()
    return thread
}
