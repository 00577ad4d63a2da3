/*
 * Handles render results for one template feed ad. On success it stores the ad in the helper's
 * cache under the model id and notifies the helper's listener. Failures are only logged.
 */
package com.sollevik.calendar.common.ttad

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.sollevik.calendar.module.perpetual_calendar.model.FeedAdModel

class FeedAdRenderListener(
    private val model: FeedAdModel,
    private val helper: FeedAdHelper,
    private val ad: TTFeedAd,
) : MediationExpressRenderListener {
    override fun onAdClick() {
    }

    override fun onAdShow() {
    }

    //渲染失败回调
    override fun onRenderFail(view: View?, message: String?, code: Int) {
        LogUtils.e(message, code)
    }

    //渲染成功回调
    override fun onRenderSuccess(view: View?, width: Float, height: Float, isSuccess: Boolean) {
        LogUtils.e(model.id, "onRenderSuccess")
        // The ad is cached before notifying, so the listener can already fetch it through
        // getFeedAd.
        helper.feedAdCache[model.id] = ad
        helper.listener?.onFeedAdRendered(model)
    }
}
