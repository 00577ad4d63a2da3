/*
 * Holds a scheme and a type as nullable, mutable fields, so an empty instance can be built first
 * and filled in later.
 */
package com.sollevik.calendar.common.jsbridge.model

import androidx.annotation.Keep

@Keep
class JsJumpConfig {
    var scheme: String? = null
    var type: String? = null
}
