/*
 * Fills a circle from the bottom up to progressValue percent with a sine-shaped surface, then
 * outlines it. onDraw clips to the circle, builds a closed path from the bottom left along the
 * surface to the bottom right and fills it. While the level lies strictly between empty and full
 * and the view is attached, it moves phase and asks for the next animation frame, so the wave
 * keeps moving by redrawing itself. setWaveColor recolours the fill and the outline together.
 */
package com.sollevik.calendar.module.weather.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

/**
 * A round gauge filled with moving water up to progressValue percent (0..100), in the wave colour.
 */
class WaveLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progressValue: Int = 0
        set(value) {
            // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#4294EA") }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
        color = Color.parseColor("#4294EA")
    }
    private val clip = Path()
    private val wave = Path()
    /** The horizontal shift of the wave, moved on every frame while attached. */
    private var phase = 0f

    fun setWaveColor(color: Int) {
        wavePaint.color = color
        borderPaint.color = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Square unless a height is given.
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val r = size / 2f
        clip.reset()
        clip.addCircle(cx, cy, r, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        // This is the surface height in pixels: with size 200 and progress 25, the level is 50 px
        // above the circle's bottom.
        val level = cy + r - size * progressValue / 100f
        // At 0 or 100 the surface is flat, which also stops the animation below. Otherwise the
        // wave height is 4% of the size, for example 8 px for 200 px.
        val amplitude = if (progressValue in 1..99) size * 0.04f else 0f
        wave.reset()
        wave.moveTo(cx - r, cy + r)
        var x = cx - r
        while (x <= cx + r) {
            // One full sine period spans the diameter, shifted by phase, with points 2 px apart.
            wave.lineTo(x, level + amplitude * sin(2 * PI * (x - cx + r) / size + phase).toFloat())
            x += 2f
        }
        wave.lineTo(cx + r, cy + r)
        wave.close()
        canvas.drawPath(wave, wavePaint)
        canvas.restore()
        // Inset by half the stroke so the outline stays inside the circle's bounds.
        canvas.drawCircle(cx, cy, r - borderPaint.strokeWidth / 2, borderPaint)
        if (amplitude > 0f && isAttachedToWindow) {
            // At 0.08 rad per frame the wave moves by one period in about 79 frames. Once the view
            // is detached or the level is flat, the loop stops until something else redraws the
            // view.
            phase += 0.08f
            postInvalidateOnAnimation()
        }
    }
}
