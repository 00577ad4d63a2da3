/*
 * Draws a circular AQI gauge: a 270° track open at the bottom and a gradient arc from its
 * lower-left end covering the value's share of 0..500. An indicator image is turned to the arc's
 * end, and the value, the level's short name, a dashed inner arc in the level's colour and the end
 * labels are added. Until setData supplies an entry, only the track and end labels appear. The
 * paints are shared between the draw methods, so each sets the fields it needs, and drawTrack
 * clears the gradient that drawProgress leaves on trackPaint. Width serves for both axes, which
 * onMeasure keeps equal.
 */
package com.sollevik.calendar.module.weather.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.graphics.Color
import app.graph.ChartDrawUtil
import app.graph.FishingWeatherUtil
import com.blankj.utilcode.util.ImageUtils
import com.sollevik.calendar.R
import com.sollevik.calendar.module.weather.model.DailyDataModel
import ui.view.DimensionUtils
import kotlin.math.cos
import kotlin.math.sin

class AirQualityIndexChartView constructor(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private var minValue: Int = 0
    private var indicatorValue: Int = 0
    private var aqiData: DailyDataModel.AirQualityBean.AqiBean? = null

    private val maxScale: Int = 500


    /**
     * Canvas angles run clockwise from 3 o'clock, so the arc starts at the lower left (135°) and
     * ends at the lower right (45°).
     */
    private val startAngle = 135f
    private val sweepAngle = 270f

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokeWidth = DimensionUtils.dpToPx(12f)

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val arcInset = DimensionUtils.dpToPx(25f)
    private val gradientMatrix = Matrix()

    /**
     * The colours spread evenly over a full turn. The gauge covers 0.75 of it, ending between the
     * sixth and seventh entries, which are equal, so the blend back to the first colour falls in
     * the opening. The gradient is built on first use, centred on the width at that time.
     */
    private val progressSweepGradient by lazy {
        val colors = intArrayOf(
            Color.parseColor("#5FC057"),
            Color.parseColor("#F6DF70"),
            Color.parseColor("#FFAD00"),
            Color.parseColor("#D84432"),
            Color.parseColor("#A33123"),
            Color.parseColor("#551D8D"),
            Color.parseColor("#551D8D"),
            Color.parseColor("#5FC057")
        )
        SweepGradient(width / 2f, width / 2f, colors, null)
    }

    //数值字体
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textBounds = Rect()

    //当前指示器
    private val indicatorBitmap = Bitmap.createScaledBitmap(
        ImageUtils.getBitmap(R.drawable.air_quality_indicator),
        DimensionUtils.dpToPxInt(19f),
        DimensionUtils.dpToPxInt(82f),
        true
    )

    init {
        trackPaint.apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@AirQualityIndexChartView.strokeWidth
            color = Color.parseColor("#EAF3F5")
        }

        progressPaint.apply {
            style = Paint.Style.STROKE
            color = Color.parseColor("#FFAD00")
            strokeWidth = DimensionUtils.dpToPx(1.75f)
            strokeCap = Paint.Cap.ROUND
            pathEffect = DashPathEffect(
                floatArrayOf(DimensionUtils.dpToPx(3f), DimensionUtils.dpToPx(5f)),
                0f
            )
        }

        textPaint.textSize = DimensionUtils.dpToPx(14f)
    }

    override fun onDraw(canvas: Canvas) {
        drawTrack(canvas)
        drawScaleLabels(canvas)
        drawValue(canvas)
    }

    private fun drawValue(canvas: Canvas) {
        aqiData?.let { aqiData ->
            val cy = radius + radius * sin(Math.toRadians(50.0))
            textPaint.color = Color.parseColor("#333333")
            textPaint.textSize = DimensionUtils.dpToPx(25f)
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.typeface = Typeface.DEFAULT_BOLD
            textPaint.getTextBounds(aqiData.avg.chn.toString(), 0, aqiData.avg.chn.toString().length, textBounds)
            val textHeight = textBounds.height()
            canvas.drawText(aqiData.avg.chn.toString(), width / 2f, cy.toFloat(), textPaint)

            textPaint.color = Color.parseColor("#5AA6F0")
            textPaint.textSize = DimensionUtils.dpToPx(14f)
            textPaint.typeface = Typeface.DEFAULT

            canvas.drawText(
                "AQI",
                width / 2f,
                cy.toFloat() - textHeight - DimensionUtils.dpToPx(8f),
                textPaint
            )

            // Progress and level draw only when data is present, and after the track, so they
            // paint over it.
            drawProgress(canvas, aqiData.avg.chn)
            drawLevel(canvas, aqiData.avg.chn)
        }
    }

    /**
     * Relies on the centre alignment and default typeface that drawValue leaves on textPaint; if
     * no level matches, neither the name nor the dashed arc is drawn.
     */
    private fun drawLevel(canvas: Canvas, value: Int) {
        val level = FishingWeatherUtil.getAqiConfig(value) ?: return
        val color = ChartDrawUtil.getAqiColor(value)
        textPaint.textSize = DimensionUtils.dpToPx(21f)
        textPaint.color = color
        textPaint.getTextBounds(level.short_name, 0, level.short_name.length, textBounds)
        val textHeight = textBounds.height()
        canvas.drawText(level.short_name, width / 2f, DimensionUtils.dpToPx(10f) + arcInset + textHeight, textPaint)

        progressPaint.color = color
        canvas.drawArc(
            arcInset,
            arcInset,
            width - arcInset,
            width - arcInset,
            startAngle,
            sweepAngle,
            false,
            progressPaint
        )
    }

    private fun drawTrack(canvas: Canvas) {
        // drawProgress leaves its gradient on this shared paint, so without this the plain track
        // would pick it up on the next frame.
        trackPaint.shader = null
        canvas.drawArc(
            strokeWidth / 2,
            strokeWidth / 2,
            width - strokeWidth / 2,
            width - strokeWidth / 2,
            startAngle,
            sweepAngle,
            false,
            trackPaint
        )
    }

    private fun drawProgress(canvas: Canvas, value: Int) {
        // Clamps to 0..500 before scaling: 125 gives 0.25 and a 67.5° sweep, and 600 gives the
        // full 270°.
        val ratio = value.coerceAtLeast(0).coerceAtMost(maxScale).toFloat() / maxScale
        val sweep = sweepAngle * ratio

        gradientMatrix.reset()
        // Rotating by 135° starts the gradient's first colour at the arc's start instead of at 3
        // o'clock.
        gradientMatrix.setRotate(135f, width / 2f, width / 2f)
        progressSweepGradient.setLocalMatrix(gradientMatrix)
        trackPaint.shader = progressSweepGradient
        canvas.drawArc(
            strokeWidth / 2,
            strokeWidth / 2,
            width - strokeWidth / 2,
            width - strokeWidth / 2,
            startAngle,
            sweep,
            false,
            trackPaint
        )

        canvas.save()
        // The bitmap is drawn upright at the centre, and turning by end angle + 90 points its top
        // at the arc's end; a value of 125 turns it 292.5°.
        canvas.rotate(startAngle + sweep + 90, width / 2f, width / 2f)
        canvas.drawBitmap(
            indicatorBitmap,
            width / 2f - indicatorBitmap.width / 2f,
            width / 2f - indicatorBitmap.height / 2f,
            null
        )
        canvas.restore()
    }

    private fun drawScaleLabels(canvas: Canvas) {
        textPaint.textSize = DimensionUtils.dpToPx(14f)
        textPaint.color = Color.parseColor("#CDD2DE")
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = Typeface.DEFAULT
        // The offset moves each end label half a stroke inward, right at 135° and left at 45°;
        // drawScaleLabel puts it one text height plus 10dp below that arc point.
        drawScaleLabel(canvas, 135, minValue.toString(), strokeWidth / 2)
        drawScaleLabel(canvas, 45, maxScale.toString(), -strokeWidth / 2)
    }

    private fun drawScaleLabel(canvas: Canvas, angle: Int, text: String, offset: Float) {
        val cx = radius + radius * cos(Math.toRadians(angle.toDouble()))
        val cy = radius + radius * sin(Math.toRadians(angle.toDouble()))
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        canvas.drawText(text, cx.toFloat() + offset, cy.toFloat() + textBounds.height() + DimensionUtils.dpToPx(10f), textPaint)
    }


    /**
     * Fixed 220dp square, which the arc and radius maths rely on.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            DimensionUtils.dpToPxInt(220f),
            DimensionUtils.dpToPxInt(220f),
        )
    }

    fun setData(aqiData: DailyDataModel.AirQualityBean.AqiBean) {
        this.aqiData = aqiData
        invalidate()
    }

    /**
     * Recomputed from width on each read.
     */
    private val radius get() = width / 2f

}
