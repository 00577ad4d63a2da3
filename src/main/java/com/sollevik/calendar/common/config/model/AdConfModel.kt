/*
 * Holds a single start_screen string, which is empty unless one is supplied.
 */
package com.sollevik.calendar.common.config.model

import androidx.annotation.Keep

@Keep
class AdConfModel(
    val start_screen: String = ""
)
