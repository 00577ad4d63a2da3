/*
 * Draws the upper half of an ellipse from its left end (rise) over the top to its right end (set),
 * with a dot for the body. setRatio stores the value unclamped and schedules a redraw. onDraw
 * clamps it only to split the solid part from the dashed part, and it skips the dot when the ratio
 * is outside 0..1. The arc is inset from the padding by the dot's radius, so the dot is not cut
 * off at the ends or the top.
 */
package com.sollevik.calendar.module.weather.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

/**
 * The arc of the sun (or the moon) across the sky between its rise and its set. setRatio places the
 * body on the arc: 0 is the rise, 1 the set; the part already travelled is drawn solid, the rest
 * dashed, and outside 0..1 the body is not drawn.
 */
class SunriseSunsetSubView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private var ratio = 0f

    private val travelledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * density
        color = Color.parseColor("#FFB53D")
    }
    private val remainingPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1f * density
        color = Color.parseColor("#CCCCCC")
        pathEffect = DashPathEffect(floatArrayOf(4f * density, 4f * density), 0f)
    }
    private val bodyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF9500")
    }
    private val arcBounds = RectF()

    fun setRatio(ratio: Float) {
        this.ratio = ratio
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Without a given height the arc is a quarter as high as it is wide.
        val height = resolveSize(width / 4 + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        val radius = 4f * density
        val left = paddingLeft + radius
        val right = width - paddingRight - radius
        val top = paddingTop + radius
        val bottom = height - paddingBottom - radius
        // With no room left inside the padding and the inset, nothing is drawn.
        if (right <= left || bottom <= top) return
        // The upper half of an ellipse whose centre is on the bottom edge.
        arcBounds.set(left, top, right, 2 * bottom - top)
        // Angles run clockwise from three o'clock, so a forward sweep from 180° goes from the left
        // end through the top (270°) to the right end. Ratio 0.25 gives 45° drawn solid from 180°
        // to 225°, then 135° dashed up to 360°.
        val travelled = ratio.coerceIn(0f, 1f) * 180f
        canvas.drawArc(arcBounds, 180f, travelled, false, travelledPaint)
        canvas.drawArc(arcBounds, 180f + travelled, 180f - travelled, false, remainingPaint)
        if (ratio in 0f..1f) {
            val angle = Math.toRadians((180f + travelled).toDouble())
            // This is the point on the ellipse at that angle. Sine is negative between 180° and
            // 360°, so the dot sits above the centre; ratio 0.5 (270°) puts it at the top middle.
            val cx = arcBounds.centerX() + arcBounds.width() / 2 * cos(angle).toFloat()
            val cy = arcBounds.centerY() + arcBounds.height() / 2 * sin(angle).toFloat()
            canvas.drawCircle(cx, cy, radius, bodyPaint)
        }
    }
}
