/*
 * Loads feed ads through the ad SDK, one per model, and keeps the rendered ones keyed by ad code
 * id. Each loaded ad gets a dislike callback. Template ads also get a render listener that stores
 * the ad in feedAdCache and then reports it through listener. Load and render errors are only
 * logged, so a caller hears about an ad only once it has rendered.
 */
package com.sollevik.calendar.common.ttad

import android.app.Activity
import app.ads.AdSdkInitializer
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.sollevik.calendar.common.AppConstants
import com.sollevik.calendar.module.perpetual_calendar.model.FeedAdModel

class FeedAdHelper(private val activity: Activity) {
    /**
     * Created on the first load and bound to the activity given to the helper.
     */
    private val adNativeLoader by lazy { AdSdkInitializer.getAdManager().createAdNative(activity) }
    internal val feedAdCache: HashMap<String, TTFeedAd?> = HashMap()

    var listener: FeedAdStateListener? = null

    /**
     * Null until that ad's render has succeeded.
     */
    fun getFeedAd(id: String) = feedAdCache[id]

    /**
     * 加载信息流广告
     */
    fun loadFeedAd(feed: FeedAdModel) {
        val adSlot = AdSlot.Builder().apply {
            setCodeId(feed.id)

            // The height keeps the model's ratio: a screen 1080 wide with scale 2.0 asks for 1080
            // by 540.
            setImageAcceptedSize(
                AppConstants.SCREEN_WIDTH,
                (AppConstants.SCREEN_WIDTH / feed.scale).toInt(),
            )

            //请求1条广告
            setAdCount(1)
        }.build()

        val adListener = object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                LogUtils.e(message, code)
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
                // Only the first returned ad is used. Self-rendered ads get a dislike callback but
                // are never cached or reported.
                ads?.firstOrNull()?.let {
                    it.setDislikeCallback(
                        activity,
                        FeedAdDislikeCallback(this@FeedAdHelper, feed)
                    )

                    //获取该广告对应的渲染类型，模板渲染时设置渲染监听
                    if (it.mediationManager?.isExpress == true) {
                        it.setExpressRenderListener(
                            FeedAdRenderListener(
                                feed,
                                this@FeedAdHelper,
                                it
                            )
                        )
                        //模板信息流广告需要调用render()进行渲染，自渲染广告无需调用
                        it.render()
                    }
                }
            }
        }

        adNativeLoader.loadFeedAd(adSlot, adListener)
    }

    /**
     * 一次性加载多个
     */
    fun loadFeedAds(adModels: List<FeedAdModel>) {
        // Does nothing, not even logging, until the SDK has finished initializing.
        if (!AdSdkInitializer.initialized) return
        adModels.forEach(::loadFeedAd)
    }

    fun destroyAllFeedAds() {
        feedAdCache.forEach { (_, value) -> value?.destroy() }
    }

    interface FeedAdStateListener {
        fun onFeedAdRendered(model: FeedAdModel)
        fun onFeedAdDislike(model: FeedAdModel)
    }
}
