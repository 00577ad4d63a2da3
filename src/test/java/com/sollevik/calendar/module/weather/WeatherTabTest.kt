/*
 * Robolectric tests that drive the weather tab on a phone-sized screen against a BackendStandIn,
 * which each test opens in start and closes in stop. Helpers flatten the view trees of every
 * window, record the text a view draws onto a canvas, and ask RobolectricHost for the controls a
 * user could not tap; the tests expect that list to be empty on each screen they reach. Each
 * activity opened by a tap is popped from the application shadow's queue of started activities and
 * launched by hand, so every started() call must follow the tap that queued it. cityPage saves a
 * city before it selects tab 2 and waits until the temperature is filled in, so most tests begin
 * on a loaded page. Waits use RobolectricHost.idle and awaitMain rather than real frames.
 */
package com.sollevik.calendar.module.weather

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.common.CacheDirs
import app.http.BackendStandIn
import app.weather3.WeatherAddressManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.select_city.SelectCityActivity
import com.sollevik.calendar.module.select_city.model.CityItemModel
import com.sollevik.calendar.module.user.login.awaitMain
import com.sollevik.calendar.module.weather.address.WeatherAddressListActivity
import com.sollevik.calendar.module.weather.air_quality_detail.AirQualityDetailActivity
import com.sollevik.calendar.module.weather.alert.WeatherAlertDetailActivity
import com.sollevik.calendar.module.weather.forecast40days.Weather40DaysActivity
import com.sollevik.calendar.module.weather.home.WeatherHomeMainFragment
import com.sollevik.calendar.module.weather.hourly_index.HourlyIndexActivity
import com.sollevik.calendar.module.weather.lifetips.LifeTipsDetailActivity
import com.sollevik.calendar.module.weather.util.WeatherKtUtils
import com.sollevik.calendar.module.weather.view.RadarView
import com.sollevik.calendar.module.weather.view.TideView
import com.sollevik.calendar.module.weather.wind_detail.WindDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import region.CityRepository
import weather.dto.WeatherDailySimpleInfo
import java.io.File

