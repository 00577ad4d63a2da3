/*
 * Requests a template banner from the ad SDK, sized to the screen width, and puts the first
 * returned ad in the container. Only one banner is held at a time. clear destroys the held ad and
 * empties and hides the container. It runs before each new ad is shown and on every failure path.
 */
package com.sollevik.calendar.common.ttad.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads.AdSdkInitializer
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * Loads a template banner ad for the slot in [TTAdBannerModel] into [container]. The container
 * is shown only while it holds an ad and is hidden when there is no slot, the SDK is not started,
 * or the load fails.
 */
class AdBannerPresenter(private val activity: Activity, private val container: ViewGroup) {
    private var bannerAd: TTNativeExpressAd? = null

    /**
     * @param horizontalMarginPx space kept free on each side of the banner; its height follows the
     * slot's width-to-height ratio.
     */
    fun show(model: TTAdBannerModel?, horizontalMarginPx: Int) {
        if (model == null || model.id.isEmpty() || !AdSdkInitializer.initialized) {
            clear()
            return
        }
        val density = activity.resources.displayMetrics.density
        val widthPx = activity.resources.displayMetrics.widthPixels - horizontalMarginPx * 2
        // Example: a 1080 px screen with 30 px margins gives a width of 1020 px, and a 600×150
        // slot gives a height of 1020*150/600 = 255 px. Integer division truncates, and a slot
        // width of zero gives a height of 0.
        val heightPx = if (model.width > 0) widthPx * model.height / model.width else 0
        val adSlot = AdSlot.Builder()
            .setCodeId(model.id)
            .setExpressViewAcceptedSize(widthPx / density, heightPx / density)
            .setAdCount(1)
            .build()
        AdSdkInitializer.getAdManager().createAdNative(activity)
            .loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    LogUtils.e(message, code)
                    clear()
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                    val ad = ads?.firstOrNull() ?: return clear()
                    clear()
                    bannerAd = ad
                    ad.render()
                    container.addView(ad.expressAdView)
                    container.visibility = View.VISIBLE
                }
            })
    }

    private fun clear() {
        bannerAd?.destroy()
        bannerAd = null
        container.removeAllViews()
        container.visibility = View.GONE
    }
}
