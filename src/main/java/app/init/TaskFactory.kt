/*
 * Turns a startup task name into a new InitTask for callers that use the TaskProvider interface.
 * Each call builds a fresh task instance, and the accepted names are fixed by the branches below.
 */
package app.init

import task.InitTask
import app.startup.TaskProvider
import app.startup.tasks.AdTask
import app.startup.tasks.BaiduMapTask
import app.startup.tasks.BasicConfigTask
import app.startup.tasks.BuglyTask
import app.startup.tasks.DatabaseTask
import app.startup.tasks.ImageLoaderTask
import app.startup.tasks.RouterTask
import app.startup.tasks.UmengTask
import app.startup.tasks.WebViewTask
import com.sollevik.calendar.common.init.tasks.BasicNetworkingInitTask
import com.sollevik.calendar.common.init.tasks.PushInitTask

/**
 * A singleton that keeps no state between calls. The commented list below matches the names that
 * createTask accepts.
 */
object TaskFactory : TaskProvider {

    // TASK_AROUTER, TASK_BAIDU_MAP, TASK_BUGLY, TASK_UMENG,
    // TASK_NETWORKING, TASK_PUSH, TASK_AD, TASK_WEB_VIEW, TASK_BASIC_CONFIG, TASK_IMAGE_LOADER, TASK_DATABASE

    override fun createTask(taskName: String): InitTask {
        // Matching is exact and case-sensitive: "TASK_BUGLY" yields a BuglyTask, while
        // "task_bugly" or an empty name falls to else and throws IllegalArgumentException with no
        // message.
        return when (taskName) {
            "TASK_AROUTER" -> RouterTask()
            "TASK_BAIDU_MAP" -> BaiduMapTask()
            "TASK_BUGLY" -> BuglyTask()
            "TASK_UMENG" -> UmengTask()
            "TASK_NETWORKING" -> BasicNetworkingInitTask()
            "TASK_PUSH" -> PushInitTask()
            "TASK_AD" -> AdTask()
            "TASK_WEB_VIEW" -> WebViewTask()
            "TASK_BASIC_CONFIG" -> BasicConfigTask()
            "TASK_IMAGE_LOADER" -> ImageLoaderTask()
            "TASK_DATABASE" -> DatabaseTask()
            else -> throw IllegalArgumentException()
        }
    }

}
