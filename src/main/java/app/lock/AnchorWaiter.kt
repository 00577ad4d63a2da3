/*
 * Builds a task named after the awaited task's id plus _waiter; it binds that id to an AnchorLock
 * when created and releases the lock when executed.
 */
package app.lock

import app.task.InitTask

/**
 * 锚点等待器，用于处理任务链路中的锁依赖释放逻辑。
 * 创建时将被等待任务的 id 绑定到锚点锁，执行时释放该锁。
 */
class AnchorWaiter(
    wait: InitTask,
    lockableAnchor: AnchorLock
) : InitTask(wait.id + "_waiter", true) {

    private val anchor: AnchorLock = lockableAnchor.also {
        it.bindWaiter(wait.id)
    }

    /**
     * 任务执行节点，此处触发锁的释放。
     */
    override fun execute(name: String) {
        anchor.release()
    }

    /**
     * 返回关联锚点的锁定状态。
     */
    fun hasLockedAnchor(): Boolean = anchor.lockState
}
