package com.sollevik.calendar.module.todo

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.http.BackendStandIn
import com.nlf.calendar.Lunar
import com.sollevik.calendar.MainActivity
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import com.sollevik.calendar.module.meditation.child
import com.sollevik.calendar.module.meditation.tap
import com.sollevik.calendar.module.meditation.windowWith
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/** A logged-in user's reminders, added from the list, edited and deleted from the detail, shown and listed by month. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class TodoTest {
    private lateinit var backend: BackendStandIn
    private lateinit var main: MainActivity

    @Before
    fun start() {
        backend = BackendStandIn.withAppNetworking()
        logIn(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), backend, "13700137000")
        main = RobolectricHost.startFromLauncher()
    }

    @After
    fun stop() {
        UserInfoHelper.logout()
        RobolectricHost.idle(100) // the logout's redraw runs now, not in the next test's set-up
        backend.close()
    }

    private fun stored(type: String = "1") = post("v1/todo/list", "type" to type)["data"].asJsonObject["list"].asJsonArray
        .flatMap { it.asJsonObject["todos"].asJsonArray }.map { it.asJsonObject["title"].asString }

    private fun save(type: String, title: String, vararg fields: Pair<String, String>) =
        post("v1/todo/saveTodo", "type" to type, "title" to title, *fields)["data"].asJsonObject["id"].asString

    /**
     * Picks the first shown TextView whose whole text equals the word; first() throws if none is
     * shown, which fails the test.
     */
    private fun text(root: View, text: String) = RobolectricHost.views(root).first { it.isShown && it is TextView && it.text.toString() == text }

    /** Taps the word [text] shown under [root] (on the view that takes the tap: it or the nearest parent with a listener). */
    private fun tapWord(root: View, text: String) =
        tap(generateSequence(text(root, text)) { it.parent as? View }.first { it.hasOnClickListeners() })

    /**
     * Launches the intent that the application last recorded as started.
     */
    private fun nextScreen() = RobolectricHost.launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

    /** The screen as a user meets it: every shown control tappable. */
    private fun usable(screen: Activity, root: View = screen.window.decorView) {
        // Idling first lets layout and pending loads settle, so the check sees the screen as a
        // user would.
        RobolectricHost.idle(300)
        assertEquals(emptyList<String>(), RobolectricHost.unusableControls(root))
    }

    @Test
    fun lunarBirthdayAddedFromTheListIsStoredAndShownAsLunar() {
        // Tab 4 is the 我的 tab, whose reminder section links to the full list.
        main.selectTab(4)
        // The tab's content has loaded once "全部" is shown.
        awaitMain { "全部" in shownTexts(main.window.decorView) }
        tap(main.findViewById(R.id.tv_todo_more))
        val list = nextScreen()
        assertTrue(list is TodoListActivity)
        tap(list.findViewById(R.id.iv_add))
        val add = nextScreen()
        assertTrue(add is TodoAddActivity)
        tapWord(add.window.decorView, "生日") // the list of all reminders adds a schedule at first
        usable(add)
        add.findViewById<EditText>(R.id.et_birthday_name).setText("妈妈生日")
        tap(add.findViewById(R.id.tv_birthday_date))
        // The date picker opens as a window that holds btn_ok, so usable checks that window
        // instead of the add page.
        val picker = windowWith(add, R.id.btn_ok)
        usable(add, picker)
        assertTrue(picker.child<CheckBox>(R.id.cb_lunar).isChecked) // a birthday's date is lunar at first
        tap(picker.child(R.id.btn_ok))
        tap(add.findViewById(R.id.tv_birthday_reminder_time))
        val remind = windowWith(add, R.id.rv_list)
        usable(add, remind)
        // Tapping 提前3天 adds to the choice already made, because the detail later lists both 提前1天
        // and 提前3天.
        tapWord(remind, "提前3天")
        tap(remind.child(R.id.btn_ok))
        tapWord(add.window.decorView, "保存")
        awaitMain { "妈妈生日" in stored() }
        val detail = nextScreen()
        assertTrue(detail is TodoShowActivity)
        awaitMain { add.isFinishing }
        // Today's lunar date was picked: the detail shows it in lunar words.
        val today = Lunar.fromDate(Date())
        // The expected text is built from today's date with the same lunar library (农历 followed by
        // the lunar month and day in Chinese), so the check holds on any day.
        awaitMain { shownTexts(detail.window.decorView).any { it.startsWith("农历" + today.monthInChinese + "月" + today.dayInChinese) } }
        assertTrue(shownTexts(detail.window.decorView).containsAll(listOf("生日", "提前1天、提前3天")))
    }

    @Test
    fun scheduleEditedFromTheDetailIsStored() {
        // The schedule is seeded as type 0 with a fixed date and time, so the edit page has a
        // schedule to load.
        val id = save("0", "体检", "year" to "2030", "month" to "3", "day" to "8", "hour" to "9", "minute" to "0")
        // The detail scheme takes its id and type as JSON in the params query.
        val detail = RobolectricHost.openScheme("""bxwnl://todo_show?params={"id":"$id","type":"0"}""")
        awaitMain { "体检" in shownTexts(detail.window.decorView) }
        tap(detail.findViewById(R.id.stv_edit))
        val edit = nextScreen()
        assertTrue(edit is TodoEditActivity)
        val name = edit.findViewById<EditText>(R.id.et_schedule_title)
        // The title is awaited because the edit page fills it only after loading the reminder, and
        // it must be there before it is replaced.
        awaitMain { name.text.toString() == "体检" }
        usable(edit)
        name.setText("年度体检")
        tap(edit.findViewById(R.id.tv_schedule_repeat_type))
        val repeat = windowWith(edit, R.id.rv_list)
        usable(edit, repeat)
        tapWord(repeat, "每年")
        tap(repeat.child(R.id.btn_ok))
        tap(edit.findViewById(R.id.btn_save))
        // stored("0") must equal a single title, so the edit replaced the reminder instead of
        // adding a second one.
        awaitMain { stored("0") == listOf("年度体检") }
        // The saved reminder's detail opens in place of the edit page.
        val shown = nextScreen()
        awaitMain { edit.isFinishing && shownTexts(shown.window.decorView).containsAll(listOf("年度体检", "每年")) }
    }

    @Test
    fun detailSharesAndDeletesTheReminder() {
        val id = save("1", "妈妈生日", "year" to "2030", "month" to "3", "day" to "8")
        val detail = RobolectricHost.openScheme("""bxwnl://todo_show?params={"id":"$id","type":"1"}""")
        // The date string 2030-03-08 shown here comes from the seeded year, month and day fields.
        awaitMain { shownTexts(detail.window.decorView).containsAll(listOf("妈妈生日", "生日", "2030-03-08")) }
        usable(detail)
        tap(detail.findViewById(R.id.stv_share))
        // Sharing shows a popup window, which is dismissed so the delete tap reaches the detail
        // page.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.dismiss()
        tap(detail.findViewById(R.id.iv_delete))
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { detail.isFinishing }
        assertEquals(emptyList<String>(), stored())
    }

    @Test
    fun listShowsTheTypesRemindersByMonthAndAnEmptyTab() {
        // The birthday is seeded in March 2030, so the type-1 list must show that month's header
        // together with the entry.
        save("1", "妈妈生日", "year" to "2030", "month" to "3", "day" to "8")
        val list = RobolectricHost.openScheme("""bxwnl://todo_list?params={"type":"1"}""")
        assertTrue(list is TodoListActivity)
        awaitMain { shownTexts(list.window.decorView).containsAll(listOf("2030年3月", "妈妈生日", "公历", "2030-03-08")) }
        usable(list)
        tapWord(list.window.decorView, "纪念日")
        // The 纪念日 tab has no reminder, so it shows the empty-month text.
        awaitMain { "这个月还没有提醒" in shownTexts(list.window.decorView) }
        tap(list.findViewById(R.id.iv_right_icon))
        // The month picker opens as a window with a date wheel, and confirming it without turning
        // the wheel ends the test.
        val months = windowWith(list, R.id.date_wheel_layout)
        usable(list, months)
        tap(months.child(R.id.btn_ok))
    }
}
