/*
 * Shows the account security menu, with the same white app bar and dark title styling as the
 * close-account page. Tapping the close-account row moves to close_account_fragment in the host's
 * navigation graph, which leads to the deletion notice.
 */
package com.sollevik.calendar.module.setting.account_security

import android.graphics.Color
import android.os.Bundle
import com.sollevik.calendar.R
import com.sollevik.calendar.databinding.AccountSecurityMainLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Fragment
import com.ixvatec.scaffold.navigation.scaffoldNavigate
import ui.view.ClickUtils

class AccountSecurityFragment : BaseV2Fragment<AccountSecurityMainLayoutBinding>() {

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.setup {
            setBackgroundColor(Color.WHITE)
            getBackImageView().setColorFilter(Color.parseColor("#333333"))
            getPageTitleView().setTextColor(Color.parseColor("#333333"))
            getPageTitleView().text = "账户安全"
        }

        // Debounced so a quick double tap does not open the close-account page twice.
        ClickUtils.setDebouncedClickDefault(binding.stvCloseAccount) {
            scaffoldNavigate(R.id.close_account_fragment)
        }
    }
}
