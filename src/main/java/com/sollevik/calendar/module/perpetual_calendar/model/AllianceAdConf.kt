/*
 * Pairs banner and feed ad settings; each defaults to a new TTAdBannerModel, so neither is null.
 */
package com.sollevik.calendar.module.perpetual_calendar.model

import androidx.annotation.Keep
import com.sollevik.calendar.common.ttad.banner.TTAdBannerModel

@Keep
class AllianceAdConf(
    val banner: TTAdBannerModel = TTAdBannerModel(),
    val feed: TTAdBannerModel = TTAdBannerModel(),
)
