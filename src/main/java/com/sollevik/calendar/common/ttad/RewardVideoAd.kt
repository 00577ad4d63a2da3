/*
 * Shows one rewarded video for a fixed ad code and reports the outcome through a Boolean callback.
 * show puts up a blocking loading dialog and starts a load. The video is shown only when the SDK
 * reports it cached. notifyResult ends the flow by closing the dialog, destroying the ad and
 * handing true or false to the callback.
 */
package com.sollevik.calendar.common.ttad

import android.os.Bundle
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast

class RewardVideoAd(private val adCode: String) {
    private var rewardVideoAd: TTRewardVideoAd? = null
    /**
     * Resolved on the first show and reused by later calls on the same instance, even if another
     * activity is on top by then.
     */
    private val topActivity by lazy { ActivityUtils.getTopActivity() }
    private var loadingDialog: BubbleDialog? = null
    private var callback: ((Boolean) -> Unit)? = null

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    fun show(callback: ((Boolean) -> Unit)? = null) {
        this.callback = callback

        loadingDialog = BubbleDialog(topActivity).apply {
            updateTitle("请稍后")
            // Not cancelable, so it stays until notifyResult dismisses it.
            setCancelable(false)
            show()
        }

        val adSlot = AdSlot.Builder()
            .setCodeId(adCode)
            .setOrientation(1) //必填参数，期望视频的播放方向
            .build()

        val adManager = TTAdSdk.getAdManager()
        adManager.createAdNative(topActivity)
            .loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) {
                    toast(message)
                    notifyResult(false)
                }

                override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
                }

                override fun onRewardVideoCached() {
                }

                override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
                    rewardVideoAd = ttRewardVideoAd

                    if (rewardVideoAd != null) showRewardVideo()
                }
            })
    }

    private fun notifyResult(success: Boolean) {
        // Dismissal goes through the UI thread, so this method can be called from any thread.
        ThreadUtils.runOnUiThread { dismissLoadingDialog() }

        val resultCallback = callback
        // Clearing the callback before invoking it means a later result for the same show, such as
        // a close after a playback error, invokes nothing.
        callback = null

        rewardVideoAd?.mediationManager?.destroy()
        rewardVideoAd = null

        resultCallback?.invoke(success)
    }

    private fun showRewardVideo() {
        val rewardInteraction = object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
            }

            override fun onAdVideoBarClick() {
            }

            override fun onAdClose() {
                // Closing the video counts as success whether it was completed, skipped or reward
                // verified, since those callbacks do nothing.
                notifyResult(true)
            }

            //视频播放完成回调
            override fun onVideoComplete() {}

            //视频播放失败回调
            override fun onVideoError() {
                notifyResult(false)
            }

            //视频播放跳过回调
            override fun onSkippedVideo() {}

            //奖励校验回调
            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String,
                errorCode: Int,
                errorMsg: String
            ) {
            }

            override fun onRewardArrived(
                isRewardValid: Boolean,
                rewardType: Int,
                extraInfo: Bundle
            ) {
            }
        }
        // The assertion holds because this is only called right after rewardVideoAd is set and
        // checked non-null.
        rewardVideoAd!!.setRewardAdInteractionListener(rewardInteraction)

        /** 再看一个时同样使用该交互监听 */
        rewardVideoAd!!.setRewardPlayAgainInteractionListener(rewardInteraction)

        rewardVideoAd!!.showRewardVideoAd(topActivity)
    }
}
