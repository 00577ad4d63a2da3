/*
 * Sets up process-wide libraries when the application starts, and tracks the calendar day across
 * background and foreground switches. attachBaseContext unseals reflection and starts privacy
 * monitoring on its own thread. onCreate then initializes the utility, key-value and database
 * layers, fills the LocationState fields, pre-initializes analytics, and runs AppInit only once
 * the privacy dialog has been agreed. In the companion, going to background records the day in
 * todayDate, and returning to foreground compares it with the current day and emits any change on
 * dateFlow. Those listeners exist only after registerActivityCallbacks runs.
 */
package com.sollevik.calendar

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatDelegate
import app.common.BackgroundAdGate
import app.common.RefreshThrottle
import app.location.LocationState
import app.privacy.PrivacyDialog
import com.drake.brv.utils.BRV
import apk.channel.ChannelUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.dbflow5.config.DatabaseConfig
import com.dbflow5.config.FlowConfig
import com.dbflow5.config.FlowManager
import com.sollevik.calendar.common.config.AppInitConfig
import com.sollevik.calendar.common.init.AppInit
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.yl.lib.sentry.hook.PrivacyResultCallBack
import com.yl.lib.sentry.hook.PrivacySentry
import com.yl.lib.sentry.hook.PrivacySentryBuilder
import lunar.LunarTideUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import me.weishu.reflection.Reflection
import region.RegionDatabase
import weather.query.WeatherDatabase
import java.util.concurrent.TimeUnit

class App : Application() {

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        Reflection.unseal(base)
        // Privacy monitoring is configured on a separate thread so that attachBaseContext returns
        // without waiting for it.
        Thread { initCrashReporting() }.start()
    }

    /**
     * Registers both databases, each under its own file name, on one FlowConfig before handing it
     * to FlowManager. Because of openDatabasesOnInit, they are opened during FlowManager.init
     * rather than on first access.
     */
    fun initDatabase() {
        val flowConfig: FlowConfig.Builder = FlowConfig.builder(this)
            .openDatabasesOnInit(true)

        val regionDatabaseConfig: DatabaseConfig.Builder = DatabaseConfig.builder(RegionDatabase::class)
            .databaseName("region_20230207")

        flowConfig.database(regionDatabaseConfig.build())

        val weatherDatabaseConfig: DatabaseConfig.Builder = DatabaseConfig.builder(WeatherDatabase::class)
            .databaseName("weather_20230421")

        flowConfig.database(weatherDatabaseConfig.build())

        // 最后，将配置应用到 FlowManager
        FlowManager.init(flowConfig.build())
    }

    /**
     * The watch window is 30 minutes, passed as 1,800,000 ms. File output and sync debug both
     * follow LocationState.isDebug at the moment this runs, and the result file path is logged
     * through PatchResultListener.
     */
    fun initCrashReporting() {
        val privacyConfig = PrivacySentryBuilder()
            .configWatchTime(TimeUnit.MINUTES.toMillis(30))
            .enableFileResult(LocationState.isDebug)
            .syncDebug(LocationState.isDebug)
            .configResultCallBack(PatchResultListener())
        PrivacySentry.Privacy.init(this, privacyConfig)
    }


    private class PatchResultListener : PrivacyResultCallBack {

        override fun onResultCallBack(filePath: String) {
            LogUtils.d("result file patch is $filePath")
        }
    }

    companion object {

        /**
         * A replay of 1 keeps the latest emitted day, so a collector that subscribes later still
         * receives it.
         */
        private val dateChannel = MutableSharedFlow<String>(1)


        /**
         * Returns the same mutable flow, so outside code can emit on it as well as collect.
         */
        val dateFlow: MutableSharedFlow<String>
            get() = dateChannel

        /**
         * Stays empty until the first onBackground. While it is empty, onForeground skips the
         * comparison, so the first foreground after launch never emits.
         */
        private var todayDate = ""

        fun registerActivityCallbacks() {
            ActivityUtils.addActivityLifecycleCallbacks(LifecycleLogger())
            AppUtils.registerAppStatusChangedListener(ForegroundDateChecker())
        }

        private class LifecycleLogger : Utils.ActivityLifecycleCallbacks() {
            override fun onActivityResumed(activity: Activity) {
                // Activity logging happens only while LocationState.isDebug is true, and
                // onCreate sets it to false.
                if (LocationState.isDebug) {
                    LogUtils.d(activity.javaClass.name)
                }
            }
        }

        private class ForegroundDateChecker : Utils.OnAppStatusChangedListener {
            /**
             * Example: the app goes to background on one day and returns after midnight. newDate
             * then differs, todayDate is replaced, and the new day is emitted.
             * RefreshThrottle.refreshIfDue runs on every foreground, whether or not the day
             * changed.
             */
            override fun onForeground(activity: Activity?) {
                // 如果日期没有修改，那么不变化
                if (!TextUtils.isEmpty(todayDate)) {
                    val newDate = LunarTideUtils.todayDate()
                    if (newDate != todayDate) {
                        todayDate = newDate
                        dateFlow.tryEmit(todayDate) // 发送日期修改
                    }
                }

                // 监测刷新的 case
                RefreshThrottle.refreshIfDue()
            }

            /**
             * Records the day at the moment of leaving, for comparison on the next foreground.
             */
            override fun onBackground(activity: Activity?) {
                todayDate = LunarTideUtils.todayDate()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Utils.init gives the blankj utilities the application they use on the following lines.
        Utils.init(this)
        MMKV.initialize(this)
        AppUtils.registerAppStatusChangedListener(BackgroundAdGate())

        AppInitConfig.launchInit()
        initDatabase()
        // AppInitConfig.launchInit and initDatabase run before these fields are assigned.
        LocationState.region = "1.5.20"
        LocationState.isDebug = false
        LocationState.source = ChannelUtils.getChannel(this)
        LocationState.channel = "store"
        BRV.modelId = 1
        // Uses the channel that was read into LocationState.source just above.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", LocationState.source)

        // 点击同意后才初始化
        if (PrivacyDialog.isAgreed) {
            AppInit.start()
        }
    }
}
