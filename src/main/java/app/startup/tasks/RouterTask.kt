/*
 * Startup task that initializes ARouter with the application context so later route lookups can
 * resolve.
 */
package app.startup.tasks

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import task.InitTask

/**
 * Title: 路由初始化
 * <p>
 *
 */
class RouterTask : InitTask("TASK_AROUTER", true) {
    override fun run(name: String) {
        ARouter.init(Utils.getApp())
    }
}
