/*
 * Draws five stars in one row, each first in grey and then again in the filled colour, clipped to
 * the filled share of its width. setRating clamps the value and redraws. onMeasure asks for five
 * 14 dp stars with 4 dp gaps, plus padding. buildStar overwrites the single star path, so each
 * star is drawn before the next is built.
 */
package com.sollevik.calendar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Five stars, filled up to the rating (0..5, halves and other fractions fill part of a star).
 */
class RatingBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var rating = 0f
    private val density = resources.displayMetrics.density
    private val starSize = 14 * density
    private val starGap = 4 * density
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E5E5E5") }
    private val filledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFB53D") }
    private val star = Path()

    fun setRating(rating: Float) {
        // For example, 7 becomes 5 and -1 becomes 0.
        this.rating = rating.coerceIn(0f, STAR_COUNT.toFloat())
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At density 2: 5 × 28 + 4 × 8 = 172 px, plus padding.
        val width = (STAR_COUNT * starSize + (STAR_COUNT - 1) * starGap).toInt() + paddingLeft + paddingRight
        val height = starSize.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // A shorter view shrinks the stars to fit its padded height, while the gap stays 4 dp.
        val size = min(starSize, (height - paddingTop - paddingBottom).toFloat())
        for (i in 0 until STAR_COUNT) {
            val left = paddingLeft + i * (size + starGap)
            buildStar(left, paddingTop.toFloat(), size)
            canvas.drawPath(star, emptyPaint)
            // Rating 3.5 fills stars 0 to 2 fully, star 3 by half and star 4 not at all.
            val fill = (rating - i).coerceIn(0f, 1f)
            if (fill > 0f) {
                canvas.save()
                canvas.clipRect(left, paddingTop.toFloat(), left + size * fill, paddingTop + size)
                canvas.drawPath(star, filledPaint)
                canvas.restore()
            }
        }
    }

    /** A five-pointed star in the square at (left, top) with side size. */
    private fun buildStar(left: Float, top: Float, size: Float) {
        star.reset()
        val cx = left + size / 2
        val cy = top + size / 2
        val outer = size / 2
        val inner = outer * 0.4f
        // Ten points 36° apart alternate between the outer and inner radius (inner is 40% of
        // outer). They start straight up at -90° and go clockwise, since y grows downwards.
        for (p in 0 until 10) {
            val r = if (p % 2 == 0) outer else inner
            val angle = Math.toRadians((-90 + p * 36).toDouble())
            val x = cx + r * cos(angle).toFloat()
            val y = cy + r * sin(angle).toFloat()
            if (p == 0) star.moveTo(x, y) else star.lineTo(x, y)
        }
        star.close()
    }

    private companion object {
        const val STAR_COUNT = 5
    }
}
