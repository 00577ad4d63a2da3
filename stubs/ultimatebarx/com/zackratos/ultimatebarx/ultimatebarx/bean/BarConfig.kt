// Stand-in for UltimateBarX (com.gitee.zackratos:UltimateBarX): the settings of one system bar.
package com.zackratos.ultimatebarx.ultimatebarx.bean

import android.graphics.Color

class BarConfig {
    /** true: content stays below the bar; false: content is laid out under it. */
    var fitWindow: Boolean = true

    /** true: dark icons and text on the bar; false: light ones. */
    var light: Boolean = false

    var color: Int = Color.TRANSPARENT

    fun transparent(): BarConfig = apply {
        fitWindow = false
        color = Color.TRANSPARENT
    }

    internal fun copy(): BarConfig = BarConfig().also {
        it.fitWindow = fitWindow
        it.light = light
        it.color = color
    }

    companion object {
        fun newInstance(): BarConfig = BarConfig()
    }
}
