package com.sollevik.calendar.module.setting

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import com.allen.library.SuperTextView
import app.http.BackendStandIn
import app.location.LocationState
import com.google.gson.JsonParser
import com.sollevik.calendar.R
import com.sollevik.calendar.RobolectricHost
import java.net.URL

/** Signs [mobile] in with the code the stand-in issued, keeping the token as a login does; gives the token. */
fun BackendStandIn.signIn(mobile: String = "13600136000"): String {
    URL("$url/v1/common/sendcode?type=quick_login&mobile=$mobile").readText()
    val user = JsonParser.parseString(URL("$url/v1/oauth/mobile?mobile=$mobile&code=${smsCode(mobile)}").readText())
        .asJsonObject["data"].asJsonObject
    // Both the token and the secret are stored, as a login does, so app requests made later in the
    // test run signed in.
    LocationState.setToken(user["token"].asString, user["token_secret"].asString)
    return user["token"].asString
}

/** Starts the app and opens the settings from the gear on the 我的 tab. */
fun openSettings(): SettingActivity {
    val main = RobolectricHost.startFromLauncher()
    main.selectTab(4)
    RobolectricHost.idle(300)
    // The gear sits on the tab selected above, so it can only be found after that tab is shown.
    main.findViewById<View>(R.id.iv_setting).performClick()
    return RobolectricHost.nextActivity() as SettingActivity
}

/** The switch a settings row shows, which a user taps. */
fun SuperTextView.switchView(): SwitchCompat = children.filterIsInstance<SwitchCompat>().single()
