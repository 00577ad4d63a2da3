// Stand-in for SuperTextView (com.github.lygttpod:SuperTextView), which is not served: a CardView whose
// background is the shape its ShapeBuilder draws.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import com.allen.library.helper.ShapeBuilder;

public class ShapeCardView extends androidx.cardview.widget.CardView {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeCardView(Context context) {
        super(context);
    }

    public ShapeCardView(Context context, AttributeSet attrs) {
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
