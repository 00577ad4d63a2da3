package com.sollevik.calendar

import android.content.Context
import java.io.File

/**
 * The host's part that an installed APK would play: ARouter finds its generated route classes by
 * scanning the APK's dex files, which a JVM run has not. Its own cache of that scan (the class names,
 * kept with the app version that made it) is filled from the compiled route classes instead, so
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
}
