/*
 * The default box frame draws each code box as a plain rectangle and leaves the box's character
 * visible.
 */
package codewrapper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Outlines every box with the paint's colour and stroke, kept inside the box's bounds.
 */
public class DefaultWrapper implements CodeWrapper {

    @Override
    public boolean isBoxTextHidden() {
        return false;
    }

    @Override
    public void drawWrapper(Canvas canvas, Paint paint, RectF box, RectF textBounds) {
        // A stroke is centred on its path, so an inset of half its width keeps a 4 px stroke fully
        // inside the box.
        float inset = paint.getStrokeWidth() / 2;
        canvas.drawRect(box.left + inset, box.top + inset, box.right - inset, box.bottom - inset, paint);
    }
}
