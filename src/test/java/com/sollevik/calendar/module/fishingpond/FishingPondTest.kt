/*
 * Hosts FishingPondFragment in a bare AppCompatActivity after a launcher start and walks a user
 * path through it, with the backend serving the data. Helpers collect visible TextViews, list
 * unusable controls from a view's root, take the newest window as the filter popup, and launch the
 * activity a tap recorded. The path picks 北京 in the city picker and hands the picker's result back
 * with result code 101. It then filters to 黑坑 ponds and opens a pond's detail, its weather page
 * and its comment list, checking at each screen that no control is unusable.
 */
package com.sollevik.calendar.module.fishingpond

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.http.BackendStandIn
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.fishingpond.comment.PondCommentListActivity
import com.sollevik.calendar.module.fishingpond.detail.PondDetailActivity
import com.sollevik.calendar.module.fishingpond.detail.adapter.ItemWrapper
import com.sollevik.calendar.module.fishingpond.main.FishingPondFragment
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

/**
 * On a phone-sized screen: the pond list (a fragment nothing in the app hosts, so hosted here directly) lists
 * a picked city's ponds, and a pond type picked in the filter popup reloads it; a pond opens its detail, whose
 * 天气 box opens the weather of the pond's place and its comment heading opens the comment list. Each screen and
 * popup has no control a user could not tap.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FishingPondTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    /**
     * Collects only visible TextViews under view, in the order RobolectricHost.views yields them,
     * so text matches come from what is shown.
     */
    private fun texts(view: View) = RobolectricHost.views(view).filterIsInstance<TextView>().filter { it.visibility == View.VISIBLE }.toList()

    /**
     * The check starts from the root view, so a screen's whole window is searched, not only the
     * given subtree.
     */
    private fun unusable(view: View) = RobolectricHost.unusableControls(view.rootView)

    /** The newest window shown (the filter popup). */
    private fun popup(): View = RobolectricHost.windows().last()

    /**
     * Builds the activity from the latest intent Robolectric recorded; each call takes the next
     * one.
     */
    private fun nextStarted(): Activity = RobolectricHost.launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

    @Test
    fun pickedCityListsPondsThatOpenTheirDetail() {
        RobolectricHost.startFromLauncher()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FishingPondFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        RobolectricHost.idle(300)
        assertEquals(listOf<String>(), unusable(fragment.requireView()))
        fragment.binding.placeHolderLayout.btnSelectCity.performClick()
        val picker = nextStarted()
        assertEquals(listOf<String>(), unusable(picker.window.decorView))
        texts(picker.window.decorView).first { it.text == "北京" }.performClick()
        // The fragment's request intent and the picker's result intent are joined by hand, with
        // 101 as the result code.
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivityForResult.intent, 101, shadowOf(picker).resultIntent)
        val list = fragment.binding.pullToRefreshLayout.rvList
        // The ponds arrive over the network, so the test waits for rows instead of idling a fixed
        // time.
        RobolectricHost.waitFor { list.childCount > 0 }

        assertEquals("北京", fragment.binding.tvLocationName.text.toString())
        // Three ponds are listed for 北京; the filter below must leave exactly one.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(listOf<String>(), unusable(list))

        // a pond type picked in the filter popup reloads the list: one of the three ponds is a 黑坑
        fragment.binding.filterLayout.tvFilterType.performClick()
        RobolectricHost.waitFor { texts(popup()).any { it.text == "钓场类型" } }
        val filter = popup()
        assertEquals(listOf<String>(), unusable(filter))
        (texts(filter).first { it.text == "黑坑" }.parent as View).performClick()
        RobolectricHost.idle(300)
        texts(filter).first { it.text == "确定" }.performClick()
        // Waiting for exactly one item shows the list was reloaded with the 黑坑 type applied.
        RobolectricHost.waitFor { list.adapter!!.itemCount == 1 }
        val first = list.getChildAt(0)
        val name = first.findViewById<TextView>(R.id.tv_pond_name).text.toString()
        first.findViewById<View>(R.id.ll_comment_region).performClick()

        val detail = nextStarted() as PondDetailActivity
        // The pond name taken from its list row must appear in the detail screen once it loads.
        RobolectricHost.waitFor { texts(detail.window.decorView).any { it.text == name } }
        assertTrue(texts(detail.window.decorView).any { it.text == name })
        RobolectricHost.idle(500)
        assertEquals(listOf<String>(), unusable(detail.window.decorView))
        // the pond's 天气 box opens that place's weather page
        RobolectricHost.views(detail.window.decorView).first { it.id == R.id.weather_container }.performClick()
        val weather = nextStarted()
        // The weather page counts as ready once tv_temperature_text shows a value.
        RobolectricHost.waitFor { texts(weather.window.decorView).any { it.id == R.id.tv_temperature_text && it.text.isNotEmpty() } }
        assertEquals(listOf<String>(), unusable(weather.window.decorView))
        val rows = detail.binding.rvList
        // Finds the first position whose view type is TYPE_TITLE; first throws if there is no
        // comment heading.
        val title = (0 until rows.adapter!!.itemCount).first { rows.adapter!!.getItemViewType(it) == ItemWrapper.TYPE_TITLE }
        // Scrolling first matters because findViewHolderForAdapterPosition returns null for rows
        // that are not laid out.
        rows.scrollToPosition(title)
        RobolectricHost.idle(300)
        rows.findViewHolderForAdapterPosition(title)!!.itemView.findViewById<View>(R.id.tv_more).performClick()
        val comments = nextStarted() as PondCommentListActivity
        // mAdapter.models stays null or empty until the comments arrive.
        RobolectricHost.waitFor { !comments.mAdapter.models.isNullOrEmpty() }
        assertTrue(comments.mAdapter.models!!.isNotEmpty())
    }
}
