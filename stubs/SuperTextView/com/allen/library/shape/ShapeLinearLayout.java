// Stand-in for SuperTextView (com.github.lygttpod:SuperTextView), which is not served: a LinearLayout whose
// background is the shape its ShapeBuilder draws.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import com.allen.library.helper.ShapeBuilder;

public class ShapeLinearLayout extends android.widget.LinearLayout {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeLinearLayout(Context context) {
        super(context);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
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
