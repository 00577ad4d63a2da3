// Stand-in for BRV's global settings (com.drake.brv.utils.BRV of com.github.liangjingkanji:BRV): the
// data-binding variable each item's model is bound to.
package com.drake.brv.utils

object BRV {
    /** The variable id (BR.m) an item layout's data binding gets its model under; -1 binds none. */
    var modelId: Int = -1
}
