/*
 * Adds a Fragment navigate call that picks its options from the caller, else from the current
 * destination's action for the given id, else empty defaults. It then rebuilds those options,
 * filling each unset animation with a scaffold slide while copying the popUpTo, single-top and
 * restore-state settings.
 */
package com.ixvatec.scaffold.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.ixvatec.scaffold.R

/**
 * 在 Navigation Component 框架下使用的 Fragment 导航方法
 *
 * 1. navOptions == null
 *  - popUpTo 选项会参考 actionId 的默认定义
 *  - 有默认的转场动画效果
 *
 * 2. navOptions != null
 *  - 使用传入的 navOptions，不再参考 actionId
 *  - 如果外部设置了动画属性，会对设置属性进行补充，未设置的属性会设置成默认动画
 */
fun Fragment.scaffoldNavigate(
    @IdRes destinationId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null
) {
    val controller = findNavController()

    // For example, if no options are passed and destinationId is an action on the current
    // destination, that action's options apply. If it is a plain destination id, the empty builder
    // result is used.
    val finalNavOptions = navOptions
        ?: controller.currentDestination?.getAction(destinationId)?.navOptions
        ?: NavOptions.Builder().build()

    controller.navigate(destinationId, args, navOptions {
        // 转场动画
        anim {
            // NavOptions uses -1 for an unset animation. A caller that sets only enterAnim still
            // gets scaffold_slide_out_left for exit.
            enter = if (finalNavOptions.enterAnim == -1) R.anim.scaffold_slide_in_right else finalNavOptions.enterAnim
            exit = if (finalNavOptions.exitAnim == -1) R.anim.scaffold_slide_out_left else finalNavOptions.exitAnim
            popEnter =
                if (finalNavOptions.popEnterAnim == -1) R.anim.scaffold_slide_in_left else finalNavOptions.popEnterAnim
            popExit =
                if (finalNavOptions.popExitAnim == -1) R.anim.scaffold_slide_out_right else finalNavOptions.popExitAnim
        }

        // 导航控制
        if (finalNavOptions.popUpToRoute != null) {
            // A route-based popUpTo takes precedence. The null check above guarantees the route
            // here.
            popUpTo(finalNavOptions.popUpToRoute!!) {
                inclusive = finalNavOptions.isPopUpToInclusive()
                saveState = finalNavOptions.shouldPopUpToSaveState()
            }
        } else {
            // With no route, the id is copied as is. For empty default options it is -1.
            popUpTo(finalNavOptions.popUpToId) {
                inclusive = finalNavOptions.isPopUpToInclusive()
                saveState = finalNavOptions.shouldPopUpToSaveState()
            }
        }
        // These flags are copied unchanged, so the rebuilt options differ only in the filled
        // animations.
        launchSingleTop = finalNavOptions.shouldLaunchSingleTop()
        restoreState = finalNavOptions.shouldRestoreState()
    })
}
