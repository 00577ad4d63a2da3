// Stand-in for SuperTextView (com.github.lygttpod:SuperTextView), which is not served: the shape kinds
// a ShapeBuilder can draw, as GradientDrawable shapes.
package com.allen.library.helper;

import android.graphics.drawable.GradientDrawable;

/**
 * This stub has only two kinds; the library also offers LINE and RING.
 */
public enum ShapeType {
    RECTANGLE(GradientDrawable.RECTANGLE),
    OVAL(GradientDrawable.OVAL);

    final int shape;

    ShapeType(int shape) {
        this.shape = shape;
    }
}
