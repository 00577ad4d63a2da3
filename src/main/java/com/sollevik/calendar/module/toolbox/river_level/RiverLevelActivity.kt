/*
 * Registers an ARouter screen at /toolbox/river_level that binds the river level map layout
 * through the base activity's generic binding type.
 */
package com.sollevik.calendar.module.toolbox.river_level

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.sollevik.calendar.databinding.RiverLevelMapLayoutBinding
import com.sollevik.calendar.lib.base.BaseV2Activity

@Route(path = "/toolbox/river_level")
class RiverLevelActivity : BaseV2Activity<RiverLevelMapLayoutBinding>(){

    override fun onPageViewCreated(savedInstanceState: Bundle?) {

    }
}
