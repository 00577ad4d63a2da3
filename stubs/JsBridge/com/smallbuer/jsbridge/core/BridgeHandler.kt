// Stand-in for smallbuer JsBridge (com.smallbuer.jsbridge.core), not served: a native handler the page calls by name.
package com.smallbuer.jsbridge.core

import android.content.Context

abstract class BridgeHandler {
    abstract fun handler(context: Context, data: String, function: CallBackFunction)
}
