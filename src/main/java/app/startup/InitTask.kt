package app.startup

/** A start-up task: [id] names it, [isAsync] runs it off the main thread. */
abstract class InitTask(val id: String, val isAsync: Boolean = false) {
    abstract fun run(name: String)
}
