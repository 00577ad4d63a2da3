/*
 * Uploads each tool's click count to the server as a merit score and clears the local count once
 * the server confirms it. reportUnsentClicks reads today's cached counts for four tool types from
 * ToolCacheHelper and passes each nonzero one to report. report sends a GET request with the tool
 * type and the count, then writes zero back for the date it was given. Both methods return at once
 * when the user is not logged in.
 */
package com.sollevik.calendar.module.meditation.utils

import com.drake.net.utils.scopeNet
import com.sollevik.calendar.lib.network.asHttpResult
import com.sollevik.calendar.lib.network.HttpMethod
import com.sollevik.calendar.module.user.login.UserInfoHelper
import app.http.HttpRequestBuilder
import lunar.LunarTideUtils

/** 修行工具点击积分上报 */
object ScoreReportHelper {

    fun reportUnsentClicks() {
        if (!UserInfoHelper.isLoggedIn()) return
        val today = LunarTideUtils.todayDate()
        for (type in arrayOf(ToolType.WOODEN_FISH, ToolType.BEADS, ToolType.SONG_BOWL, ToolType.BURN_INCENSE)) {
            val clickCount = ToolCacheHelper.getClickCountOnDate(type, today!!)
            if (clickCount > 0) {
                // Passing 1 for remainMerit gets past the zero check in report() for every cached
                // count.
                report(type, today, clickCount, 1)
            }
        }
    }

    fun report(toolType: ToolType, date: String, clickCount: Int, remainMerit: Int?) {
        if (!UserInfoHelper.isLoggedIn()) return
        // A null or zero remainMerit skips the upload, and the cached count stays for a later
        // reportUnsentClicks call.
        if ((remainMerit ?: 0) == 0) return
        val typeStr = when (toolType) {
            ToolType.WOODEN_FISH -> "wooden_fish"; ToolType.BEADS -> "beads"
            ToolType.SONG_BOWL -> "song_bowl"; ToolType.BURN_INCENSE -> "burn_incense"
            ToolType.FIREWORKS -> "fireworks"
        }
        scopeNet {
            val request = HttpRequestBuilder.create("v1/meditation/addMerit")
                    .setMethod(HttpMethod.GET).addParam("type", typeStr).addParam("score", "$clickCount").build()
            val result = request.asHttpResult(this)
            // The count is cleared only on success with a code above zero, and a missing body
            // counts as 0; otherwise it stays cached and can be sent again.
            if (result.isSuccess && (result.getOrNull()?.code ?: 0) > 0) {
                ToolCacheHelper.saveClickCount(toolType, 0, date)
            }
        }
    }
}
