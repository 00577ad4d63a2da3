package com.sollevik.calendar.module.todo.home

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.http.BackendStandIn
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.todo.detail.TodoShowActivity
import com.sollevik.calendar.module.user.login.UserInfoHelper
import com.sollevik.calendar.module.user.login.awaitMain
import com.sollevik.calendar.module.user.login.logIn
import com.sollevik.calendar.module.user.login.post
import com.sollevik.calendar.module.user.login.shownTexts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J39: for a logged-in user with a reminder, the 我的 tab shows the user, the tools and the next reminders from /v1/user/home; a reminder opens its detail. */
@RunWith(RobolectricTestRunner::class)
class TodoHomeTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn.withAppNetworking()
    }

    @After
    fun stop() {
        UserInfoHelper.logout()
        RobolectricHost.idle(100) // the logout's redraw runs now, not in the next test's set-up
        backend.close()
    }

    @Test
    fun myTabShowsUserToolsAndRemindersAndOpensOne() {
        logIn(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), backend, "13700137000")
        post("v1/todo/saveTodo", "type" to "1", "title" to "妈妈生日", "month" to "3", "day" to "8")
        val main = RobolectricHost.startFromLauncher()
        main.selectTab(4)
        awaitMain { "妈妈生日" in shownTexts(main.window.decorView) }
        val texts = shownTexts(main.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("用户7000", "常用工具", "罗盘", "我的提醒")))

        main.findViewById<View>(R.id.ctl_todo_item).performClick()
        RobolectricHost.idle(300)
        val detail = RobolectricHost.launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(detail is TodoShowActivity)
        awaitMain { "妈妈生日" in shownTexts(detail.window.decorView) }
    }
}
