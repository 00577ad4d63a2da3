/*
 * Groups an int and three string settings, each defaulting to zero or empty.
 */
package com.sollevik.calendar.common.config.model

import androidx.annotation.Keep

@Keep
class CommonConf(
    val false_start: Int = 0,
    val share_qrcode: String = "",
    val region_code: String = "",
    val hide_fs_channels: String = ""
)
