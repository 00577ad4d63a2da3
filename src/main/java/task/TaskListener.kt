package task


/**
 *
 * @className: TaskListener
 * @packageName: task
 * @description: 任务的监听者
 *
 */
interface TaskListener {
    /**
     * Lifecycle callbacks for an InitTask; each receives the task concerned.
     */
    fun onRelease(task: InitTask)
    fun onFinish(task: InitTask)
    fun onRunning(task: InitTask)
    fun onStart(task: InitTask)
}
