package com.sollevik.calendar.common.share

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.http.BackendStandIn
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.common.ClickActionExecutor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

/** J53: a page's share-as-image link shows the page as a card, saved to the album from the popup. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun imageShareSavesTheCard() {
        RobolectricHost.startFromLauncher()
        val params = URLEncoder.encode("""{"type":"img","webview_path":"html/tool/jieqilist","width":"702","height":"1158"}""", "UTF-8")
        ClickActionExecutor.openScheme("bxwnl://share?params=$params")
        RobolectricHost.idle(300)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val options = popup.findViewById<RecyclerView>(R.id.rv_share_options)
        assertEquals(3, options.adapter!!.itemCount)
        options.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.ll_share_item).performClick()
        RobolectricHost.idle(1000)
        assertEquals("保存成功", RobolectricHost.lastToast())
    }
}
