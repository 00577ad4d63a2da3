// Stand-in for BRV (com.github.liangjingkanji:BRV), which is not served: which way a DefaultDecoration
// draws its dividers.
package com.drake.brv.annotaion

enum class DividerOrientation {
    /** Horizontal lines, between rows. */
    HORIZONTAL,

    /** Vertical lines, between columns. */
    VERTICAL,

    /** Both, between rows and columns of a grid. */
    GRID
}
