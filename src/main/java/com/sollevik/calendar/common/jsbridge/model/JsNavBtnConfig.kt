/*
 * Four non-null strings describe one navigation button: its title, scheme, color and icon.
 */
package com.sollevik.calendar.common.jsbridge.model

import androidx.annotation.Keep

@Keep
data class JsNavBtnConfig(
    val title: String,
    val scheme: String,
    val color: String,
    val icon: String
)
