package com.sollevik.calendar.module.fishingpond.rule

import android.os.Bundle
import com.sollevik.calendar.databinding.FishingipondRuleDetailLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import util.MemoryCache

class PondRuleDetailActivity : BaseV2Activity<FishingipondRuleDetailLayoutBinding>() {

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        pageTitleView?.setPageTitle("垂钓规则")

        pageTitleView?.applyDefaultStyle()

        // A missing entry yields null, which shows as empty text.
        val data = MemoryCache.get("pond_rule") as String?
        binding.ctvContent.text = data

    }

    override fun onDestroy() {
        super.onDestroy()
        // The entry is dropped when this page is destroyed, so it must be stored again before each
        // launch.
        MemoryCache.remove("pond_rule")
    }
}
