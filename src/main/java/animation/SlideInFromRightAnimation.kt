/*
 * Slides a view in horizontally from the right to its laid-out position.
 */
package animation

import android.animation.ObjectAnimator
import android.view.View

/**
 * 从右侧滑入动画实现
 */
class SlideInFromRightAnimation : AnimationEffect {
    override fun animate(view: View) {
        view.run {
            // Starts one positive root-view width to the right of its resting position.
            ObjectAnimator.ofFloat(this, "translationX", rootView.width.toFloat(), 0f).apply {
                duration = 300
                start()
            }
        }
    }
}
