/*
 * Login screen reached through the /app/login route. It hosts the nav_graph_login navigation graph
 * and keeps an optional scheme from the route extras, which handleScheme can open.
 */
package com.sollevik.calendar.module.user.login

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sollevik.calendar.R
import com.sollevik.calendar.common.ClickActionExecutor
import com.sollevik.calendar.lib.base.BaseNavHostActivity
import kotlin.jvm.JvmField

@Route(path = "/app/login")
class LoginActivity : BaseNavHostActivity() {

    @JvmField
    @Autowired(name = "scheme")
    var scheme: String = ""

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        super.onPageViewCreated(savedInstanceState)
        // Fills scheme from the route extras; it stays empty until this runs.
        ARouter.getInstance().inject(this)
    }

    override fun getNavGraphId(): Int {
        return R.navigation.nav_graph_login
    }

    fun handleScheme() {
        // Does nothing when no scheme was passed.
        if (TextUtils.isEmpty(scheme)) {
            return
        }

        ClickActionExecutor.openScheme(scheme)
    }
}
