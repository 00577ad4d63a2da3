/*
 * Implements TaskListener by forwarding each task event to an optional lambda, so a caller can
 * handle only the events it needs. Events with no lambda set are ignored. Lambdas can be set
 * through the properties or through the same-named one-argument functions.
 */
package task


/**
 *
 * @className: TaskCallbacks
 * @packageName: task
 *
 */
class TaskCallbacks: TaskListener {
    var onStart: ((InitTask) -> Unit)? = null
    var onRunning: ((InitTask) -> Unit)? = null
    var onFinish: ((InitTask) -> Unit)? = null
    var onRelease: ((InitTask) -> Unit)? = null
    override fun onRelease(task: InitTask) {
        onRelease?.invoke(task)
    }

    override fun onFinish(task: InitTask) {
        onFinish?.invoke(task)
    }

    override fun onRunning(task: InitTask) {
        onRunning?.invoke(task)
    }

    override fun onStart(task: InitTask) {
        onStart?.invoke(task)
    }

    /**
     * These overloads take a lambda and only store it. The overrides above take an InitTask and
     * fire the stored lambda.
     */
    fun onFinish(onFinish: (InitTask) -> Unit) {
        this.onFinish = onFinish
    }

    fun onRelease(onRelease: (InitTask) -> Unit) {
        this.onRelease = onRelease
    }

    fun onRunning(onRunning: (InitTask) -> Unit) {
        this.onRunning = onRunning
    }

    fun onStart(onStart: (InitTask) -> Unit) {
        this.onStart = onStart
    }
}
