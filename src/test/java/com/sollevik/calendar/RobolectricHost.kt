package com.sollevik.calendar

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.common.config.AppInitConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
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
        // Each test is a new app, as each start is a new process on a device: ARouter's static state from
        // an earlier test (its init flag, routes and the application it starts activities from) is undone.
        for (type in listOf("launcher.ARouter", "launcher._ARouter")) {
            Class.forName("com.alibaba.android.arouter.$type").getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear").apply { isAccessible = true }.invoke(null)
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
        // ARouter keeps the application of its first init (an earlier test's) in a static; it starts this one's.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, context)
    }

    /**
     * Starts the app as a tap on its launcher icon (or on a link, [intent]) does: the splash, the privacy
     * dialog agreed to, the start work, and the MainActivity the splash opens.
     */
    fun startFromLauncher(intent: Intent? = null): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        installRouteIndex(app)
        createProviders(app)
        // blankj's SPUtils keeps the stores of the first app it saw in a static map; a new process has none
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(SPUtils::class.java, "SP_UTILS_MAP").clear()
        AppInitConfig.apiConfigUpdated = false // a new process fetches the init config again (from this test's stand-in)
        launch(intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.stv_agree)?.performClick()
        idle(1500)
        return launch(shadowOf(app).nextStartedActivity) as MainActivity
    }

    /**
     * A device creates the manifest's content providers as the process starts (BasePopup's initializer hands
     * the library its application there); Robolectric creates them only when a resolver first asks.
     */
    @Suppress("UNCHECKED_CAST")
    fun createProviders(app: Context) {
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty().forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** Opens [scheme] through the app's router, as a tapped link or item does, and builds the screen it starts. */
    fun openScheme(scheme: String): Activity {
        ClickActionExecutor.openScheme(scheme)
        return nextActivity()
    }

    /** Builds the screen the last tap or link started. */
    fun nextActivity(): Activity {
        idle(300)
        return launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** Builds and shows the activity an intent that the app started names. */
    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The text of the last toast shown (blankj ToastUtils shows it in a view of its own). */
    fun lastToast(): String? {
        idle(100)
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /** Lets the app run until [done] holds (at most 10 s of real time). */
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            idle(100)
        }
    }

    /** Lets the main looper and the app's worker threads run for about [millis] ms. */
    fun idle(millis: Long) {
        repeat((millis / 50).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * The shown controls under [root] (views with a click listener) that a user could not tap, as
     * "id: why": 0 wide or high, off the screen outside a scrolling parent, or showing no word and no image.
     */
    fun unusableControls(root: View, except: Set<Int> = emptySet()): List<String> {
        val found = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view.hasOnClickListeners() && view.id !in except) problem(view)?.let { found += "${name(view)}: $it" }
            if (view is ViewGroup) view.children.forEach(::walk)
        }
        walk(root)
        return found
    }

    private fun problem(view: View): String? {
        if (view.width <= 0 || view.height <= 0) return "${view.width}x${view.height}"
        val scrolls = generateSequence(view.parent as? View) { it.parent as? View }.any {
            it is ScrollView || it is NestedScrollView || it is HorizontalScrollView || it is RecyclerView || it is AbsListView || it is ViewPager
        }
        if (!view.getGlobalVisibleRect(Rect()) && !scrolls) return "not on the screen"
        return if (shows(view)) null else "shows no word or image"
    }

    private fun shows(view: View): Boolean = view.isShown && when (view) {
        is TextView -> !view.text.isNullOrBlank() || view.compoundDrawables.any { it != null }
        is ImageView -> view.drawable != null || view.background != null
        else -> (view.background != null && (view.background as? ColorDrawable)?.alpha != 0) ||
            (view is ViewGroup && view.children.any(::shows))
    }

    private fun name(view: View) = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)

    /** Saves what [view] draws as target/screens/[name].png (the test runs in GraphicsMode NATIVE). */
    fun shot(name: String, view: View) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").apply { mkdirs() }.resolve("$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
