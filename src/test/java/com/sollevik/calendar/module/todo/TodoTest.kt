package com.sollevik.calendar.module.todo

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.http.BackendStandIn
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.todo.add.TodoAddActivity
import com.sollevik.calendar.module.todo.add.TodoEditActivity
import com.sollevik.calendar.module.todo.detail.TodoShowActivity
import com.sollevik.calendar.module.todo.list.TodoListActivity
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
import org.robolectric.shadows.ShadowDialog

/** J40–J43: a logged-in user's reminders, added, edited, shown, deleted and listed through their schemes. */
@RunWith(RobolectricTestRunner::class)
class TodoTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = BackendStandIn.withAppNetworking()
        logIn(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), backend, "13700137000")
        RobolectricHost.startFromLauncher()
    }

    @After
    fun stop() {
        UserInfoHelper.logout()
        RobolectricHost.idle(100) // the logout's redraw runs now, not in the next test's set-up
        backend.close()
    }

    private fun stored() = post("v1/todo/list", "type" to "1")["data"].asJsonObject["list"].asJsonArray
        .flatMap { it.asJsonObject["todos"].asJsonArray }.map { it.asJsonObject["title"].asString }

    private fun saveBirthday(title: String) =
        post("v1/todo/saveTodo", "type" to "1", "title" to title, "year" to "2030", "month" to "3", "day" to "8")["data"].asJsonObject["id"].asString

    private fun views(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun tapText(activity: Activity, text: String) =
        views(activity.window.decorView).first { it.isShown && it is android.widget.TextView && it.text.toString() == text }.performClick()

    private fun nextScreen() = RobolectricHost.launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

    @Test
    fun birthdayAddedOnItsTabIsStoredAndShown() {
        val add = RobolectricHost.openScheme("""bxwnl://todo_add?params={"type":"1"}""")
        assertTrue(add is TodoAddActivity)
        add.findViewById<EditText>(R.id.et_birthday_name).setText("妈妈生日")
        tapText(add, "保存")
        awaitMain { "妈妈生日" in stored() }
        RobolectricHost.idle(300)
        val detail = nextScreen()
        assertTrue(detail is TodoShowActivity)
        awaitMain { "妈妈生日" in shownTexts(detail.window.decorView) }
    }

    @Test
    fun editedTitleIsStored() {
        val id = saveBirthday("妈妈生日")
        val edit = RobolectricHost.openScheme("""bxwnl://todo?params={"id":"$id","type":"1"}""")
        assertTrue(edit is TodoEditActivity)
        val name = edit.findViewById<EditText>(R.id.et_birthday_name)
        awaitMain { name.text.toString() == "妈妈生日" }
        name.setText("妈妈七十大寿")
        edit.findViewById<View>(R.id.btn_save).performClick()
        awaitMain { stored() == listOf("妈妈七十大寿") }
    }

    @Test
    fun detailShowsTheReminderAndDeletesIt() {
        val id = saveBirthday("妈妈生日")
        val detail = RobolectricHost.openScheme("""bxwnl://todo_show?params={"id":"$id","type":"1"}""")
        awaitMain { shownTexts(detail.window.decorView).containsAll(listOf("妈妈生日", "生日")) }
        detail.findViewById<View>(R.id.iv_delete).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { detail.isFinishing }
        assertEquals(emptyList<String>(), stored())
    }

    @Test
    fun listShowsTheTypesRemindersByMonth() {
        saveBirthday("妈妈生日")
        val list = RobolectricHost.openScheme("""bxwnl://todo_list?params={"type":"1"}""")
        assertTrue(list is TodoListActivity)
        awaitMain { shownTexts(list.window.decorView).containsAll(listOf("2030年3月", "妈妈生日")) }
    }
}
