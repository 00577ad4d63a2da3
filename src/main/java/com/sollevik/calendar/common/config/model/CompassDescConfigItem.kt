/*
 * Pairs a type and name with description text, each empty by default.
 */
package com.sollevik.calendar.common.config.model

import androidx.annotation.Keep

@Keep
data class CompassDescConfigItem(
    val type: String = "",
    val name: String = "",
    val desc: String = "" //描述
)
