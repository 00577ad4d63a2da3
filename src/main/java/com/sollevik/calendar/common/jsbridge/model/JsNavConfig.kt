/*
 * Carries a single non-null title; @Keep stops shrinking tools from renaming or removing the
 * class.
 */
package com.sollevik.calendar.common.jsbridge.model

import androidx.annotation.Keep

@Keep
data class JsNavConfig(
    val title: String
)
