// Stand-in for smallbuer JsBridge (com.smallbuer.jsbridge.core), not served: the global registry of named handlers.
package com.smallbuer.jsbridge.core

import android.util.Log

object Bridge {
    internal val handlers = HashMap<String, BridgeHandler>()
    private var log = false

    @JvmStatic
    fun openLog() {
        log = true
    }

    @JvmStatic
    fun registerHandler(name: String, handler: BridgeHandler) {
        handlers[name] = handler
    }

    internal fun log(message: String) {
        if (log) Log.d("JsBridge", message)
    }
}
