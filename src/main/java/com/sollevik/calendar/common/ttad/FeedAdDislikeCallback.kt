/*
 * When the user picks a dislike reason for a feed ad, the helper's listener is told first, then
 * the matching ad is destroyed if the helper has already cached it after rendering.
 */
package com.sollevik.calendar.common.ttad

import com.bytedance.sdk.openadsdk.TTAdDislike
import com.sollevik.calendar.module.perpetual_calendar.model.FeedAdModel

class FeedAdDislikeCallback(private val helper: FeedAdHelper, private val feed: FeedAdModel) :
    TTAdDislike.DislikeInteractionCallback {
    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        helper.listener?.onFeedAdDislike(feed)
        helper.getFeedAd(feed.id)?.destroy()
    }

    override fun onCancel() {}

    override fun onShow() {}
}
