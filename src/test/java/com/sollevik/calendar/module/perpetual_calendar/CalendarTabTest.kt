package com.sollevik.calendar.module.perpetual_calendar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.common.AppSettings
import app.http.BackendStandIn
import app.location.LocationState
import calendar.picker.CalendarLabels
import com.blankj.utilcode.util.SPStaticUtils
import com.drake.net.Get
import com.drake.net.Post
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.MonthView
import com.nlf.calendar.Solar
import com.sollevik.calendar.MainActivity
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.view.calendar.CustomCalendarDayModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import model.DayItem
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
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import ui.view.ClickUtils
import ui.view.KeyValueStore
import java.io.File
import java.util.Date
import app.common.CacheDirs
import com.blankj.utilcode.util.ImageUtils
import com.sollevik.calendar.module.webview.WebViewActivity
import ui.view.DimensionUtils
import weather.WeatherIconCache
import weather.dto.WeatherDailySimpleInfo

/** The 万年历 tab as the app opens on it on a phone's screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CalendarTabTest {
    private lateinit var backend: BackendStandIn
    private lateinit var main: MainActivity
    private lateinit var home: PerpetualCalendarHomeFragment
    /**
     * JUnit builds a new instance for each test, so today is taken when that test's instance is
     * built.
     */
    private val today = Solar.fromDate(Date())

    @Before
    fun start() {
        backend = BackendStandIn()
        // blankj's SharedPreferences and the key-value store outlive a test in this JVM: an earlier test's
        // request time, shown popup or lucky-day choice would hold back or change this one's.
        SPStaticUtils.clear()
        // The key-value store is also cleared, because the popup's shown date and the lucky-day
        // choice are kept there.
        KeyValueStore.get().clear()
        main = RobolectricHost.startFromLauncher()
        // Two seconds of looper time let the start-up requests and the festival popup finish
        // before any test looks.
        RobolectricHost.idle(2000)
        // single fails when the activity holds no home fragment or more than one.
        home = main.supportFragmentManager.fragments.filterIsInstance<PerpetualCalendarHomeFragment>().single()
    }

    @After
    fun stop() {
        // Ends this test's tab, so its observers of the app's shared signals (login, ticks) go with it.
        main.supportFragmentManager.beginTransaction().remove(home).commitNowAllowingStateLoss()
        // Clears the token that logIn sets, so later tests start logged out.
        LocationState.setToken(null, null)
        // Clears the icon entries set by the forecast test.
        WeatherIconCache.setCachedEntries(null)
        backend.close()
    }

    /**
     * Searches only the home fragment's tree, so popups and other fragments are never found here.
     */
    private fun <V : View> find(id: Int): V = home.requireView().findViewById(id)
    private fun text(id: Int) = find<TextView>(id).text.toString()
    private val calendar get() = find<CalendarView>(R.id.calendarView)

    private fun tap(view: View) {
        view.performClick()
        // 600 ms lets the tap's requests and redraws finish.
        RobolectricHost.idle(600)
    }

    /** Every control shown under [root] can be tapped (has a size, lies on the screen or in a scrolling parent, shows something). */
    private fun assertUsable(root: View) = assertEquals(emptyList<String>(), RobolectricHost.unusableControls(root))

    /** The URL the web page that the last tap opened loads. */
    private fun openedPage(): String = shadowOf((RobolectricHost.nextActivity() as WebViewActivity).agentWeb.webCreator.webView).lastLoadedUrl

    /**
     * Every TextView's text under [view], in the order the tree walk gives.
     */
    private fun texts(view: View) = RobolectricHost.views(view).filterIsInstance<TextView>().map { it.text.toString() }.toList()

    @Suppress("UNCHECKED_CAST")
    private fun <V : View> View.byId(id: Int): V? = RobolectricHost.views(this).firstOrNull { it.id == id } as V?

    private fun windows() = RobolectricHost.windows()

    /** Taps the title, turns the picker's wheels to [day] and confirms. */
    private fun pick(day: DayItem) {
        Thread.sleep(ClickUtils.DEFAULT_INTERVAL) // the title drops taps within 400 ms (wall clock; idle moves only the looper's)
        tap(find(R.id.tv_current_calendar_date))
        // The front-most window holding the wheel layout is the picker the tap just opened.
        val picker = windows().last { it.byId<View>(R.id.date_wheel_layout) != null }
        assertUsable(picker)
        // The lunar switch comes first, so the values set below are read as lunar ones.
        if (day.isLunar) tap(picker.byId(R.id.btn_lunar)!!)
        // resolveDate gives the three values that setDefaultValue takes, for the calendar chosen
        // above.
        val (y, m, d) = CalendarLabels.resolveDate(day.isLunar, day)
        // The wheels are set directly instead of being scrolled.
        picker.byId<LinkageWheelLayout>(R.id.date_wheel_layout)!!.setDefaultValue(y, m, d)
        tap(picker.byId(R.id.btn_ok)!!)
    }

    /**
     * Child 1 of the calendar holds the month pages; the shown page is the one whose items equal
     * the current month's list.
     */
    private fun monthPage() = (calendar.getChildAt(1) as ViewGroup).children.filterIsInstance<MonthView>().first { it.items == calendar.currentMonthCalendars }

    /** Taps the cell of [day] on the month page shown. */
    private fun tapDay(day: Int) {
        val page = monthPage()
        // Draws the page once into a throwaway bitmap of its own size, so it has been through a
        // draw before it gets the touch.
        page.draw(Canvas(Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)))
        // The cell's index in the page's grid, counting the leading and trailing days of the
        // months around it.
        val i = page.items.indexOfFirst { it.isCurrentMonth && it.day == day }
        // Example: with 42 items (six rows) and i = 16, x = 2.5 × width / 7 and y = 2.5 × height /
        // 6, the centre of the cell in column 2, row 2.
        val x = (i % 7 + 0.5f) * page.width / 7
        val y = (i / 7 + 0.5f) * page.height / (page.items.size / 7)
        // A single ACTION_UP at those coordinates is what the page handles as a tap on that cell.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
        RobolectricHost.idle(600)
    }

    /**
     * The !! fails the test when the day has no CustomCalendarDayModel.
     */
    private fun dayModel(day: Int) = dayModelOrNull(day)!!

    /**
     * first throws when [day] is not in the shown month; the result is null when the day has no
     * schemes or none of them holds a CustomCalendarDayModel.
     */
    private fun dayModelOrNull(day: Int) = calendar.currentMonthCalendars!!.first { it.isCurrentMonth && it.day == day }
        .schemes?.firstNotNullOfOrNull { it.obj as? CustomCalendarDayModel }

    /**
     * Trimming leading slashes means both "/v1/..." and "v1/..." give one slash after backend.url;
     * the result is the response's data object.
     */
    private fun request(path: String, vararg params: Pair<String, String>, post: Boolean = false): JsonObject = runBlocking {
        coroutineScope {
            if (post) Post<String>(backend.url + "/" + path.trimStart('/')) { params.forEach { param(it.first, it.second) } }.await()
            else Get<String>(backend.url + "/" + path.trimStart('/')) { params.forEach { param(it.first, it.second) } }.await()
        }
    }.let { JsonParser.parseString(it).asJsonObject["data"].asJsonObject }

    /** Logs in by SMS code with the stand-in and keeps the token as a login does. */
    private fun logIn(): String {
        val mobile = "13600136000"
        request("v1/common/sendcode", "mobile" to mobile, "type" to "quick_login")
        val user = request("v1/oauth/mobile", "mobile" to mobile, "code" to backend.smsCode(mobile))
        // The token and its secret are stored the way a login keeps them, so the app's requests
        // carry this user.
        LocationState.setToken(user["token"].asString, user["token_secret"].asString)
        return user["token"].asString
    }

    /**
     * The index-th feed tab's first RecyclerView; in these tests 0 holds the articles and 1 the
     * quotes.
     */
    private fun feedTabList(index: Int): RecyclerView =
        home.childFragmentManager.fragments.filterIsInstance<PerpetualCalendarTabFragment>()[index]
            .requireView().let { root -> RobolectricHost.views(root).filterIsInstance<RecyclerView>().first() }

    @Test
    fun monthCalendarShowsLunarDaysAndSwitchesMonths() {
        assertUsable(main.window.decorView)
        assertEquals("${today.year}年${today.month}月", text(R.id.tv_current_calendar_date))
        assertEquals(View.GONE, find<View>(R.id.stv_back_to_today).visibility)
        // The month shown at start carries its days' marks: each month has two solar terms.
        val term = (1..28).first { Solar.fromYmd(today.year, today.month, it).lunar.jieQi.isNotEmpty() }
        assertTrue(dayModel(term).dayTips.isNotEmpty())

        calendar.scrollToNext()
        RobolectricHost.idle(300)
        // Starting from day 1 keeps the next month independent of month ends, such as the 31st of
        // a month followed by a 30-day month.
        val next = Solar.fromYmd(today.year, today.month, 1).nextMonth(1)
        assertEquals("${next.year}年${next.month}月", text(R.id.tv_current_calendar_date))

        // October 2024 through the picker: National Day off, the 12th a make-up working day.
        pick(DayItem(year = 2024, month = 10, day = 1))
        assertEquals("2024年10月", text(R.id.tv_current_calendar_date))
        // The label of each current-month cell is its lunar day.
        assertEquals("廿九", calendar.currentMonthCalendars!!.first { it.isCurrentMonth && it.day == 1 }.lunar)
        assertEquals("休", dayModel(1).workTips)
        assertEquals("班", dayModel(12).workTips)
        // February 2026 from the init info's holidays: the 14th a make-up working day, the Spring Festival off.
        pick(DayItem(year = 2026, month = 2, day = 1))
        assertEquals("班", dayModel(14).workTips)
        assertEquals("休", dayModel(17).workTips)
        // A lunar date: 八月十五 of 2024 is the 17th of September.
        pick(DayItem(isLunar = true, year = 2024, month = 8, day = 15))
        assertEquals("2024年9月", text(R.id.tv_current_calendar_date))
        // Picking a lunar date also selects its solar day.
        assertEquals(17, calendar.selectedCalendar.day)

        assertUsable(main.window.decorView)
        tap(find(R.id.stv_back_to_today))
        assertEquals("${today.year}年${today.month}月", text(R.id.tv_current_calendar_date))
        // Back at today's month, the back-to-today button hides again.
        assertEquals(View.GONE, find<View>(R.id.stv_back_to_today).visibility)
    }

    @Test
    fun monthShowsForecastIconsWhileTheSettingIsOn() {
        // Today in the 40-day forecast, as the tab's forecast observer caches it.
        WeatherIconCache.setCachedEntries(listOf(WeatherDailySimpleInfo(skycon = "CLEAR_DAY", date = "%d%02d%02d".format(today.year, today.month, today.day))))
        fun iconsDrawn(): Int {
            var icons = 0
            // Only the drawBitmap overload taking left and top is counted; the 10×10 bitmap just
            // gives the Canvas something to draw into.
            monthPage().draw(object : Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
                override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) { icons++ }
            })
            return icons
        }
        assertEquals(0, iconsDrawn())
        AppSettings.setCalendarWeatherShown(true) // 日历显示40天天气 in the settings
        // Only today has an entry, so turning the setting on draws exactly one icon.
        assertEquals(1, iconsDrawn())
    }

    @Test
    fun tappedDayFillsTheCard() {
        // With no city yet, the card's weather spot offers the city picker.
        assertEquals("选择城市", text(R.id.tv_city_name))
        tap(find(R.id.ll_weather_info))
        // nextStartedActivity takes the started intent off the queue, so each check reads the
        // newest start.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className.endsWith("SelectCityActivity"))

        pick(DayItem(year = 2024, month = 9, day = 1))
        tapDay(17)
        val card = texts(find(R.id.calendar_card_view))
        assertTrue(card.toString(), card.containsAll(listOf("八月十五", "中秋节")))
        // The day pillar may be any text, but it must be a Tuesday followed by a count of days ago
        // in parentheses.
        assertTrue(text(R.id.tv_lunar_detail), text(R.id.tv_lunar_detail).matches(Regex("甲辰年  癸酉月  \\S+日  周二  \\(\\d+天前\\)")))
        // The card lists two alert rows for that day.
        assertEquals(2, find<ViewGroup>(R.id.ll_alert_content_layout).childCount)

        // A solar term's tag on the card opens the solar-term page (init info's jieqi_scheme).
        tapDay(22)
        assertUsable(main.window.decorView)
        // The tags are TextViews in the flex layout; 秋分 falls on the 22nd of that September.
        tap(find<ViewGroup>(R.id.flex_lunar_info_layout).children.first { (it as? TextView)?.text == "秋分" })
        assertTrue(openedPage().startsWith(backend.url + "/html/tool/jieqilist?"))
    }

    @Test
    fun luckyDayFilterMarksDays() {
        assertEquals(View.GONE, find<View>(R.id.ll_jiri_layout).visibility)
        tap(find(R.id.stv_switch_jiri))
        // The switch's label turns to the hide action.
        assertEquals("隐藏吉日", text(R.id.stv_switch_jiri))
        assertUsable(main.window.decorView)
        val option = find<ViewGroup>(R.id.ll_jiri_options).children.first { (it as TextView).text == "嫁娶" } as TextView
        tap(option)
        // A chosen option's text turns white.
        assertEquals(Color.WHITE, option.currentTextColor)
        val todos = ViewModelProvider(main)[PerpetualCalendarViewModel::class.java].todoData
        // Waits until the view model has loaded the lucky days for that option.
        RobolectricHost.waitFor { todos.value?.jiri.orEmpty().isNotEmpty() }
        val jiri = todos.value!!.jiri
        // Each entry begins with today's year and month as yyyyMM.
        assertTrue(jiri.all { it.startsWith("%d%02d".format(today.year, today.month)) })
        // The lucky days are marked on the month page, and only they.
        RobolectricHost.waitFor { dayModelOrNull(jiri[0].takeLast(2).toInt())?.jiriMarked == true }
        val marked = calendar.currentMonthCalendars!!.filter { it.isCurrentMonth && dayModelOrNull(it.day)?.jiriMarked == true }
        // List equality needs the same days in the same order, relying on each cell's toString
        // matching the entries' form.
        assertEquals(jiri, marked.map { it.toString() })

        // 更多 in the filter popup opens the lucky-day page.
        tap(find(R.id.iv_jiri_more))
        // The front-most window holding the tag list is the filter popup.
        val popup = windows().last { it.byId<View>(R.id.rv_tag) != null }
        assertUsable(popup)
        tap(popup.byId<RecyclerView>(R.id.rv_tag)!!.children.first { texts(it).contains("更多") })
        assertTrue(openedPage().startsWith(backend.url + "/html/tool/jiri?"))

        // Hiding the lucky days hides their options with them.
        Thread.sleep(ClickUtils.DEFAULT_INTERVAL)
        tap(find(R.id.stv_switch_jiri))
        // isShown is false when the options or any of their ancestors are hidden.
        assertTrue(!find<View>(R.id.ll_jiri_options).isShown)
    }

    @Test
    fun remindersOfTheDayAreListed() {
        val token = logIn()
        request("/v1/todo/saveTodo", "token" to token, "type" to "3", "title" to "体检", "year" to "${today.year}",
            "month" to "${today.month}", "day" to "${today.day}", post = true)
        // The second reminder goes on day 2 when today is the 1st, otherwise on day 1, so the two
        // never share a day.
        val other = if (today.day == 1) 2 else 1
        request("/v1/todo/saveTodo", "token" to token, "type" to "3", "title" to "复诊", "year" to "${today.year}",
            "month" to "${today.month}", "day" to "$other", post = true)
        // Switching months reloads the month's reminders; the next month's must land first, or it may overwrite this one's.
        val todos = ViewModelProvider(main)[PerpetualCalendarViewModel::class.java].todoData
        val before = todos.value
        calendar.scrollToNext()
        // !== waits for a new value object, the one loaded for the next month.
        RobolectricHost.waitFor { todos.value !== before }
        calendar.scrollToPre()
        // The reminder card shows once this month's reminders are back.
        RobolectricHost.waitFor { find<View>(R.id.todo_card_view).visibility == View.VISIBLE }
        assertTrue(texts(find(R.id.todo_card_view)).contains("体检 公历"))
        assertUsable(main.window.decorView)
        // Both days with a reminder are marked on the month page.
        assertTrue(dayModel(today.day).todoMarked && dayModel(other).todoMarked)
        // Another day with reminders replaces the card's rows.
        tapDay(other)
        // Only the tapped day's reminder row remains.
        assertEquals(listOf("复诊 公历"), texts(find(R.id.todo_card_view)).filter { "公历" in it })

        tap(find(R.id.iv_action_add))
        // The add button starts the activity for adding a reminder.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className.endsWith("TodoAddActivity"))
    }

    @Test
    fun homeFeedShowsToolsAndPagesIn() {
        assertTrue(texts(find(R.id.tools_card_view)).containsAll(listOf("罗盘", "日期换算")))
        assertTrue(texts(feedTabList(0)).contains("立冬时节的养生要点"))

        val quotes = feedTabList(1)
        // The first page holds ten quotes; scrolling to the last one makes the list load more.
        assertEquals(10, quotes.adapter!!.itemCount)
        quotes.scrollToPosition(9)
        RobolectricHost.waitFor { quotes.adapter!!.itemCount > 10 }

        // The list sits below the calendar's header, not under it; the activity card and the floating icon show.
        assertTrue(find<View>(R.id.view_pager).top >= find<View>(R.id.app_bar_layout).bottom)
        assertEquals(View.VISIBLE, find<View>(R.id.web_activity_card_view).visibility)
        tap(find(R.id.iv_floating_icon))
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className.endsWith("WoodenFishActivity"))

        tap(find<RecyclerView>(R.id.rv_tools).children.first { texts(it).contains("日期换算") })
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className.endsWith("DateConversionActivity"))
        tap(feedTabList(0).getChildAt(0))
        assertTrue(openedPage().startsWith(backend.url + "/html/tool/jieqilist?"))

        // 罗盘 and 指南针 open their compasses, which turn with the phone (they read the activity's display).
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
        // A rotation vector sensor is registered before the compasses open, so they have one to
        // listen to.
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR).also(sensors::addSensor)
        val compasses = listOf("罗盘", "指南针").map { name ->
            tap(find<RecyclerView>(R.id.rv_tools).children.first { texts(it).contains(name) })
            // nextActivity takes each compass's activity right after its tap, in the order of the
            // names.
            RobolectricHost.nextActivity()
        }
        // A rotation vector of (0, 0, 0) with a scalar part of 1 is the identity rotation, which
        // gives an azimuth of 0 and so 正北.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(0f, 0f, 0f, 1f)).build())
        assertEquals(listOf("WHCompassActivity", "MagneticCompassActivity"), compasses.map { it.javaClass.simpleName })
        assertEquals("正北", compasses[1].findViewById<TextView>(R.id.tv_direction).text.toString())
    }

    @Test
    fun dailyQuoteLikeIsStored() {
        val token = logIn()
        val quotes = feedTabList(1)
        tap(quotes.getChildAt(0).findViewById(R.id.fav_like))
        RobolectricHost.idle(1000)
        // Reads the first quote back for this user's token.
        val first = request("v1/home/dailyquote", "token" to token)["list"].asJsonArray[0].asJsonObject
        assertEquals("2", first["is_like"].asString)
        // One like by this user makes like_num 1.
        assertEquals(1, first["like_num"].asInt)

        // Sharing draws the quote's card into an image (250dp wide) for WeChat.
        tap(quotes.getChildAt(0).findViewById(R.id.iv_share))
        // The front-most window holding the share option is the share popup.
        val popup = windows().last { it.byId<View>(R.id.ll_share_wx) != null }
        assertUsable(popup)
        tap(popup.byId(R.id.ll_share_wx)!!)
        // The share image is found in the cache directory by its "share_" prefix; listFiles
        // returns null when the directory does not exist.
        val card = File(CacheDirs.wnlDir).listFiles()!!.first { it.name.startsWith("share_") }
        // At xhdpi (density 2), 250dp is 500 px.
        assertEquals(DimensionUtils.dpToPxInt(250f), ImageUtils.getBitmap(card).width)
    }

    @Test
    fun festivalPopupShowsAtStart() {
        // The festival popup is the front window left by start.
        val popup = windows().last()
        val expected = request("v1/home/popup")["name"].asString
        assertTrue(texts(popup).contains(expected))
        // The popup records today's date as yyyy-MM-dd, e.g. "2024-09-05".
        assertEquals("%d-%02d-%02d".format(today.year, today.month, today.day), KeyValueStore.get().getString("home_popup_date", ""))
        assertUsable(popup)
        tap(popup.byId(R.id.tv_detail)!!)
        // The detail link opens the solar-term page.
        assertTrue(openedPage().startsWith(backend.url + "/html/tool/jieqilist?"))
        tap(popup.byId(R.id.iv_close)!!)
        // After closing, no window holds the popup's text view.
        assertTrue(windows().none { it.byId<View>(R.id.tv_shiju_1) != null })
    }
}