/**
 * The weather tab on a phone-sized screen: a city's page from the start, its city list and picker, and
 * the screens it opens; each screen a job passes has no control a user could not tap.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class WeatherTabTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    /**
     * Every view under view as RobolectricHost lists it; the helpers below filter these by id or
     * type.
     */
    private fun all(view: View) = RobolectricHost.views(view)

    private fun windows() = RobolectricHost.windows()

    /**
     * Walks the trees of all windows, so popups and dialogs are searched along with the activity
     * windows.
     */
    private fun shown() = windows().flatMap { all(it).toList() }

    private fun shownTexts() = shown().filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * first throws when no view in the subtree has the id, so a missing control fails the test at
     * that point.
     */
    private fun View.find(id: Int) = all(this).first { it.id == id }

    /** The texts [view] draws itself (its charts' labels and bubbles). */
    private fun drawnTexts(view: View) = mutableListOf<String>().also { texts ->
        view.draw(object : Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)) {
            // Only this String overload is recorded; text drawn through other drawText overloads
            // is not captured. The bitmap takes the view's size, so the view must already be laid
            // out: createBitmap rejects a zero width or height.
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts += text }
        })
    }

    /** The controls a user could not tap on [view]'s screen (its window). */
    private fun unusable(view: View) = RobolectricHost.unusableControls(view.rootView)

    /** The page's title in the weather tab's toolbar. */
    private fun title(page: View) = page.find(R.id.ctl_tool_bar).find(R.id.tv_title) as TextView

    /** Taps the row of [name] in the picker's current list. */
    @Suppress("UNCHECKED_CAST")
    private fun pick(activity: Activity, name: String) {
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        // The picker fills its list asynchronously, so the adapter may still be unset right after
        // a tap.
        awaitMain { list.adapter != null }
        // indexOfFirst gives -1 for a name that is not listed; no view holder then exists, and the
        // !! below fails the test.
        val position = (list.adapter as BaseQuickAdapter<CityItemModel, *>).data.indexOfFirst { it.name == name }
        list.scrollToPosition(position)
        // The layout is forced 20000 pixels tall so that the row scrolled to is bound to a holder
        // without waiting for a real frame.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Lets the click's work run, such as loading the next level of the list or finishing the
        // picker.
        RobolectricHost.idle(300)
    }

    /**
     * Each call pops one queued intent. If two taps each start an activity, two calls are needed,
     * in order.
     */
    private fun started() = RobolectricHost.launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

    /** A tap on a text's clickable part. */
    private fun tapSpan(text: TextView) =
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).first().onClick(text)

    /** The weather tab opened from the start, on the page of the city picked before ([code]). */
    private fun cityPage(code: String = "330106"): View {
        val main = RobolectricHost.startFromLauncher()
        // The city is saved before the tab is selected, so the fragment opens on it, not on an
        // empty page.
        WeatherAddressManager.saveCityResult(CityRepository.findResultByCode(code))
        main.selectTab(2)
        val page = main.supportFragmentManager.fragments.first { it is WeatherHomeMainFragment }.requireView()
        awaitMain { page.findViewById<TextView?>(R.id.tv_temperature_text)?.text?.isNotEmpty() == true }
        RobolectricHost.idle(500)
        return page
    }

    @Test
    fun pickedCityShowsItsWeather() {
        val main = RobolectricHost.startFromLauncher()
        main.selectTab(2)
        RobolectricHost.idle(300)
        // Checks the main screen with the weather tab showing but no city chosen yet.
        assertEquals(listOf<String>(), unusable(main.window.decorView))
        main.findViewById<View>(R.id.btn_select_city).performClick()
        RobolectricHost.idle(300)
        val picker = started() as SelectCityActivity
        assertEquals(listOf<String>(), unusable(picker.window.decorView))
        // Three picks walk province, city and district. After the district, the picker is expected
        // to finish.
        pick(picker, "浙江省")
        pick(picker, "杭州市")
        pick(picker, "西湖区")
        assertTrue(picker.isFinishing)
        // The same fragment that the picker returned to must now show the picked district.
        val page = main.supportFragmentManager.fragments.first { it is WeatherHomeMainFragment }.requireView()
        awaitMain { page.findViewById<TextView?>(R.id.tv_temperature_text)?.text?.isNotEmpty() == true }
        RobolectricHost.idle(500)
        assertEquals("西湖区", title(page).text.toString())
        assertTrue(page.findViewById<TextView>(R.id.tv_weather_bottom_desc).text.contains("湿度"))
        // the hourly chart's bubble names the hour as 15日19点, not the raw time stamp
        assertTrue(drawnTexts(page.find(R.id.hourly_forecast_view)).any { Regex("\\d+日\\d+点 -?\\d+° \\S+").matches(it) })
        assertEquals(listOf<String>(), unusable(page))
    }

    @Test
    fun citiesAreAddedSubscribedAndDeleted() {
        val page = cityPage()
        title(page).performClick()
        RobolectricHost.idle(300)
        val list = started() as WeatherAddressListActivity
        assertEquals(listOf<String>(), unusable(list.window.decorView))
        // The add button starts the picker for a result, so the request is taken from the list
        // activity's shadow, not the application queue.
        list.findViewById<View>(R.id.btn_add).performClick()
        val request = shadowOf(list).nextStartedActivityForResult
        val picker = RobolectricHost.launch(request.intent) as SelectCityActivity
        // The search text narrows the picker's list before the pick.
        picker.findViewById<EditText>(R.id.search_filter_edit).setText("qd")
        pick(picker, "青岛市")
        // The picker's result code and intent are passed back by hand through receiveResult.
        shadowOf(list).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        RobolectricHost.idle(1000)
        assertEquals(listOf("西湖区", "青岛市"), WeatherAddressManager.getSelectedAddressList().map { it.name })
        // After the add, the backend's settings must hold exactly one subscription, with the value
        // 3301.
        val subs = JsonParser.parseString(File(backend.state, "settings.json").readText()).asJsonObject["weather_subs"]
        assertEquals(listOf("3301"), subs.asJsonObject.entrySet().map { it.value.asString })

        RobolectricHost.idle(2000) // the pager takes another city two seconds after its last rebuild
        title(page).performClick()
        RobolectricHost.idle(300)
        val choose = started() as WeatherAddressListActivity
        // The last item row is the second city just added.
        all(choose.window.decorView).filter { it.id == R.id.ctl_item_layout }.last().performClick()
        RobolectricHost.idle(300)
        assertEquals("青岛市", title(page).text.toString()) // the rebuilt pager opens on the chosen, second city

        Thread.sleep(450) // the title's tap debounce
        title(page).performClick()
        RobolectricHost.idle(300)
        val again = started() as WeatherAddressListActivity
        again.findViewById<View>(R.id.btn_edit).performClick()
        RobolectricHost.idle(300)
        assertEquals(listOf<String>(), unusable(again.window.decorView))
        // The last delete control belongs to the second city. The confirm dialog's positive button
        // then removes it, leaving only the first.
        all(again.window.decorView).filter { it.id == R.id.tv_item_delete }.last().performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        RobolectricHost.idle(300)
        assertEquals(listOf("西湖区"), WeatherAddressManager.getSelectedAddressList().map { it.name })
    }

    @Test
    fun fortyDayCardOpensTheCalendar() {
        // Opens the 40-day screen straight from the card, with no idle first.
        cityPage().find(R.id.forecast_40_days_card_view).performClick()
        val days = started() as Weather40DaysActivity
        // The screen's location label must carry the city set by cityPage's default code.
        assertEquals("西湖区", days.findViewById<TextView>(R.id.tv_loc).text.toString())
        assertTrue(days.findViewById<View>(R.id.calendarView).isShown)
        assertEquals(listOf<String>(), unusable(days.window.decorView))
        // the trend chart's bubble gives the day's range as 0°-12°
        assertTrue(drawnTexts(days.findViewById(R.id.chart_view)).any { Regex("-?\\d+°--?\\d+°").matches(it) })
        // a weather kind's column opens the list of its days below its row
        (days.findViewById<ViewGroup>(R.id.grid_layout).getChildAt(0)).performClick()
        RobolectricHost.idle(300)
        assertTrue(days.findViewById<View>(R.id.rv_detail).isShown)
    }

    /** The 40-day summary counts a day as warming when its high rises 5° or more over the day before. */
    @Test
    fun fortyDaySummaryCountsWarmingDays() {
        // Builds days with every low at 10 and the given highs. For 20, 20, 27, 27 the step from
        // 20 to 27 is 7, which is 5 or more, so one day counts. Reversed, the only change is a
        // fall, so none counts. Index 3 picks the fourth group returned.
        fun days(vararg highs: Int) = highs.map { WeatherDailySimpleInfo(temperatureMin = "10", temperatureMax = "$it") }
        assertEquals("1天升温", WeatherKtUtils.groupDailyWeather(days(20, 20, 27, 27))[3].second)
        assertEquals("0天升温", WeatherKtUtils.groupDailyWeather(days(27, 27, 20, 20))[3].second)
    }

    @Test
    fun airQualityDetailExplainsTheLevels() {
        // The air-quality icon opens the detail screen, whose description text has a clickable
        // part.
        cityPage().find(R.id.iv_air_quality).performClick()
        RobolectricHost.idle(300)
        val air = started() as AirQualityDetailActivity
        assertEquals(listOf<String>(), unusable(air.window.decorView))
        tapSpan(air.findViewById(R.id.tv_air_quality_desc))
        awaitMain { shownTexts().contains("空气质量指数等级") }
        // The newest window is the level popup the span opened.
        val popup = windows().last()
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(popup))
        popup.find(R.id.iv_close).performClick()
        RobolectricHost.idle(500)
        // After the close button, the popup's heading must no longer show in any window.
        assertTrue(!shownTexts().contains("空气质量指数等级"))
    }

    @Test
    fun windDetailShowsTheBeaufortScale() {
        // The bottom description's clickable part opens the wind detail screen.
        tapSpan(cityPage().find(R.id.tv_weather_bottom_desc) as TextView)
        RobolectricHost.idle(300)
        val wind = started() as WindDetailActivity
        awaitMain { wind.findViewById<TextView>(R.id.tv_wind_wiki_text).text.contains("12级 飓风") }
        assertEquals(listOf<String>(), unusable(wind.window.decorView))
    }

    @Test
    fun lifeIndexOpensItsDetailAndDressingColours() {
        val page = cityPage()
        page.find(R.id.rl_item).performClick()
        RobolectricHost.idle(300)
        // Built with a controller rather than RobolectricHost.launch, so that recreate() can later
        // rebuild the activity.
        val tipsPage = Robolectric.buildActivity(LifeTipsDetailActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        // Defined once so the same wait runs before and after the rebuild.
        fun summaryShown() = awaitMain {
            all(tipsPage.get().window.decorView).any { it.id == R.id.tv_weather_summary && (it as TextView).isShown && it.text.isNotEmpty() }
        }
        summaryShown()
        assertEquals(listOf<String>(), unusable(tipsPage.get().window.decorView))
        // turned, the page comes back with its day pages restored
        tipsPage.recreate()
        summaryShown()

        // The dressing entry of the life tips card must open a web page; its extras carry the
        // dressingColor path.
        page.find(R.id.life_tips_view).find(R.id.ll_dressing_index).performClick()
        RobolectricHost.idle(300)
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(web.extras.toString().contains("html/tool/dressingColor"))
    }

    @Test
    fun alertDetailListsTheAlerts() {
        cityPage()
        // Two alerts given as JSON, passed in the dataString extra. The summary must count both,
        // and each row must get its own icon.
        val alert = """[{"code":"0501","title":"大风蓝色预警","description":"预计未来24小时有6级以上大风","pubtimestamp":1700000000},
            {"code":"1203","title":"大雾橙色预警","description":"预计未来12小时有能见度低于200米的浓雾","pubtimestamp":1700000000}]"""
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), WeatherAlertDetailActivity::class.java)
            .putExtra("dataString", alert)
        val detail = RobolectricHost.launch(intent)
        RobolectricHost.idle(300)
        assertTrue(shownTexts().containsAll(listOf("大风蓝色预警", "预计未来24小时有6级以上大风")))
        assertTrue(detail.findViewById<TextView>(R.id.tv_weather_summary).text.contains("预警信息2条"))
        // each row shows its own hazard's icon: the orange fog warning is not drawn as frost
        val icons = all(detail.window.decorView).filter { it.id == R.id.iv_icon }.map { shadowOf((it as ImageView).drawable).createdFromResId }.toList()
        assertEquals(listOf(R.drawable.warn_highwind_b, R.drawable.warn_heavy_fog_o), icons)
    }

    /** A coastal city's tide card: high and low waters in their own colours, the curve in its own. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the curve is cut from a measured path
    fun tideCardDrawsEachTideInItsColour() {
        // A coastal city, so the page shows a tide card.
        val page = cityPage("370202")
        val tide = page.find(R.id.weather_tide_view) as TideView
        // Drawing needs both the tide hours and a laid-out width.
        awaitMain { tide.hours.isNotEmpty() && tide.width > 0 }
        val drawn = mutableSetOf<Pair<String, Int>>()
        tide.draw(object : Canvas(Bitmap.createBitmap(tide.width, tide.height, Bitmap.Config.ARGB_8888)) {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
                // Each circle is matched to the hour drawn at exactly that point. first throws if
                // none matches, so every circle must sit on an hour's x and y.
                drawn += tide.hours.first { it.x == cx && it.y == cy }.line_show_style to paint.color
            }
            // Only a path drawn before any circle is recorded, taken as the curve; later paths are
            // ignored.
            override fun drawPath(path: android.graphics.Path, paint: Paint) { if (drawn.isEmpty()) drawn += "curve" to paint.color }
        })
        // Set equality means exactly these three pairs: one colour per kind, and no extra kind or
        // colour.
        assertEquals(setOf("curve" to tide.curveColor, "full_tide" to tide.fullTideColor, "low_tide" to tide.lowTideColor), drawn)
    }

    @Test
    fun fishingCardOpensTheHourlyIndex() {
        cityPage().find(R.id.tv_hourly_index_detail).performClick()
        val index = started() as HourlyIndexActivity
        // The fishing text arrives asynchronously and must start with its label.
        awaitMain { all(index.window.decorView).any { it.id == R.id.fishDes && (it as TextView).text.startsWith("适钓程度") } }
        assertEquals(listOf<String>(), unusable(index.window.decorView))
        // the radar's score stands out from the blue it is drawn on
        val radar = all(index.window.decorView).first { it is RadarView } as RadarView
        // Needs a contrast of at least 3.0. The cast requires the radar's background to be a
        // ColorDrawable.
        assertTrue(ColorUtils.calculateContrast(radar.centerTextPaint.color, (radar.background as ColorDrawable).color) >= 3.0)
    }

    @Test
    fun shareRendersTheWeatherCard() {
        cityPage().find(R.id.iv_share).performClick()
        RobolectricHost.idle(500)
        // The share popup is the newest window.
        val popup = windows().last()
        val options = all(popup).first { it.id == R.id.rv_share_options } as RecyclerView
        // The rows are 微信, 朋友圈, 保存到相册.
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(popup))
        // Taps the first share option. The test then waits for a non-empty share_ file in the
        // cache directory; orEmpty covers a null listFiles result.
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitMain { File(CacheDirs.wnlDir).listFiles().orEmpty().any { it.name.startsWith("share_") && it.length() > 0 } }
    }

    /** Offline, the page's weather does not load and its share button does nothing. */
    @Test
    fun shareWithoutWeatherDoesNothing() {
        val main = RobolectricHost.startFromLauncher()
        WeatherAddressManager.saveCityResult(CityRepository.findResultByCode("330106"))
        // Closing the backend before the tab opens makes the weather load fail.
        backend.close()
        main.selectTab(2)
        // Gives the failed load time to settle before the share tap.
        RobolectricHost.idle(1500)
        main.supportFragmentManager.fragments.first { it is WeatherHomeMainFragment }.requireView().find(R.id.iv_share).performClick()
        RobolectricHost.idle(300)
        // The tap must leave the main activity running.
        assertTrue(!main.isFinishing)
    }
}
