/*
 * Scales a view from a start size to its natural size over 300 ms, with both axes moving together.
 */
package animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * 缩放动画实现
 *
 * @param startScale 初始缩放比例
 */
class ScaleAnimation @JvmOverloads constructor(
    private val startScale: Float = DEFAULT_START_SCALE
) : AnimationEffect {
    override fun animate(view: View) {
        AnimatorSet().apply {
            val scaleX = ObjectAnimator.ofFloat(view, "scaleX", startScale, 1f)
            val scaleY = ObjectAnimator.ofFloat(view, "scaleY", startScale, 1f)
            playTogether(scaleX, scaleY)
            // Setting the duration on the set applies it to each child animation, so both axes
            // finish together.
            duration = 300
            start()
        }
    }

    companion object {
        const val DEFAULT_START_SCALE = 0.5f
    }
}
