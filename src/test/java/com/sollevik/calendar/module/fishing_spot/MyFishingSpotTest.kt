/*
 * Hosts MyFishingSpotFragment in a bare AppCompatActivity after a launcher start, so app startup
 * has already run when the fragment reads the saved addresses. The count taken first from
 * WeatherAddressManager serves as both the row index where the new spot lands and the size the
 * list must return to. Adding a spot feeds the map picker's result back as a SelectedAddressModel,
 * waits for that row's weather, and taps the row to check the weather page's intent. The spot is
 * then deleted through edit mode and the confirm dialog.
 */
package com.sollevik.calendar.module.fishing_spot

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.http.BackendStandIn
import app.weather3.WeatherAddressManager
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.fishingpond.weather.FishingPondWeatherActivity
import com.sollevik.calendar.module.weather.model.SelectedAddressModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * On a phone-sized screen: my fishing spots (a fragment nothing in the app hosts, so hosted here directly): a
 * spot the map picker returns is saved and listed with its day's weather, and opens the per-spot weather page; in
 * edit mode it is deleted. Its buttons and rows are usable.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class MyFishingSpotTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun addedSpotIsListedWithItsWeatherAndOpensIt() {
        RobolectricHost.startFromLauncher()
        // commitNow attaches the fragment synchronously, so its binding exists by the next line.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MyFishingSpotFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Spots already saved are counted, so the new one is expected at position before; for
        // example, two saved spots put it at row 2.
        val before = WeatherAddressManager.getSelectedAddressList().size
        RobolectricHost.idle(300)
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(host.window.decorView))

        fragment.binding.btnAdd.performClick()
        // The add button starts the picker for a result; Robolectric only records the intent, so
        // the answer is handed back through receiveResult.
        val picker = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(AddFishingSpotActivity::class.java.name, picker.component!!.className)
        val spot = SelectedAddressModel(name = "西湖钓点", lonLat = "120.14,30.25", cityCode = "330100", cityName = "杭州市", areaName = "")
        // The spot is returned under the data extra with RESULT_OK, with an empty areaName.
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("data", spot))
        // the weather request takes real time
        RobolectricHost.waitFor { fragment.binding.rvList.getChildAt(before)?.findViewById<View>(R.id.tv_temperature_range)?.visibility == View.VISIBLE }
        val row = fragment.binding.rvList.getChildAt(before)

        assertEquals(before + 1, WeatherAddressManager.getSelectedAddressList().size)
        assertEquals("西湖钓点", row.findViewById<TextView>(R.id.tv_address_name).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<TextView>(R.id.tv_temperature_range).visibility)
        row.findViewById<View>(R.id.ctl_item_layout).performClick()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(FishingPondWeatherActivity::class.java.name, opened.component!!.className)
        // The opened weather page must receive the same spot as its parcelable address extra.
        assertEquals("西湖钓点", opened.getParcelableExtra<SelectedAddressModel>("address")!!.name)

        fragment.binding.btnEdit.performClick()
        RobolectricHost.idle(300)
        assertEquals(listOf<String>(), RobolectricHost.unusableControls(host.window.decorView))
        fragment.binding.rvList.getChildAt(before).findViewById<View>(R.id.tv_item_delete).performClick()
        RobolectricHost.idle(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        RobolectricHost.idle(300)
        assertEquals(before, WeatherAddressManager.getSelectedAddressList().size)
    }
}
