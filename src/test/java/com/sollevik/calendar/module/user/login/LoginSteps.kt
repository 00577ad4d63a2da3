/*
 * Holds shared steps for the login and profile tests: a wait that pumps the main looper, readers
 * for the shown texts and views across all windows, a login that goes through LoginRepository, and
 * a blocking POST. logIn must run on a live activity and then waits through three stages in order:
 * the code is sent, the phone login succeeds, and the user info shows the number. post sends
 * through HttpRequestBuilder, so it carries the same session as the app.
 */
package com.sollevik.calendar.module.user.login

import android.os.Looper
import android.view.View
import com.sollevik.calendar.RobolectricHost
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.http.BackendStandIn
import app.http.HttpRequestBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sollevik.calendar.lib.network.HttpResult
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (network replies arrive on other threads). */
fun awaitMain(done: () -> Boolean) {
    // The condition is checked before each idle, so a condition that already holds returns without
    // running the looper. At 20 ms a round, the 10-second deadline allows about 500 rounds before
    // check throws IllegalStateException("timed out").
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The texts of the shown text views under [view]. */
fun shownTexts(view: View): List<String> =
    RobolectricHost.views(view).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }.toList()

/** Logs [mobile] in with the code the stand-in issued, through the calls InputPhoneFragment and InputSmsFragment make. */
fun logIn(activity: FragmentActivity, backend: BackendStandIn, mobile: String) {
    // The callback sets `sent` on the main looper, so awaitMain's idling is what lets it run.
    var sent: Result<HttpResult>? = null
    LoginRepository.getVerifyCode(activity, "quick_login", mobile) { sent = it }
    awaitMain { sent != null }
    var login: Result<HttpResult>? = null
    // backend.smsCode can only return the code once getVerifyCode's reply has arrived, which is
    // why this call follows the first wait.
    LoginRepository.doLoginByPhone(activity, mobile, backend.smsCode(mobile)) { login = it }
    awaitMain { login != null }
    // getOrThrow rethrows the failure of a login that did not succeed, so a rejected code fails
    // the test here.
    UserInfoHelper.onLoginSuccess(activity, login!!.getOrThrow().data)
    // onLoginSuccess fills the user info without blocking, so the wait ends when its mobile
    // matches the number logged in.
    awaitMain { UserInfoHelper.getUserInfo().value?.mobile == mobile }
}

/** A POST to the stand-in as the app sends it (as the logged-in user); returns the whole reply. */
fun post(path: String, vararg params: Pair<String, String>): JsonObject =
    JsonParser.parseString(HttpRequestBuilder.post(path, mapOf(*params)).toObservable().blockingFirst()).asJsonObject

/**
 * The view with [id] in the newest window shown (activity, dialog or popup) that holds one, if any: found by
 * walking the views, as findViewById stops at a popup's own root.
 */
fun shownView(id: Int): View? =
    RobolectricHost.windows().asReversed().firstNotNullOfOrNull { root -> RobolectricHost.views(root).firstOrNull { it.id == id } }
