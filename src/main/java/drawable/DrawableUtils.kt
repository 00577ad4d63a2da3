/*
 * Both helpers replace all four compound drawables of a text view with at most one image.
 */
package drawable

import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Sets the icons drawn beside a text view's text.
 */
object DrawableUtils {

    /**
     * Puts [resId] at the end of the text at its own size, removing any other compound drawable.
     */
    fun setCompoundDrawables(view: TextView, resId: Int) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
    }

    /**
     * Puts [resId] before the text, scaled to [width] x [height] px.
     */
    fun setLeftDrawable(view: TextView, resId: Int, width: Int, height: Int) {
        // setCompoundDrawables draws at the bounds the drawable already has, which start empty, so
        // setBounds is what gives it its size; a null drawable just clears the left slot.
        val drawable = ContextCompat.getDrawable(view.context, resId)?.apply { setBounds(0, 0, width, height) }
        view.setCompoundDrawables(drawable, null, null, null)
    }
}
