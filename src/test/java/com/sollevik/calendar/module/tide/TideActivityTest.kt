package com.sollevik.calendar.module.tide

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.http.BackendStandIn
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.tide.selectport.SearchPortFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J27: the tide page from its scheme; a coastal city searched in the port-city picker charts its ports. */
@RunWith(RobolectricTestRunner::class)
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
        RobolectricHost.startFromLauncher()
        val tide = RobolectricHost.openScheme("bxwnl://tide_wave") as TideActivity
        tide.binding.tvTitle.performClick()
        val picker = RobolectricHost.launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) as FragmentActivity
        picker.findViewById<View>(R.id.toolbar_right_img).performClick()
        RobolectricHost.idle(300)
        val search = picker.supportFragmentManager.fragments[0].childFragmentManager.fragments
            .filterIsInstance<SearchPortFragment>().single()
        RobolectricHost.idle(3000) // the user types after the search page has settled (its first, empty keyword is skipped)
        search.binding.searchEdit.setText("上海")
        // the search waits 400 ms of real time (its debounce runs on the IO dispatcher)
        RobolectricHost.waitFor { search.binding.searchRecycle.childCount > 0 }
        search.binding.searchRecycle.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        RobolectricHost.waitFor { tide.portList != null }

        assertEquals("上海市", tide.binding.tvTitle.text.toString())
        assertEquals(listOf("吴淞", "芦潮港"), tide.portList!!.map { it.port_name })
        assertEquals(View.VISIBLE, tide.binding.tidePage.visibility)
    }
}
