/*
 * Pairs a pay id with a Gson JsonObject; because both have defaults, the class can also be built
 * with no arguments.
 */
package com.sollevik.calendar.common.jsbridge.model

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
data class JsPayConfig(
    val payId: String = "",
    val payData: JsonObject = JsonObject()
)
