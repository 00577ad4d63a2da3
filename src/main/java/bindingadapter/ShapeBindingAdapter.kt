package bindingadapter

import android.graphics.Color
import android.text.TextUtils
import androidx.databinding.BindingAdapter
import com.allen.library.shape.ShapeConstraintLayout
import kotlin.jvm.JvmStatic

object ShapeBindingAdapter {

    /**
     * Data binding adapter: fills the shape background with a colour string such as "#4291F7". A
     * null or empty string leaves the background as it is.
     */
    @BindingAdapter("bgColor")
    @JvmStatic
    fun setBgColor(view: ShapeConstraintLayout, color: String?) {
        if (TextUtils.isEmpty(color)) return
        view.shapeBuilder.setShapeSolidColor(Color.parseColor(color)).into(view)
    }
}
