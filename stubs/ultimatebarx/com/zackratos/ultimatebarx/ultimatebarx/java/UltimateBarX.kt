// Stand-in for UltimateBarX (com.gitee.zackratos:UltimateBarX): the Java-style entry points.
package com.zackratos.ultimatebarx.ultimatebarx.java

import androidx.fragment.app.FragmentActivity
import com.zackratos.ultimatebarx.ultimatebarx.getStatusBarConfig
import com.zackratos.ultimatebarx.ultimatebarx.navigationBarHeight
import com.zackratos.ultimatebarx.ultimatebarx.statusBarHeight

object UltimateBarX {

    @JvmStatic
    fun getStatusBarHeight(): Int = statusBarHeight

    @JvmStatic
    fun getNavigationBarHeight(): Int = navigationBarHeight

    /** Starts from the settings last applied to the activity's status bar. */
    @JvmStatic
    fun getStatusBarOnly(activity: FragmentActivity): Operator =
        Operator(activity, activity.getStatusBarConfig())

}
