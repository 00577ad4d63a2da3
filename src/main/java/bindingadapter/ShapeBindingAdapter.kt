/*
 * A static binding adapter that lets a layout set a ShapeConstraintLayout's solid fill from a
 * colour string.
 */
package bindingadapter

import android.graphics.Color
import android.text.TextUtils
import com.allen.library.shape.ShapeConstraintLayout

/**
 * Binding adapters for SuperTextView's shape layouts.
 */
object ShapeBindingAdapter {

    /**
     * Fills the layout's shape with a colour string such as "#F5F8FC"; a null or empty string leaves
     * the background as it is.
     */
    @JvmStatic
    fun setBgColor(view: ShapeConstraintLayout, color: String?) {
        if (TextUtils.isEmpty(color)) return
        // Color.parseColor throws IllegalArgumentException on a non-empty string it cannot parse,
        // such as "F5F8FC" without the leading '#'.
        view.getShapeBuilder().setShapeSolidColor(Color.parseColor(color)).into(view)
    }
}
