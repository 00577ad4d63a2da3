/*
 * Fades a view from a configurable start alpha to fully opaque over 300 ms.
 */
package animation

import android.animation.ObjectAnimator
import android.view.View

/**
 * 淡入动画实现
 */
class FadeAnimation @JvmOverloads constructor(
    private val startAlpha: Float = DEFAULT_START_ALPHA
) : AnimationEffect {
    override fun animate(view: View) {
        // The view's alpha jumps to startAlpha first, whatever its current alpha is.
        ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
            duration = 300
            start()
        }
    }

    companion object {
        const val DEFAULT_START_ALPHA = 0f
    }
}
