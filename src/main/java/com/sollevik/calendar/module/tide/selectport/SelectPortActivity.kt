/*
 * Hosts the port selection flow by handing its base class the navigation graph for that flow.
 */
package com.sollevik.calendar.module.tide.selectport

import com.sollevik.calendar.R
import com.sollevik.calendar.lib.base.BaseNavHostActivity

/**
 * 选择港口页面
 */
class SelectPortActivity : BaseNavHostActivity() {

    override fun getNavGraphId(): Int = R.navigation.nav_select_port
}
