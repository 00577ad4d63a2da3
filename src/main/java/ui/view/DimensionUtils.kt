/*
 * Converts between dp, sp and pixels by scaling against the app's dp_1 and sp_1 dimension
 * resources, read through Utils.getApp() on every call, so results follow whatever those resources
 * resolve to.
 */
package ui.view

import com.blankj.utilcode.util.Utils
import com.wildma.swqualifier.R

object DimensionUtils {

    @JvmStatic
    fun dpToPx(dp: Float): Float {
        return Utils.getApp().resources.getDimension(R.dimen.dp_1) * dp
    }

    @JvmStatic
    fun spToPx(sp: Float): Float {
        return Utils.getApp().resources.getDimension(R.dimen.sp_1) * sp
    }

    @JvmStatic
    fun dpToPxInt(dp: Float): Int {
        // toInt truncates toward zero: if dp_1 is 2.75 px, 1 dp gives 2.
        return (Utils.getApp().resources.getDimension(R.dimen.dp_1) * dp).toInt()
    }

    @JvmStatic
    fun spToPxInt(sp: Float): Int {
        return (Utils.getApp().resources.getDimension(R.dimen.sp_1) * sp).toInt()
    }

    /**
     * Rounds to the nearest whole dp.
     */
    @JvmStatic
    fun pxToDp(px: Float): Int {
        // If dp_1 is 2.0 px, 5 px gives 2.5 + 0.5 = 3.0, so 3.
        return (px / Utils.getApp().resources.getDimension(R.dimen.dp_1) + 0.5f).toInt()
    }
}
