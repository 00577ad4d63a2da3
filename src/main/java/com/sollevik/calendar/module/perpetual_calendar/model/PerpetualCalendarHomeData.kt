/*
 * Holds the perpetual calendar home payload: two tool lists, feed tabs, a page of feeds, ad
 * settings, an ad card and a floating block. Every field has a default, so each class can be built
 * with no arguments.
 */
package com.sollevik.calendar.module.perpetual_calendar.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.sollevik.calendar.common.model.WebActivityCardModel
import kotlinx.parcelize.Parcelize

@Keep
data class PerpetualCalendarHomeData(
    val almanac_tools: List<ToolItem> = emptyList(),
    val fish_tools: List<ToolItem> = emptyList(),
    val feed_tabs: List<Tab> = emptyList(),
    val feeds: Feeds = Feeds(),
    val alliance_ad_conf: AllianceAdConf = AllianceAdConf(),
    val ad_data: WebActivityCardModel = WebActivityCardModel(),
    val float_block: FloatBlock = FloatBlock(),
) {
    @Keep
    data class ToolItem(
        val name: String = "",
        val type: String = "",
        val icon: String = "",
        val scheme: String = "",
    )

    @Keep
    @Parcelize
    data class Tab(
        val name: String = "",
        val type: String = "",
        val id: String = "",
    ) : Parcelable

    @Keep
    data class FloatBlock(
        val icon: String = "",
        val scheme: String = "",
    )

    @Keep
    data class Feeds(
        val list: List<FeedItem> = emptyList(),
        val next_page: Int = 0,
    ) {
        /**
         * imgs defaults to an empty list, so code reading it can iterate without a null check.
         */
        @Keep
        data class FeedItem(
            val title: String = "",
            val scheme: String = "",
            val type: String = "",
            val imgs: List<String> = emptyList(),
        )
    }
}
