package app.calendar

import com.sollevik.calendar.common.config.AppInitConfig

/**
 * 审核放行特性（Review Pass）的集中判断点。
 */
object ReviewPassChecker {

    /**
     * 当前是否处于审核放行模式（`review_pass == "2"`）。
     */
    fun isReviewPass(): Boolean =
        AppInitConfig.loadInitInfo().review_pass == "2"

}
