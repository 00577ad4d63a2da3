/*
 * Adjusts how a floating window looks and behaves: its alpha, margins, feature switches and
 * listener hooks, with reset() at the end. FloatingView.getSettings() returns it.
 */
package floating.window

/**
 * 浮窗参数
 */
interface FloatingSettings {

    fun setAlpha(alpha: Float)

    fun setMargins(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    )

    fun setEnableEdgeAdsorb(enable: Boolean)

    fun setEnableDrag(enable: Boolean)

    fun setEnableAutoHide(enable: Boolean)

    fun setEnableLog(enable: Boolean)

    fun setEnableSaveDirection(enable: Boolean = true)

    fun setEnableAnimation(enable: Boolean)

    fun setMoveListener(listener: gk.d_2)

    fun setStateListener(listener: gk.c_2)

    /**
     * A call with no arguments resolves to the Boolean overload above, which defaults to true,
     * because this overload has no default for its listener.
     */
    fun setEnableSaveDirection(
        listener: gk.a_2,
        isOld: Boolean = true
    )

    fun setEnableAnimator(enable: Boolean, animator: bk.a_2)

    fun reset()
}
