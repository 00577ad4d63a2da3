/*
 * Defines a single-call contract for starting a visual animation on a view.
 */
package animation

import android.view.View

/**
 * 动画效果接口
 */
interface AnimationEffect {
    fun animate(view: View)
}
