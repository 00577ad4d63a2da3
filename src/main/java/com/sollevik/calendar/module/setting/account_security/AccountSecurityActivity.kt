/*
 * Hosts the account security screens by giving its base class the account_security_graph
 * navigation graph.
 */
package com.sollevik.calendar.module.setting.account_security

import com.sollevik.calendar.R
import com.sollevik.calendar.lib.base.BaseNavHostActivity

class AccountSecurityActivity : BaseNavHostActivity() {
    override fun getNavGraphId(): Int {
        return R.navigation.account_security_graph
    }
}
