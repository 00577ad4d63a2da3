/*
 * Forwards the library's handler callback unchanged to handle. Subclasses implement that one
 * method, which receives the page's data string and the callback it was given.
 */
package app.jsbridge

import android.content.Context
import com.smallbuer.jsbridge.core.BridgeHandler
import com.smallbuer.jsbridge.core.CallBackFunction

/**
 * Base of every handler registered with Bridge: the page's call arrives in [handle].
 */
abstract class JsBridgeHandler : BridgeHandler() {

    abstract fun handle(context: Context, data: String, callBackFunction: CallBackFunction)

    override fun handler(context: Context, data: String, function: CallBackFunction) {
        handle(context, data, function)
    }
}
