// Stand-in for UltimateBarX (com.gitee.zackratos:UltimateBarX): status bar height, colour,
// light mode and whether content is laid out under the status bar, done on the activity's
// Window. Only the status-bar-only mode the app uses is here; the navigation bar is left alone.
package com.zackratos.ultimatebarx.ultimatebarx

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import java.util.WeakHashMap

val statusBarHeight: Int
    get() = systemDimension("status_bar_height")

val navigationBarHeight: Int
    get() = systemDimension("navigation_bar_height")

@SuppressLint("DiscouragedApi", "InternalInsetResource")
private fun systemDimension(name: String): Int {
    val resources = Resources.getSystem()
    val id = resources.getIdentifier(name, "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

private val statusBarConfigs = WeakHashMap<FragmentActivity, BarConfig>()

/** The status bar settings last applied to this activity (defaults if none were). */
fun FragmentActivity.getStatusBarConfig(): BarConfig =
    statusBarConfigs[this]?.copy() ?: BarConfig.newInstance()

fun FragmentActivity.statusBarOnly(block: BarConfig.() -> Unit) {
    val config = getStatusBarConfig()
    config.block()
    applyStatusBarOnly(this, config)
}

@Suppress("DEPRECATION")
internal fun applyStatusBarOnly(activity: FragmentActivity, config: BarConfig) {
    val window = activity.window
    val decorView = window.decorView
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    var flags = decorView.systemUiVisibility
    flags = if (config.fitWindow) {
        flags and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
    } else {
        flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
    decorView.systemUiVisibility = flags
    window.statusBarColor = config.color
    WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars = config.light
    statusBarConfigs[activity] = config.copy()
}

