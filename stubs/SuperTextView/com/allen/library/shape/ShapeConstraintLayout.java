// Stand-in for SuperTextView (com.github.lygttpod:SuperTextView), which is not served: a ConstraintLayout whose
// background is the shape its ShapeBuilder draws.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import com.allen.library.helper.ShapeBuilder;

public class ShapeConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeConstraintLayout(Context context) {
        super(context);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library, XML shape attributes are ignored, so no shape shows until into(this) is
     * called.
     */
    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
