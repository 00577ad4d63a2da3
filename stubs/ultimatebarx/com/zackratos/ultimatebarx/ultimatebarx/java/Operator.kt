// Stand-in for UltimateBarX (com.gitee.zackratos:UltimateBarX): changes to one activity's status
// bar, made on its Window by apply().
package com.zackratos.ultimatebarx.ultimatebarx.java

import androidx.fragment.app.FragmentActivity
import com.zackratos.ultimatebarx.ultimatebarx.applyStatusBarOnly
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig

class Operator internal constructor(
    private val activity: FragmentActivity,
    private val config: BarConfig
) {
    fun light(light: Boolean): Operator {
        config.light = light
        return this
    }

    fun apply() {
        applyStatusBarOnly(activity, config)
    }
}
