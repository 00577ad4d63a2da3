package com.sollevik.calendar.module.almanac

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import ui.view.DimensionUtils

// 宜忌 FlexboxLayout 的透明分割线，只提供高度
class YiJiDividerDrawable : ColorDrawable(Color.TRANSPARENT) {

    /**
     * Only the height matters: a 4.2 dp transparent gap between wrapped rows.
     */
    override fun getIntrinsicHeight() = DimensionUtils.dpToPxInt(4.2f)

}
