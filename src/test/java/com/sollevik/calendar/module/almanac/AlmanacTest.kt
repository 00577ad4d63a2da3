/*
 * Exercises the 黄历 tab, reached from a launcher start, on a phone-sized screen with native
 * graphics, against a BackendStandIn opened and closed around each test. Small helpers pick the
 * tab, find views by type through RobolectricHost.views, read the URL a WebView last loaded, and
 * launch the activity a tap recorded. Together they let each test follow taps into web pages and
 * check that those addresses start with backend.url. The tests cover the date picker and day
 * stepping, the explanation pages for blocks and double-hours, the share cards of the almanac and
 * compass, and the festival tab shown instead in review mode.
 */
package com.sollevik.calendar.module.almanac

import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.location.LocationState
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.sollevik.calendar.module.festival.FestivalFragment
import java.net.URL
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.http.BackendStandIn
import com.drake.brv.utils.models
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSensor

/** The 黄历 tab on a phone's screen: the day's almanac, its explanation pages and its share card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the double-hours' vertical text has a height only where fonts are measured
class AlmanacTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    /** The 黄历 tab's page, chosen from the launcher start. */
    private fun almanacTab(): View {
        val main = RobolectricHost.startFromLauncher()
        // Index 1 is the second tab. Idling 500 ms lets the fragment be added before it is looked
        // up, and first throws if no fragment is an AlmanacHomeFragment.
        main.selectTab(1)
        RobolectricHost.idle(500)
        return main.supportFragmentManager.fragments.first { it is AlmanacHomeFragment }.requireView()
    }

    /**
     * The index is found by comparing formatItem's output, such as 2024年, rather than the raw data
     * item, and the wheel is scrolled to that position.
     */
    private fun WheelView.turnTo(label: String) = scrollTo(data.indexOfFirst { formatItem(it!!) == label })

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Every control shown under [root] can be tapped (has a size, lies on the screen or in a scrolling parent, shows something). */
    private fun assertUsable(root: View) = assertEquals(emptyList<String>(), RobolectricHost.unusableControls(root))

    /** A date picked, a day forward and back, back to today; the 择吉 tools come from the server. */
    @Test
    fun almanacShowsThePickedDayAndStepsThroughDays() {
        val main = almanacTab()
        assertUsable(main)
        val today = main.text(R.id.tv_solar_date)
        // The back-to-today control stays hidden while today is shown and must appear once another
        // day is picked.
        assertEquals(View.GONE, main.findViewById<View>(R.id.stv_back_to_today).visibility)

        main.findViewById<View>(R.id.tv_solar_date).performClick()
        RobolectricHost.idle(300)
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertUsable(picker)
        picker.findViewById<LinkageWheelLayout>(R.id.date_wheel_layout).apply {
            // 2024-02-10 is the first day of a lunar year, so the lunar date, the 甲辰 year and the
            // dragon asserted below all follow from it.
            firstWheelView.turnTo("2024年")
            secondWheelView.turnTo("2月")
            thirdWheelView.turnTo("10日")
        }
        picker.findViewById<View>(R.id.btn_ok).performClick()
        assertEquals("2024年02月10日", main.text(R.id.tv_solar_date))
        assertEquals("正月初一", main.text(R.id.tv_lunar_date))
        assertEquals("甲辰年 丙寅月 甲辰日 [属龙]", main.text(R.id.tv_lunar_year))
        assertEquals("冲狗 煞南", main.text(R.id.tv_chongsha_content))

        // Stepping back from 正月初一 lands on the previous lunar year's last day, 腊月三十; stepping
        // forward then returns to the picked date.
        main.findViewById<View>(R.id.iv_date_previous).performClick()
        assertEquals("腊月三十", main.text(R.id.tv_lunar_date))
        main.findViewById<View>(R.id.iv_date_next).performClick()
        assertEquals("2024年02月10日", main.text(R.id.tv_solar_date))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.stv_back_to_today).visibility)
        main.findViewById<View>(R.id.stv_back_to_today).performClick()
        assertEquals(today, main.text(R.id.tv_solar_date))

        // models holds the adapter's data items; each one is cast to AlmanacData.Tool, so any
        // other item type fails the test.
        val tools = main.findViewById<RecyclerView>(R.id.rv_tools).models!!.map { (it as AlmanacData.Tool).name }
        assertEquals(listOf("罗盘", "指南针", "日期换算"), tools)
        RobolectricHost.idle(300)
        // After idling, the three tools must also be laid out as three child rows, not just held
        // as data.
        assertEquals(3, main.findViewById<RecyclerView>(R.id.rv_tools).childCount)
        assertUsable(main)
        // The 择吉 entries and their 更多 open the lucky-day page the stand-in serves.
        main.findViewById<View>(R.id.tv_tool_more).performClick()
        assertTrue(openedPage().startsWith(backend.url + "/html/tool/jiri?"))
        // Finds the first Banner under the page and its inner RecyclerView of pages, then taps the
        // first entry of the rv list on the first page; that entry's link must carry id=1.
        main.find(com.youth.banner.Banner::class.java)!!.find(RecyclerView::class.java)!!.let { pages ->
            (pages.getChildAt(0) as ViewGroup).findViewById<RecyclerView>(R.id.rv).getChildAt(0).performClick()
        }
        val jiri = openedPage()
        assertTrue(jiri, jiri.startsWith(backend.url + "/html/tool/jiri?") && "id=1" in jiri)
        // The served page is read over HTTP, so its content is checked and not only its address.
        assertTrue(URL(jiri).readText().contains("嫁娶"))
    }

    /**
     * Returns the first view of the given type among the views RobolectricHost.views yields under
     * the receiver, or null if there is none.
     */
    private fun <T : View> View.find(type: Class<T>): T? = RobolectricHost.views(this).filterIsInstance(type).firstOrNull()

    private fun loadedUrl(root: View) = shadowOf(root.find(WebView::class.java)).lastLoadedUrl

    /** The URL of the share card shown over the top screen. */
    private fun sharedCard(): String {
        RobolectricHost.idle(300)
        // Takes the newest PopupDecorViewProxy window that holds a WebView; last throws if no
        // share card opened.
        return loadedUrl(RobolectricHost.windows().last { it.javaClass.simpleName == "PopupDecorViewProxy" && it.find(WebView::class.java) != null })
    }

    /** The page a tap opened, with the URL its web view loaded. */
    private fun openedPage(): String {
        RobolectricHost.idle(300)
        // Robolectric only records a started intent, so RobolectricHost.launch creates the
        // activity from it before its web view can be read.
        val page = RobolectricHost.launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        return loadedUrl(page.window.decorView)
    }

    /** A block and a double-hour of the almanac open their explanation pages for the shown day. */
    @Test
    fun blocksOpenTheirExplanationPages() {
        val page = almanacTab()
        // Today in yyyyMMdd form, for example 20240210, which both page URLs must carry as date.
        val day = java.text.SimpleDateFormat("yyyyMMdd").format(java.util.Date())
        page.findViewById<View>(R.id.ll_chongsha_layout).performClick()
        val explain = openedPage()
        assertTrue(explain, explain.startsWith(backend.url + "/html/tool/explain?"))
        assertTrue(explain, "date=$day" in explain && "type=chongsha" in explain)
        assertTrue(URL(explain).readText().contains("<h1>名词解释</h1>"))

        (page.findViewById<ViewGroup>(R.id.ll_time_luck_layout).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        val hour = openedPage()
        assertTrue(hour, hour.startsWith(backend.url + "/html/tool/shichendetail?") && "date=$day" in hour)
    }

    /** The almanac's and the compass's share buttons open the share card the server's share_info names. */
    @Test
    fun almanacAndCompassShareTheirCards() {
        val page = almanacTab()
        val app = RuntimeEnvironment.getApplication()
        page.findViewById<View>(R.id.iv_share).performClick()
        val card = sharedCard()
        assertTrue(card, card.startsWith(backend.url + "/html/tool/explain?") && "style=red" in card)
        // The card's page is drawn into the picture that 微信 hands to the share SDK (its stand-in answers that
        // WeChat is missing), and the popup closes by its close mark.
        val popup = RobolectricHost.windows().last { it.find(WebView::class.java) != null }
        assertUsable(popup)
        val views = RobolectricHost.views(popup)
        // The views are listed once, before any tap, so the close mark is looked up in the same
        // popup after the share entry is used.
        views.first { it.id == R.id.ll_share_item && it.hasOnClickListeners() }.performClick()
        RobolectricHost.waitFor { ShadowLog.getLogsForTag("UMShare").any { it.msg == "WEIXIN client is not installed" } }
        views.first { it.id == R.id.iv_close }.performClick()
        RobolectricHost.idle(600)
        // Being detached from the window shows the popup was dismissed, not merely hidden.
        assertTrue(!popup.isAttachedToWindow)

        val sensors = app.getSystemService(SensorManager::class.java)
        // A rotation-vector sensor is added to the shadow SensorManager before the compass opens,
        // so the compass screen has one to find.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
        page.findViewById<View>(R.id.iv_compass_view).performClick()
        RobolectricHost.idle(300)
        val compass = RobolectricHost.launch(shadowOf(app).nextStartedActivity) as BaseV2Activity<*>
        // The compass's share button is the right image of its app bar, and the card it opens must
        // be the bazhai page.
        compass.appBarView!!.getRightImageView().performClick()
        val compassCard = sharedCard()
        assertTrue(compassCard, compassCard.startsWith(backend.url + "/html/tool/bazhai?"))
    }

    /** In review mode (douyin channel, review_pass 1) the second tab is 节日 with the solar-term list. */
    @Test
    fun reviewModeShowsTheFestivalList() {
        // The douyin source, combined with what the backend serves, makes the second tab the
        // festival fragment instead of the almanac.
        LocationState.setSource("douyin")
        val main = RobolectricHost.startFromLauncher()
        main.selectTab(1)
        RobolectricHost.idle(500)
        val festival = main.supportFragmentManager.fragments.first { !it.isHidden }
        assertTrue(festival is FestivalFragment)
        assertEquals("节日", festival.requireView().text(R.id.tv_title_bar_title))
        val list = loadedUrl(festival.requireView())
        // The navbar_height parameter shows the page was given the bar height.
        assertTrue(list, list.startsWith(backend.url + "/html/tool/jieqilist?") && "navbar_height=" in list)
    }
}
