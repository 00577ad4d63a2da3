/*
 * Shows a full-screen splash ad through the CSJ SDK and then leaves the splash flow at most once.
 * When the SDK-ready state reports success, an ad sized to the screen is requested. Its rendered
 * view is placed in the fragment's container, and load, render, close and init failures all route
 * to jump2MainActivity. A coroutine started at the same time acts as a backstop four seconds
 * later, and onResume leaves the page once the ad has been clicked. The mToMainActivityPrepared
 * flag lets only the first of these racing exit paths navigate.
 */
package com.sollevik.calendar.module.splash

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.ads.AdSdkInitializer
import app.common.Result2
import multistate.MultiStateView
import com.sollevik.calendar.common.AppConstants
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.databinding.CoreFragmentContainerBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.sollevik.calendar.module.ad.AppBackgroundAdActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 开屏广告页面 - 穿山甲SDK (Android Kotlin)
 */
class SplashGroMoreAdFragment : BaseV2Fragment<CoreFragmentContainerBinding>() {
    /**
     * Created in onPageViewCreated before the SDK-ready observer is registered, which the
     * observer's !! relies on.
     */
    private var mTTAdNative: TTAdNative? = null
    /**
     * Set only after a successful render, so onDestroy has something to destroy only when an ad
     * was actually attached.
     */
    private var mCsjSplashAd: CSJSplashAd? = null

    /**
     * 是否已点击过, 如果点击过, 后面直接跳过
     */
    private var mIsSplashAdClicked = false
    /**
     * Set by the show callback; the timeout coroutine reads it to decide whether the ad has taken
     * over the screen.
     */
    private var mIsAdShown = false
    /**
     * Once true, every later call to jump2MainActivity returns without navigating.
     */
    private var mToMainActivityPrepared = false

    /**
     * 开屏广告加载超时时间(毫秒)
     */
    private val mAdTimeout = 3000

    /**
     * 创建标题栏View
     * @return View?
     */
    override fun onCreateAppBarView(): View? {
        return null
    }

    /**
     * 创建多状态View
     * @return MultiStateView?
     */
    override fun onCreateMultiStateView(): MultiStateView? {
        return null
    }

    /**
     * 布局创建成功
     * @param savedInstanceState Bundle?
     */
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // 获取AdManager对象
        val ttAdManager = AdSdkInitializer.getAdManager()
        // 创建TTAdNative对象
        mTTAdNative = ttAdManager.createAdNative(requireActivity())
        // 广告位宽高取屏幕尺寸
        val width: Int = AppConstants.SCREEN_WIDTH
        val height: Int = AppConstants.SCREEN_HEIGHT
        val slotId = AppInitConfig.loadInitInfo().ad_conf.start_screen
        val adSlot = AdSlot.Builder()
            .setCodeId(slotId)
            .setImageAcceptedSize(width, height)
            .build()
        // Attached only after render; a close leaves the page, and a click marks the page so that
        // returning from the advertiser goes through onResume's exit.
        val splashAdListener = object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd?) {
                mIsAdShown = true
            }

            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                jump2MainActivity()
            }

            override fun onSplashAdClick(ad: CSJSplashAd?) {
                mIsSplashAdClicked = true
            }

        }
        val listener = object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                LogUtils.d("splash load success")
            }

            // A load failure leaves at once instead of waiting for the timeout backstop.
            override fun onSplashLoadFail(error: CSJAdError?) {
                LogUtils.e(error?.msg)
                jump2MainActivity()
            }

            // The ad view is detached from any previous parent before being added, because addView
            // fails on a view that already has a parent; any exception here falls back to leaving
            // the page.
            override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                try {
                    mCsjSplashAd = ad
                    mCsjSplashAd!!.setSplashAdListener(splashAdListener)
                    val splashView = ad.splashView
                    removeFromParent(splashView)
                    // Clearing first leaves the ad as the only child, so the childCount check in
                    // the timeout coroutine reflects whether the ad view was attached.
                    binding.fragmentContainer.removeAllViews()
                    // The ad fills the container in both directions.
                    binding.fragmentContainer.addView(splashView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                } catch (th: Exception) {
                    jump2MainActivity()
                }
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                LogUtils.e(error?.msg)
                jump2MainActivity()
            }
        }

        // Observation is tied to the fragment's lifecycle; any state other than Failure or Success
        // counts as still initializing, and the ad load starts only on Success.
        AdSdkInitializer.sdkReadyState.observe(this) { st ->
            if (st is Result2.Failure) {
                LogUtils.e("TTAdSdk init failed")
                jump2MainActivity()
            } else if (st is Result2.Success) {
                mTTAdNative!!.loadSplashAd(adSlot, listener, mAdTimeout)
            } else {
                LogUtils.i("TTAdSdk Initializing")
            }

        }

        //增加超时逻辑,广告超时没有回调会直接进入应用
        lifecycleScope.launch {
            // Waits 3000 + 1000 = 4000 ms, one second past the SDK's own timeout, so the SDK's
            // failure callback normally fires first. The page is left if no ad was ever shown, or
            // if one was shown but the container is empty; a shown and attached ad exits through
            // its close callback instead.
            delay(mAdTimeout + 1000L)
            if (mIsAdShown) {
                if (binding.fragmentContainer.childCount == 0) {
                    // Marking the ad as clicked makes onResume also try to exit, and the once-only
                    // guard absorbs that repeat.
                    mIsSplashAdClicked = true
                    jump2MainActivity()
                }
            } else {
                mIsSplashAdClicked = true
                jump2MainActivity()
            }
        }
    }

    /**
     * 加载数据
     */
    override fun loadData() {
    }

    /**
     * 广告被点击过则返回时跳转主页面
     */
    override fun onResume() {
        super.onResume()
        // After a click the user has left for the advertiser, so coming back skips on rather than
        // showing the splash again.
        if (mIsSplashAdClicked) {
            jump2MainActivity()
        }
    }

    /**
     * 销毁广告
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mCsjSplashAd != null) {
            // The safe call skips destroy when the ad has no mediation manager.
            mCsjSplashAd!!.mediationManager?.destroy()
        }
    }

    /**
     * 从父容器移除当前View
     * @param view View?
     */
    private fun removeFromParent(view: View?) {
        if (view != null) {
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
        }
    }

    /**
     * 跳转到主页面
     */
    private fun jump2MainActivity() {
        try {
            // The flag is set before navigating, so even if navigation throws, later calls still
            // return here without retrying.
            if (mToMainActivityPrepared) {
                return
            }
            mToMainActivityPrepared = true
            // Inside the background-return ad host this only finishes that activity. Inside
            // SplashActivity it asks that activity to open the main screen, and any other host
            // gets no navigation. Exceptions such as requireActivity on a detached fragment are
            // swallowed.
            if (requireActivity() is AppBackgroundAdActivity) {
                requireActivity().finish()
            } else {
                (requireActivity() as? SplashActivity)?.navigateToMain()
            }
        } catch (th: Exception) {
        }
    }
}
