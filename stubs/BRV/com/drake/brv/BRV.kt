// Stand-in for BRV (com.github.liangjingkanji:BRV), which is not served: the library's settings.
package com.drake.brv

object BRV {
    /** The data-binding variable id an item's model is set under; -1 sets none. */
    var modelId = -1
}
