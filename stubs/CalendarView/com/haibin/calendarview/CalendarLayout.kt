// Stand-in for haibin CalendarView (com.haibin.calendarview), not served: the container around a
// CalendarView; it stacks its children vertically.
package com.haibin.calendarview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class CalendarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * This only stacks its children; the library's layout also drags between month and week views.
     */
    init {
        orientation = VERTICAL
    }
}
