/*
 * Plays the device's and the user's part for Robolectric tests. It resets library statics and
 * installs routes and providers, so each test starts like a fresh process. It launches activities
 * from the intents the app records, and moves the main looper forward alongside real time for
 * worker threads. It also inspects and captures the window tree. installRouteIndex must run before
 * the app's router initialises, and startFromLauncher runs it for its callers. nextActivity and
 * startFromLauncher take the next recorded intent off the queue, so each started activity is built
 * once.
 */
package com.sollevik.calendar

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.weather3.WeatherAddressManager
import com.blankj.utilcode.util.SPUtils
import com.facebook.drawee.view.DraweeView
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.common.config.AppInitConfig
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.FakeMediaProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration

/**
 * The host's part that an installed APK and a user's taps would play. ARouter finds its generated route
 * classes by scanning the APK's dex files, which a JVM run has not: its own cache of that scan (the class
 * names, kept with the app version that made it) is filled from the compiled route classes instead, so
 * ARouter.init loads the routes as on a device.
 */
object RobolectricHost {

    /**
     * Undoes earlier tests' statics, writes the router's scan cache, and registers the providers
     * and media info the app needs. Call it before launching anything.
     */
    fun installRouteIndex(context: Context) {
        // Each test is a new app, as each start is a new process on a device: ARouter's static state from
        // an earlier test (its init flag, routes and the application it starts activities from) is undone.
        for (type in listOf("launcher.ARouter", "launcher._ARouter")) {
            // The facade and its inner class each keep an init flag, and clearing both lets init
            // run again.
            Class.forName("com.alibaba.android.arouter.$type").getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        // Drops the route and group tables loaded for an earlier test.
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear").apply { isAccessible = true }.invoke(null)
        // Keeps only names of the form ARouter$$Kind$$name. "ARouter$$Root$$app" matches, while a
        // nested "ARouter$$Group$$app$1" does not, because \w does not match $.
        val routes = File("target/classes/com/alibaba/android/arouter/routes").listFiles().orEmpty()
            .map { it.name.removeSuffix(".class") }
            .filter { Regex("ARouter\\$\\$\\w+\\$\\$\\w+").matches(it) }
            .map { "com.alibaba.android.arouter.routes.$it" }
            .toSet()
        // Stores the installed version name and code with the set, so the cache counts as made by
        // this build.
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // commit writes synchronously, so the values are in place before the app's init reads
        // them.
        context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", routes)
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
        // ARouter keeps the application of its first init (an earlier test's) in a static; it starts this one's.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, context)
        // A device creates the manifest's providers as the process starts, Robolectric only when one is first
        // asked for: BasePopup's hands its SDK the application (kept in a static, so an earlier test's is undone).
        Class.forName("razerdp.basepopup.BasePopupSDK").getDeclaredField("mApplicationContext").apply { isAccessible = true }.set(null, null)
        // Looking the provider up by its authority makes Robolectric create it now, after its
        // static was cleared.
        ShadowContentResolver.getProvider(Uri.parse("content://com.github.razerdp.${context.packageName}.BasePopupInitializer"))
        // Registers AlbumProvider under MediaStore's authority, so album calls go through its
        // insert.
        Robolectric.setupContentProvider(AlbumProvider::class.java, MediaStore.AUTHORITY)
        // Gives MP4 files their real durations in the shadow media player.
        playMedia()
    }

    /**
     * Starts the app as a tap on its launcher icon (or on a link, [intent]) does: the splash, the privacy
     * dialog agreed to, the start work, and the MainActivity the splash opens.
     */
    fun startFromLauncher(intent: Intent? = null): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        installRouteIndex(app)
        // blankj's SPUtils keeps the stores of the first app it saw in a static map; a new process has none
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(SPUtils::class.java, "SP_UTILS_MAP").clear()
        // the weather place picked in an earlier test lives on in WeatherAddressManager's static LiveData; a new process has none
        ReflectionHelpers.getStaticField<MutableLiveData<*>>(WeatherAddressManager::class.java, "mutableSelectedAddress").value = null
        AppInitConfig.apiConfigUpdated = false // a new process fetches the init config again (from this test's stand-in)
        // Uses the launcher intent by default, or the given link intent.
        launch(intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // The safe calls make this a no-op when no dialog, or no agree button, is showing.
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.stv_agree)?.performClick()
        // 1.5 s of looper time for the start work, and for the splash to start the next screen.
        idle(1500)
        // The cast fails if the splash started anything other than MainActivity.
        return launch(shadowOf(app).nextStartedActivity) as MainActivity
    }

