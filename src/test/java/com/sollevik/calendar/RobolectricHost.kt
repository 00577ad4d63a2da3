package com.sollevik.calendar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import com.sollevik.calendar.common.ClickActionExecutor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The host's part that an installed APK and a user's taps would play. ARouter finds its generated route
 * classes by scanning the APK's dex files, which a JVM run has not: its own cache of that scan (the class
 * names, kept with the app version that made it) is filled from the compiled route classes instead, so
 * ARouter.init loads the routes as on a device.
 */
object RobolectricHost {

    fun installRouteIndex(context: Context) {
        val routes = File("target/classes/com/alibaba/android/arouter/routes").listFiles().orEmpty()
            .map { it.name.removeSuffix(".class") }
            .filter { Regex("ARouter\\$\\$\\w+\\$\\$\\w+").matches(it) }
            .map { "com.alibaba.android.arouter.routes.$it" }
            .toSet()
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", routes)
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
    }

    /**
     * Starts the app as a tap on its launcher icon does: the splash, the privacy dialog agreed to, the
     * start work, and the MainActivity the splash opens.
     */
    fun startFromLauncher(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        installRouteIndex(app)
        // ARouter, once initialised in this JVM, keeps the application of that first start; it starts activities from this one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        launch(launch)
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.stv_agree)?.performClick()
        idle(1500)
        return launch(shadowOf(app).nextStartedActivity) as MainActivity
    }

    /** Opens [scheme] through the app's router, as a tapped link or item does, and builds the screen it starts. */
    fun openScheme(scheme: String): Activity {
        ClickActionExecutor.openScheme(scheme)
        idle(300)
        return launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** Builds and shows the activity an intent that the app started names. */
    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Lets the main looper and the app's worker threads run for about [millis] ms. */
    fun idle(millis: Long) {
        repeat((millis / 50).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
