package codewrapper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws the frame of one box of a verification-code view.
 */
public interface CodeWrapper {

    /**
     * @return true when a box holding a character is not drawn
     */
    boolean isBoxTextHidden();

    /**
     * @param box        the box's bounds
     * @param textBounds the bounds of the character drawn in the box
     */
    void drawWrapper(Canvas canvas, Paint paint, RectF box, RectF textBounds);
}
