/*
 * Adds a white 18sp label at the bottom centre of the container and animates it upward while
 * fading it, then removes it from the container when the animation ends.
 */
package toolkit

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Floats a prompt such as "功德+1" up from the bottom of the meditation tools' prompt layer and
 * fades it out.
 */
object MeritPromptHelper {

    /**
     * Each call adds its own text view, so quick taps show several prompts at once; each one
     * removes itself when its [durationMillis] animation ends.
     */
    fun show(activity: Activity, text: String, container: FrameLayout, durationMillis: Long = 2000L) {
        // A finishing activity gets no prompt, so no view is added to a layer that is going away.
        if (activity.isFinishing) return
        val promptView = TextView(activity).apply {
            this.text = text
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }
        container.addView(
            promptView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            )
        )
        // The rise is 80dp turned into pixels: at density 3 the label moves 240 px up while its
        // alpha goes from 1 to 0.
        promptView.animate()
            .translationY(-container.resources.displayMetrics.density * 80f)
            .alpha(0f)
            .setDuration(durationMillis)
            .withEndAction { container.removeView(promptView) }
            .start()
    }
}
