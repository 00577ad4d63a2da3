package com.sollevik.calendar.module.weather

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.http.BackendStandIn
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.select_city.SelectCityActivity
import com.sollevik.calendar.module.weather.home.WeatherHomeMainFragment
import com.sollevik.calendar.module.select_city.model.CityItemModel
import com.sollevik.calendar.module.user.login.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The weather tab: picking a first city from the placeholder, and that city's page. */
@RunWith(RobolectricTestRunner::class)
class WeatherTabTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    /** Taps the row of [name] in the picker's current list. */
    private fun pick(activity: Activity, name: String) {
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        awaitMain { list.adapter != null }
        val adapter = list.adapter as BaseQuickAdapter<CityItemModel, *>
        val position = adapter.data.indexOfFirst { it.name == name }
        list.scrollToPosition(position)
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        RobolectricHost.idle(300)
    }

    private fun started() = RobolectricHost.launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

    @Test
    fun pickedCityShowsItsWeather() {
        val main = RobolectricHost.startFromLauncher()
        main.selectTab(2)
        RobolectricHost.idle(300)
        main.findViewById<View>(R.id.btn_select_city).performClick()
        RobolectricHost.idle(300)
        val picker = started() as SelectCityActivity
        pick(picker, "浙江省")
        pick(picker, "杭州市")
        pick(picker, "西湖区")
        assertTrue(picker.isFinishing)
        RobolectricHost.idle(2000)
        val page = main.supportFragmentManager.fragments.first { it is WeatherHomeMainFragment }.requireView()
        val temp = page.findViewById<TextView>(R.id.tv_temperature_text)
        awaitMain { temp.text.isNotEmpty() }
        assertEquals("西湖区", page.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
