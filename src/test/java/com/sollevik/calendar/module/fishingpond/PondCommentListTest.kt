package com.sollevik.calendar.module.fishingpond

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.http.BackendStandIn
import com.sollevik.calendar.module.fishingpond.comment.PondCommentListActivity
import com.sollevik.calendar.module.fishingpond.detail.model.PondCommentModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J30: a pond's comment page lists that pond's comments from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PondCommentListTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn.withAppNetworking()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun listsThePondComments() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PondCommentListActivity::class.java).putExtra("pond_id", "101")
        val activity = Robolectric.buildActivity(PondCommentListActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.mAdapter.models.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(2, activity.mAdapter.models!!.size)
        assertEquals(2, activity.mAdapter.models!!.filterIsInstance<PondCommentModel>().size)
    }
}
