// Stand-in for smallbuer JsBridge (com.smallbuer.jsbridge.core), not served: the answer a handler gives to the page.
package com.smallbuer.jsbridge.core

fun interface CallBackFunction {
    fun onCallBack(data: String?)
}
