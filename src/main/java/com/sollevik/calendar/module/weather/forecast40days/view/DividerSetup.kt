/*
 * Passed to BRV's divider() to give the detail list a 10dp divider.
 */
package com.sollevik.calendar.module.weather.forecast40days.view

import com.drake.brv.DefaultDecoration
import ui.view.DimensionUtils

internal object DividerSetup : Function1<DefaultDecoration, Unit> {
    override fun invoke(divider: DefaultDecoration) {
        divider.setDivider(DimensionUtils.dpToPxInt(10f), false)
    }
}
