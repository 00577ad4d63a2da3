// Stand-in for SuperTextView (com.github.lygttpod:SuperTextView), which is not served: a RelativeLayout whose
// background is the shape its ShapeBuilder draws.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import com.allen.library.helper.ShapeBuilder;

public class ShapeRelativeLayout extends android.widget.RelativeLayout {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeRelativeLayout(Context context) {
        super(context);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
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
