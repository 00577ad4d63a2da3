/*
 * Decides where the app goes on launch. Deep links come in through ACTION_VIEW. When the task is
 * only being brought to the front, the link runs at once and the splash closes. Otherwise, once
 * the privacy dialog reports agreement, init either shows an SDK splash-ad fragment or schedules
 * an ad-SDK setup attempt at 400 ms and the move to MainActivity at 700 ms. navigateToMain passes
 * any push extras and the scheme string on to MainActivity.
 */
package com.sollevik.calendar.module.splash

import app.ads.AdSdkInitializer
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.sdk.android.push.popup.PopupNotifyClick
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.sollevik.calendar.MainActivity
import com.sollevik.calendar.R
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.common.push.PushExtraDataModel
import com.sollevik.calendar.common.push.PushManager
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.privacy.PrivacyDialog
import app.calendar.ReviewPassChecker

class SplashActivity : AppCompatActivity() {

    /**
     * Replaced in onCreate by parseSchemeAction, so after that it is either a link string or null.
     */
    private var schemeAction: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Acts only when the privacy agreement already exists; a first launch without it is
        // handled again inside onAgreed.
        handlePushPopup()

        // Parsed before the brought-to-front check because that early-exit path needs the link
        // too.
        schemeAction = parseSchemeAction()
        // app已经在运行的情况下直接执行协议并关闭
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
            ClickActionExecutor.openScheme(schemeAction)
            finish()
            return
        }
        PrivacyDialog.showIfNeeded(this, object : PrivacyDialog.AgreeListener {
            override fun onAgreed(delayMs: Long) {
                lifecycleScope.launch {
                    delay(delayMs)
                    // A positive delay means the push popup is handled a second time. A zero delay
                    // skips this and runs init at once.
                    if (delayMs > 0) {
                        runPushSetup(this@SplashActivity)
                    }
                    runInit(this@SplashActivity)
                }
            }
        })
    }

    private fun parseSchemeAction(): String? {
        // Any other intent action gives null, so a normal launcher start passes no link on to
        // MainActivity.
        return if (intent.action == Intent.ACTION_VIEW) intent.dataString else null
    }

    private fun setupStatusBar() {
        statusBarOnly {
            light = true
            transparent()
        }
    }

    private fun init() {
        setupStatusBar()
        AppInitConfig.update()
        val adInitInfo = AppInitConfig.loadInitInfo()
        val startScreen = adInitInfo.ad_conf?.start_screen ?: ""

        // 当有自定义开屏且SDK已成功初始化时，使用SDK开屏
        if (!TextUtils.isEmpty(startScreen) && AdSdkInitializer.initialized) {
            showStartDestination(R.id.gromore_ad_fragment, null)
            return
        }

        // The ad-SDK attempt is timed to run before the move to MainActivity.
        ThreadUtils.runOnUiThreadDelayed({ runDelayedCheck(this) }, 400)
        ThreadUtils.runOnUiThreadDelayed({ launchMain(this) }, 700)
    }

    private fun initAdsIfReady() {
        if (AdSdkInitializer.initialized) return
        // Both guards must pass: the SDK is not yet started, and the review check passes.
        if (!ReviewPassChecker.isReviewPass()) return
        val app = Utils.getApp()
        AdSdkInitializer.initAds(app)
    }

    private fun handlePushPopup() {
        if (PrivacyDialog.isAgreed) {
            val popupNotifyClick = PopupNotifyClick(PushManager.clickListener)
            popupNotifyClick.onCreate(this, intent)
        }
    }

    private fun showStartDestination(startDestinationId: Int, startDestinationArgs: Bundle?) {
        // The layout is set only on this path. The timed path never inflates a layout before
        // leaving for MainActivity.
        setContentView(R.layout.navigation_container)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.nav_graph_splash)
        // The graph's start destination is overridden before setGraph, so the given fragment opens
        // first.
        graph.setStartDestination(startDestinationId)
        navController.setGraph(graph, startDestinationArgs)
    }

    fun navigateToMain() {
        val intent = Intent(this@SplashActivity, MainActivity::class.java)

        // The push payload is copied only when present; the scheme string is always added, even
        // when it is null.
        val data = getIntent().getParcelableExtra<PushExtraDataModel>("pushExtraData")
        if (data != null) {
            intent.putExtra("pushExtraData", data)
        }
        intent.putExtra("SCHEME_ACTION_STRING", schemeAction)
        startActivity(intent)
        // Finishing keeps the splash out of the back stack.
        finish()
    }

    /**
     * These helpers just forward to the instance methods, so the coroutine and the delayed lambdas
     * call a named function with the activity.
     */
    companion object {
        private fun runPushSetup(activity: SplashActivity) {
            activity.handlePushPopup()
        }

        private fun runInit(activity: SplashActivity) {
            activity.init()
        }

        private fun runDelayedCheck(activity: SplashActivity) {
            activity.initAdsIfReady()
        }

        private fun launchMain(activity: SplashActivity) {
            activity.navigateToMain()
        }
    }
}
