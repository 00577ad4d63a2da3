package com.sollevik.calendar.module.todo.home

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.http.BackendStandIn
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.meditation.tap
import com.sollevik.calendar.module.setting.SettingActivity
import com.sollevik.calendar.module.todo.detail.TodoShowActivity
import com.sollevik.calendar.module.user.login.UserInfoHelper
import com.sollevik.calendar.module.user.login.awaitMain
import com.sollevik.calendar.module.user.login.logIn
import com.sollevik.calendar.module.user.login.post
import com.sollevik.calendar.module.user.login.shownTexts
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

/** For a logged-in user with a reminder, the 我的 tab shows the user, the tools and the next reminders from
 * /v1/user/home; its settings, messages, more tools and a reminder open their pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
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
    fun myTabShowsUserToolsAndRemindersAndOpensTheirPages() {
        logIn(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), backend, "13700137000")
        // The reminder is seeded before the launch, so the tab's first load already includes it.
        post("v1/todo/saveTodo", "type" to "1", "title" to "妈妈生日", "month" to "3", "day" to "8")
        val main = RobolectricHost.startFromLauncher()
        main.selectTab(4)
        // The reminder's title appearing shows the tab's data has arrived, and only then are all
        // the texts read.
        awaitMain { "妈妈生日" in shownTexts(main.window.decorView) }
        val texts = shownTexts(main.window.decorView)
        // The shown texts serve as the failure message, so a miss reports what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("用户7000", "常用工具", "更多", "罗盘", "我的提醒", "公历")))
        RobolectricHost.idle(300)
        assertEquals(emptyList<String>(), RobolectricHost.unusableControls(main.window.decorView))

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Returns the started activity's class name followed by its params extra, or the word null
        // when there is none. One string can then be checked for both the page and its web path.
        fun opens(id: Int): String {
            tap(main.findViewById<View>(id))
            RobolectricHost.idle(300)
            return app.nextStartedActivity.let { it.component!!.className + " " + it.extras?.get("params") }
        }
        assertTrue(opens(R.id.iv_setting).startsWith(SettingActivity::class.java.name))
        assertTrue(opens(R.id.iv_action_msg).let { "WebViewActivity" in it && "webview/notice/index" in it })
        assertTrue(opens(R.id.tv_tools_more).let { "WebViewActivity" in it && "webview/tools/index" in it })

        tap(main.findViewById(R.id.ctl_todo_item))
        // The reminder row opens its detail, which is launched to check that it loads the title.
        val detail = RobolectricHost.nextActivity()
        assertTrue(detail is TodoShowActivity)
        awaitMain { "妈妈生日" in shownTexts(detail.window.decorView) }
    }
}
