/*
 * Listens for the app moving to the foreground or background and opens the background ad screen
 * when the app returns after staying away longer than the configured interval.
 */
package app.common

import android.app.Activity
import app.ads.AdSdkInitializer
import app.privacy.PrivacyDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.module.ad.AppBackgroundAdActivity

/**
 * 后台广告门控器。<br>
 * 控制在应用从后台返回到前台时是否应显示启动屏广告，基于刷新间隔和是否有可用广告。
 */
class BackgroundAdGate : Utils.OnAppStatusChangedListener {

    /**
     * Stays 0 until the first onBackground, so the foreground at launch never shows an ad.
     */
    private var lastBackgroundTime: Long = 0

    override fun onForeground(activity: Activity?) {
        // 仅在用户已同意隐私政策且 SDK 已初始化时显示广告
        if (lastBackgroundTime > 0
            && PrivacyDialog.isAgreed
            && AdSdkInitializer.initialized
        ) {
            // 检查后台停留时间是否超过配置的刷新间隔
            val intervalMs = AppInitConfig.loadInitInfo()
                .refresh_time.start_screen_ad_interval_time * 1000L
            // The config value is in seconds; with 30 the app must have been in the background for
            // over 30000 ms.
            if (System.currentTimeMillis() - lastBackgroundTime > intervalMs) {
                lastBackgroundTime = System.currentTimeMillis()
                if (AppInitConfig.loadInitInfo().ad_conf.start_screen.isNotEmpty())
                    ActivityUtils.startActivity(AppBackgroundAdActivity::class.java)
            }
        }
    }

    override fun onBackground(activity: Activity?) {
        lastBackgroundTime = System.currentTimeMillis()
    }
}
