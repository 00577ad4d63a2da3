/*
 * Shows rule text read from the in-memory cache under the key "pond_rule", under a red app bar
 * titled 垂钓规则.
 */
package com.sollevik.calendar.module.fishingpond.rule

import android.os.Bundle
import com.sollevik.calendar.databinding.FishingipondRuleDetailLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity
import com.blankj.utilcode.util.CacheMemoryUtils

class PondRuleDetailActivity : BaseV2Activity<FishingipondRuleDetailLayoutBinding>() {

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.setPageTitle("垂钓规则")

        appBarView?.applyRedStyle()

        val data = CacheMemoryUtils.getInstance().get<String>("pond_rule")
        binding.ctvContent.text = data

    }

    override fun onDestroy() {
        super.onDestroy()
        // The cached text is dropped when this screen is destroyed, so it must be put in the cache
        // again before each open.
        CacheMemoryUtils.getInstance().remove("pond_rule")
    }
}
