/*
 * Registers the altitude and pressure page at the "/toolbox/altitude_pressure" route, backed by
 * the AlitudePressureLayputBinding layout, with no page setup beyond what BaseV2Activity does.
 */
package com.sollevik.calendar.module.toolbox.altitude_pressure

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.sollevik.calendar.databinding.AlitudePressureLayputBinding
import com.sollevik.calendar.lib.base.BaseV2Activity

// 气压海拔
@Route(path = "/toolbox/altitude_pressure")
class AltitudePressureActivity : BaseV2Activity<AlitudePressureLayputBinding>() {
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
    }
}
