/*
 * Startup task that registers the web bridge handlers through BridgeRegistry.
 */
package app.startup.tasks

import app.jsbridge.BridgeRegistry
import task.InitTask

/**
 * Title: WebView
 * <p>
 *
 */
class WebViewTask : InitTask("TASK_WEB_VIEW", true) {
    override fun run(name: String) {
        BridgeRegistry.registerHandlers()// 注册web桥接处理程序
    }
}
