/*
 * Carries a banner's width, height and id, each with an empty default.
 */
package com.sollevik.calendar.common.ttad.banner

import androidx.annotation.Keep

@Keep
class TTAdBannerModel(
    val width: Int = 0,
    val height: Int = 0,
    val id: String = ""
)
