/*
 * Replaces the spanned text with a fixed-width block, drawn as a filled rectangle over the line's
 * height. getSize reserves the width and draw paints the rectangle.
 */
package text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.IntRange

/**
 * 固定宽度
 */
class FixedWidthSpan @JvmOverloads constructor(
    val width: Int,
    color: Int = 0
) : ReplacementSpan() {
    private val paint: Paint

    /**
     * The default color 0 is fully transparent, so the block shows as empty space.
     */
    init {
        paint = Paint()
        paint.color = color
        paint.style = Paint.Style.FILL
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        @IntRange(from = 0) start: Int,
        @IntRange(from = 0) end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Fills with the span's own paint, not with the text paint passed in.
        canvas.drawRect(x, top.toFloat(), x + width, bottom.toFloat(), this.paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        @IntRange(from = 0) start: Int,
        @IntRange(from = 0) end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return width
    }
}
