/*
 * Runs app startup. PrivacySentry privacy calls and activity callback registration come first. A
 * task graph is then built through StartupDsl and launched on the StartupManager singleton. The
 * TASK_* strings name the tasks, defaultTasks() links them, and start() marks three of them as
 * anchors before starting.
 */
package com.sollevik.calendar.common.init

import com.sollevik.calendar.App
import com.yl.lib.sentry.hook.PrivacySentry
import app.init.TaskFactory as AppTaskCreator
import startup.StartupDsl
import startup.StartupManager
import taskgraph.TaskGraph

object AppInit {
    const val TASK_BASIC_CONFIG: String = "TASK_BASIC_CONFIG"      // 基本配置
    const val TASK_NETWORKING: String = "TASK_NETWORKING"          // 网络
    const val TASK_AROUTER: String = "TASK_AROUTER"                // 路由
    const val TASK_WEB_VIEW: String = "TASK_WEB_VIEW"              // WebView
    const val TASK_IMAGE_LOADER: String = "TASK_IMAGE_LOADER"      // 图片加载
    const val TASK_DATABASE: String = "TASK_DATABASE"              // 数据库
    const val TASK_UMENG: String = "TASK_UMENG"                    // 友盟分析
    const val TASK_BUGLY: String = "TASK_BUGLY"                    // Bugly
    const val TASK_PUSH: String = "TASK_PUSH"                      // 推送
    const val TASK_BAIDU_MAP: String = "TASK_BAIDU_MAP"            // 百度地图

    /**
     * Links all ten tasks through two nested StartupDsl.linkTasks calls: networking through web
     * view, plus an inner call for the other six. It returns only TASK_NETWORKING for the graph.
     */
    private fun defaultTasks(): Array<String?> {
        StartupDsl.linkTasks(TASK_NETWORKING, TASK_AROUTER, TASK_IMAGE_LOADER, TASK_WEB_VIEW, StartupDsl.linkTasks(TASK_BASIC_CONFIG, TASK_DATABASE, TASK_BUGLY, TASK_PUSH, TASK_UMENG, TASK_BAIDU_MAP))
        return arrayOf<String?>(TASK_NETWORKING)
    }

    /**
     * 启动初始化
     */
    fun start() {
        // App.registerActivityCallbacks() must stay between these two calls.
        PrivacySentry.Privacy.updatePrivacyShow()
        //初始化
        App.registerActivityCallbacks()
        PrivacySentry.Privacy.closeVisitorModel()

        // Read it inside out: debug is off, tasks are created by AppTaskCreator, three tasks are
        // anchors, and the graph comes from defaultTasks().
        StartupDsl.start(StartupDsl.graph(StartupDsl.anchors(StartupDsl.taskFactory(StartupDsl.debuggable(StartupManager.getInstance()) {
            false
        }) {
            TaskGraph.TaskFactory(AppTaskCreator)
        }) {
            arrayOf<String?>(TASK_AROUTER, TASK_BASIC_CONFIG, TASK_PUSH)
        }) {
            defaultTasks()
        })
    }
}