    /**
     * The album (MediaStore's "media" provider), as a device's media provider takes a picture: Robolectric's
     * FakeMediaProvider refuses the wildcard MIME type "any image" that blankj's ImageUtils.save2Album gives
     * (with a name ending in .PNG) where a device's stores the picture; here the wildcard is left out, so the
     * fake types the picture by its name's extension. Everything else is the fake's.
     */
    class AlbumProvider : ContentProvider() {
        /**
         * Every call goes to this fake, and only insert changes what it is given.
         */
        private val media = FakeMediaProvider()

        override fun onCreate(): Boolean {
            // Gives the fake this provider's context and the MediaStore authority, as the platform
            // does for a registered provider.
            media.attachInfo(context, ProviderInfo().apply { authority = MediaStore.AUTHORITY })
            return true
        }

        override fun insert(uri: Uri, values: ContentValues?): Uri? = media.insert(uri, ContentValues(values).apply {
            if (getAsString(MediaStore.MediaColumns.MIME_TYPE)?.endsWith("/*") == true) remove(MediaStore.MediaColumns.MIME_TYPE)
        })

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            media.query(uri, projection, selection, args, order)

        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = media.update(uri, values, selection, args)

        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = media.delete(uri, selection, args)

        override fun getType(uri: Uri) = media.getType(uri)

        override fun openFile(uri: Uri, mode: String) = media.openFile(uri, mode)
    }

