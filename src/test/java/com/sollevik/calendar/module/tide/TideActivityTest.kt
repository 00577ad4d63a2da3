/*
 * Opens the tide page by its scheme and picks a city through the port picker's search. It then
 * checks the charted port, the day's high and low water times, the wave tab and the date picker
 * window. The search fragment and its results are reached through fragment managers and view
 * holders. Where the app's work runs off the main thread, each step polls the UI instead of
 * relying on a fixed idle.
 */
package com.sollevik.calendar.module.tide

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.http.BackendStandIn
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.tide.selectport.SearchPortFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * On a phone-sized screen: the tide page from its scheme shows a first-time user its city buttons; a coastal
 * city searched in the port-city picker charts its ports, with the day's high and low waters; the wave tab and
 * the date picker are usable.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class TideActivityTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun pickedCityChartsItsPorts() {
        // The app is started from the launcher first, so the scheme opens on top of a running app.
        RobolectricHost.startFromLauncher()
        val tide = RobolectricHost.openScheme("bxwnl://tide_wave") as TideActivity
        RobolectricHost.idle(300)
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(tide.window.decorView))
        tide.findViewById<View>(R.id.select_city_btn).performClick()
        // The city button starts the picker as an activity, which Robolectric only records;
        // launching that intent gives the picker instance.
        val picker = RobolectricHost.launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) as FragmentActivity
        // the list's first row (current and recent cities) is empty for a first-time user
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(picker.window.decorView, setOf(R.id.ll_port_head)))
        picker.findViewById<View>(R.id.toolbar_right_img).performClick()
        RobolectricHost.idle(300)
        // The search page is a child fragment of the picker's first fragment, and single() fails
        // unless exactly one is present.
        val search = picker.supportFragmentManager.fragments[0].childFragmentManager.fragments
            .filterIsInstance<SearchPortFragment>().single()
        RobolectricHost.idle(3000) // the user types after the search page has settled (its first, empty keyword is skipped)
        search.binding.searchEdit.setText("深圳")
        // the search waits 400 ms of real time (its debounce runs on the IO dispatcher)
        RobolectricHost.waitFor { search.binding.searchRecycle.childCount > 0 }
        search.binding.searchRecycle.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // portList becomes non-null once the tide page has the chosen city's ports, and the idle
        // after it lets the chart and times draw.
        RobolectricHost.waitFor { tide.portList != null }
        RobolectricHost.idle(500)

        assertEquals("深圳市", tide.binding.tvTitle.text.toString())
        assertEquals(listOf("赤湾"), tide.portList!!.map { it.port_name }) // the port the app's region table lists for the city
        assertEquals(View.VISIBLE, tide.binding.tidePage.visibility)
        // The first high-water and low-water fields must show something other than "-", so real
        // times are expected to have arrived.
        assertNotEquals("-", tide.findViewById<TextView>(R.id.high_tide_time1).text.toString())
        assertNotEquals("-", tide.findViewById<TextView>(R.id.low_tide_time1).text.toString())
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(tide.window.decorView))

        tide.findViewById<View>(R.id.wave_btn).performClick()
        // The wave card becomes visible as soon as its tab is tapped, with no idle needed.
        assertEquals(View.VISIBLE, tide.findViewById<View>(R.id.wave_card_view).visibility)
        Thread.sleep(450) // the tab row's tap debounce
        tide.findViewById<View>(R.id.select_date).performClick()
        RobolectricHost.idle(300)
        // The date picker opens as its own window, taken as the last window shown, instead of as
        // part of the activity's view tree.
        val calendar = RobolectricHost.windows().last()
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(calendar))
    }
}
