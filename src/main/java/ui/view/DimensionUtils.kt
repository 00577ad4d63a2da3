@file:JvmName("DimensionUtils")

package ui.view

import com.blankj.utilcode.util.h_2
import com.wildma.swqualifier.R

/**
 * Scales the dp_1 dimension resource by the given factor.
 */
fun dpToPx(dp: Float): Float {
    return h_2.a().resources.getDimension(R.dimen.dp_1) * dp
}

fun spToPx(sp: Float): Float {
    return h_2.a().resources.getDimension(R.dimen.sp_1) * sp
}

/**
 * toInt truncates toward zero, so 2.7 px becomes 2.
 */
fun dpToPxInt(dp: Float): Int {
    return (h_2.a().resources.getDimension(R.dimen.dp_1) * dp).toInt()
}

fun spToPxInt(sp: Float): Int {
    return (h_2.a().resources.getDimension(R.dimen.sp_1) * sp).toInt()
}