    /**
     * The device's media player: Robolectric's MediaPlayer plays only the data sources the host describes. A video
     * file the app plays (an MP4) plays for the length its header gives, as a device would play it.
     */
    private fun playMedia() {
        val name = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }
        // A source that is not an MP4 gets no media info from here. An MP4 gets its duration and
        // no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            mp4Millis(File((name.get(source) as String).removePrefix("file://")))?.let { ShadowMediaPlayer.MediaInfo(it, 0) }
        }
    }

    /** The duration an MP4's movie header (mvhd) gives, in ms; null for a file that is no MP4. */
    private fun mp4Millis(file: File): Int? {
        if (!file.isFile) return null
        val bytes = file.readBytes()
        // ISO-8859-1 maps each byte to one char, so the string index equals the byte offset. The
        // match must leave room for the 4-byte size that comes before the box type.
        val at = String(bytes, Charsets.ISO_8859_1).indexOf("mvhd").takeIf { it >= 4 } ?: return null
        // The buffer starts right after the type. ByteBuffer reads big-endian, which is how MP4
        // stores its numbers.
        val header = ByteBuffer.wrap(bytes, at + 4, bytes.size - at - 4)
        // Version 1 stores the times and the duration as 64-bit values, and version 0 as 32-bit
        // values.
        val v1 = header.get().toInt() == 1
        header.position(header.position() + 3 + if (v1) 16 else 8) // flags, creation and modification times
        val scale = header.int.toLong()
        // A version 0 duration is unsigned 32-bit, so it is masked to stay positive. For example,
        // scale 600 and duration 3000 give 3000 * 1000 / 600 = 5000 ms.
        val duration = if (v1) header.long else header.int.toLong() and 0xFFFFFFFFL
        return (duration * 1000 / scale).toInt()
    }

    /**
     * A device's WebView takes the frame its parent lays it out at; Robolectric's answers setFrame from a web
     * engine that does nothing, so the view stays 0×0 (and cannot be drawn, e.g. into a share card). Here it
     * takes its frame as every other view does. Named in src/test/resources/robolectric.properties.
     */
    @Implements(WebView::class)
    class WebViewFrame : ShadowWebView() {
        /**
         * Robolectric injects the WebView that this shadow belongs to.
         */
        @RealObject private lateinit var real: WebView

        /**
         * Calls View's own setFrame on the real view, going past this shadow and the web engine,
         * so layout gives the WebView its size.
         */
        @Implementation
        protected fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean =
            reflector(ViewFrame::class.java, real).setFrame(left, top, right, bottom)
    }

    @ForType(View::class)
    interface ViewFrame {
        @Direct
        fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean
    }

    /** Opens [scheme] through the app's router, as a tapped link or item does, and builds the screen it starts. */
    fun openScheme(scheme: String): Activity {
        // The router records the start of an activity, and nextActivity then builds it.
        ClickActionExecutor.openScheme(scheme)
        return nextActivity()
    }

    /** Builds the screen the last tap or link started. */
    fun nextActivity(): Activity {
        // 300 ms of looper time for the route to record its start intent.
        idle(300)
        // nextStartedActivity takes the intent off Robolectric's queue, so each one is built once.
        return launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** Builds and shows the activity an intent that the app started names. */
    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup drives the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Reports the page [webView] loads as loaded, as a device's WebView does when the page is in: Robolectric's
     * loads nothing and calls neither client, so a page's screen would stay in its loading state.
     */
    fun pageLoaded(webView: WebView) {
        val web = shadowOf(webView)
        // Calls the clients the screen set, passing the URL it last loaded. A client that is not
        // set is skipped.
        web.webViewClient?.onPageFinished(webView, web.lastLoadedUrl)
        web.webChromeClient?.onProgressChanged(webView, 100)
        // Lets the work that the callbacks posted run.
        idle(100)
    }

    /** The roots of the windows shown now (activities, dialogs, popups), newest last. */
    fun windows(): List<View> {
        // WindowManagerGlobal is hidden, so it is reached by reflection. Its list is copied, so
        // later window changes do not alter the result.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return ArrayList(ReflectionHelpers.getField<List<View>>(global, "mViews"))
    }

    /** [root] and every view under it (a popup's window does not find its content by id). */
    fun views(root: View): Sequence<View> = sequence {
        yield(root)
        // Lazy and parent first, so a caller that stops at the first match never visits the rest
        // of the tree.
        if (root is ViewGroup) root.children.forEach { yieldAll(views(it)) }
    }

    /** The text of the last toast shown (blankj ToastUtils shows it in a view of its own). */
    fun lastToast(): String? {
        idle(100)
        // Null when no toast was shown, or when its view has no message text view.
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /** Lets the app run until [done] holds (at most 10 s of real time). */
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // The condition is checked before each 100 ms idle, and on timeout check throws
        // IllegalStateException.
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            idle(100)
        }
    }

    /** Lets the main looper and the app's worker threads run for about [millis] ms. */
    fun idle(millis: Long) {
        // Steps of 50 ms of looper time, each with 10 ms of real sleep for worker threads.
        // idle(100) is two steps, and anything under 50 still takes one step.
        repeat((millis / 50).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * The shown controls under [root] (views with a click listener) that a user could not tap, as
     * "id: why": 0 wide or high, off the screen outside a scrolling parent, showing no word (text or, while
     * empty, hint) and no image, or showing only placeholder shapes with no word of its own, over it or beside it.
     */
    fun unusableControls(root: View, except: Set<Int> = emptySet()): List<String> {
        val found = ArrayList<String>()
        fun walk(view: View) {
            // A view that is not shown hides its whole subtree, so the walk does not go into it.
            if (!view.isShown) return
            // A reported control's children are still walked, so nested clickables are listed on
            // their own.
            if (view.hasOnClickListeners() && view.id !in except) problem(view)?.let { found += "${name(view)}: $it" }
            if (view is ViewGroup) view.children.forEach(::walk)
        }
        walk(root)
        return found
    }

    private fun problem(view: View): String? {
        // Zero size is checked first and reported as width by height, for example "0x48".
        if (view.width <= 0 || view.height <= 0) return "${view.width}x${view.height}"
        // These parents can scroll or move a child into sight.
        val scrolls = generateSequence(view.parent as? View) { it.parent as? View }.any {
            it is ScrollView || it is NestedScrollView || it is HorizontalScrollView || it is RecyclerView || it is AbsListView || it is ViewPager ||
                it is CoordinatorLayout // its app bar scrolls away under the list below it
        }
        // Being off the screen counts only when no ancestor could scroll the view into sight.
        if (!view.getGlobalVisibleRect(Rect()) && !scrolls) return "not on the screen"
        // Catches a control that draws nothing at all. The next check asks whether what it draws
        // means anything.
        if (!shows(view)) return "shows no word or image"
        // A control passes with a word in it, a real image in it, or a word over it or next to it,
        // such as a label beside an icon.
        return if (word(view) || art(view) || wordBeside(view)) null else "shows a placeholder shape and no word"
    }

    /**
     * A fully transparent ColorDrawable background draws nothing and does not count. Any other
     * drawable counts here, placeholder shapes included.
     */
    private fun shows(view: View): Boolean = view.isShown && when (view) {
        is TextView -> word(view) || view.compoundDrawables.any { it != null }
        is ImageView -> view.drawable != null || view.background != null
        else -> (view.background != null && (view.background as? ColorDrawable)?.alpha != 0) ||
            (view is ViewGroup && view.children.any(::shows))
    }

    /** [view] or a view in it shows a word: a text or, while empty, a hint. */
    private fun word(view: View): Boolean = view.isShown && when (view) {
        is TextView -> !view.text.isNullOrBlank() || (view.text.isNullOrEmpty() && !view.hint.isNullOrBlank())
        is ViewGroup -> view.children.any(::word)
        else -> false
    }

    /**
     * [view] or a view in it shows an image that is more than a placeholder shape (a <shape> or a plain colour), or
     * one the code fills from data (a Fresco or Glide request: a picture that does not load on the JVM is no missing art).
     */
    private fun art(view: View): Boolean = view.isShown && (view.background?.let(::placeholder) == false ||
        (view is DraweeView<*> && view.controller != null) || view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null ||
        (view is ImageView && view !is DraweeView<*> && view.drawable?.let(::placeholder) == false) ||
        (view is TextView && view.compoundDrawables.any { it != null && !placeholder(it) }) ||
        (view is ViewGroup && view.children.any(::art)))

    /**
     * Only flat shapes and colours count as placeholders. A layer list is one only when all its
     * layers are, and an empty wrapper is one. A container judges its current child, and one whose
     * current is itself counts as a placeholder and ends the recursion. Any other drawable, such
     * as a bitmap or a vector, is real art.
     */
    private fun placeholder(drawable: Drawable): Boolean = when (val d = DrawableCompat.unwrap<Drawable>(drawable)) {
        is GradientDrawable, is ShapeDrawable, is ColorDrawable -> true
        is LayerDrawable -> (0 until d.numberOfLayers).all { placeholder(d.getDrawable(it)) }
        is DrawableWrapper -> d.drawable?.let(::placeholder) ?: true
        is DrawableContainer -> d.current.let { it == d || placeholder(it) }
        else -> false
    }

    /** A word shown over [view] or right beside it (within 12 dp) in its window, wherever a scrolling parent has them. */
    private fun wordBeside(view: View): Boolean {
        // The view's frame, grown by 12 dp plus 1 px on every side, which is 25 px at density 2.
        // Rect.intersects needs an overlap, so the extra pixel lets a word exactly 12 dp away
        // count.
        val near = frame(view).apply { ((view.resources.displayMetrics.density * 12).toInt() + 1).let { inset(-it, -it) } }
        // Searches the whole window from its root for another view that shows a word.
        return views(view.rootView).any { it is TextView && it != view && word(it) && Rect.intersects(frame(it), near) }
    }

    /** Where [view] is laid out in its window (a rotation, as of an arrow icon, does not move it). */
    private fun frame(view: View): Rect {
        // Adds each view's offset in its parent, including translation, and subtracts the parent's
        // scroll. For example, left 10 inside a parent at 100 that is scrolled by 30 ends at 80.
        // Rotation and scale are left out.
        val at = generateSequence(view) { it.parent as? View }.fold(Point()) { p, v ->
            p.apply { offset(v.left + v.translationX.toInt() - ((v.parent as? View)?.scrollX ?: 0), v.top + v.translationY.toInt() - ((v.parent as? View)?.scrollY ?: 0)) }
        }
        return Rect(at.x, at.y, at.x + view.width, at.y + view.height)
    }

    /**
     * The id's resource name, or the class name when the id has no resource entry.
     */
    private fun name(view: View) = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)

    /** Saves what [view] draws as target/screens/[name].png (the test runs in GraphicsMode NATIVE). */
    fun shot(name: String, view: View) {
        // An image's first frame starts Fresco's fade-in, which a device's next frames end.
        views(view).filterIsInstance<DraweeView<*>>().forEach { it.draw(Canvas()) }
        // 400 ms of looper time lets the fades started by those draws finish.
        idle(400)
        // At least 1×1, since a bitmap cannot have a zero side, so a view that was never laid out
        // still gives a file.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // mkdirs creates target/screens on first use. PNG is lossless, so the quality value does
        // not change the image.
        File("target/screens").apply { mkdirs() }.resolve("$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
