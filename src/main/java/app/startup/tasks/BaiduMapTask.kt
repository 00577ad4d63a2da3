/*
 * Startup task whose run body is empty, so running it changes nothing.
 */
package app.startup.tasks

import task.InitTask

/**
 * Title: 百度地图
 * <p>
 *
 */
class BaiduMapTask : InitTask("TASK_BAIDU_MAP", false) {
    override fun run(name: String) {
    }
}
