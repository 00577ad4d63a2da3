/*
 * Slides a view up into place from one view height below it, over 300 ms.
 */
package animation

import android.animation.ObjectAnimator
import android.view.View

/**
 * 从底部滑入动画实现
 */
class SlideUpAnimation : AnimationEffect {
    override fun animate(view: View) {
        // measuredHeight is 0 before the view is measured, which gives no movement.
        ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f).apply {
            duration = 300
            start()
        }
    }
}
