/*
 * Draws an hourly wind-speed chart with a smoothed, gradient-filled curve over an hour axis, and
 * lets a horizontal drag choose one hour, whose speed is shown as a header value and a tooltip
 * bubble. Each onDraw runs drawAxes, then drawYAxis, then drawSelection, in that order: drawAxes
 * sets chartTop, chartBottom and baseline, drawYAxis uses them to rebuild points, and
 * drawSelection reads points. Touch moves only indicatorX; the selected index is derived from it
 * at draw time, and the listener is told whenever that index changes. setData later snaps the
 * indicator to the current hour if the data is for today.
 */
package com.sollevik.calendar.module.weather.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import ui.view.DimensionUtils
import app.graph.ChartDrawUtil
import com.blankj.utilcode.util.TimeUtils
import app.weather.WindHourlyInfoItem
import java.util.Calendar

class WindHourlyChartView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?) : View(context, attrs) {
    private val leftMargin = DimensionUtils.dpToPx(35f)
    private val rightMargin = DimensionUtils.dpToPx(18f)
    private val labelX = DimensionUtils.dpToPx(24f)

    // 左侧y轴，底部x轴
    private val lineWidth = DimensionUtils.dpToPx(1f)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val minorTickLength = DimensionUtils.dpToPx(3f)
    private val majorTickLength = DimensionUtils.dpToPx(5f)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 曲线区域顶部Y值，底部Y值
    private var chartTop = 0f
    private var chartBottom = 0f
    private var textBounds=Rect()

    init {
        linePaint.color = Color.parseColor("#4A964F")
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = lineWidth
    }
    private lateinit var dataList: List<WindHourlyInfoItem>
    private val points= arrayListOf<PointF>()
    private val path=Path()
    /**
     * Holds leftMargin only until the first drawAxes call replaces it with the real bottom of the
     * fill area.
     */
    private var baseline=leftMargin
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Created lazily on its first use in drawTooltip, which comes after drawAxes has set baseline,
     * so the gradient spans from the top down to that baseline; it is not rebuilt if baseline
     * changes later.
     */
    private val indexLinePaint: Paint by lazy {
        object : Paint(ANTI_ALIAS_FLAG) {
            init {
                this.style = Style.STROKE
                this.shader = LinearGradient(
                    0f, 0f, 0f, baseline, intArrayOf(
                        Color.argb(255, 0x4A, 0x96, 0x4F),
                        Color.argb(25, 0x4A, 0x96, 0x4F)
                    ), null, Shader.TileMode.CLAMP
                )
                this.strokeWidth = DimensionUtils.dpToPx(2f)
            }
        }
    }
    private val bubbleHeight = DimensionUtils.dpToPx(28f)

    // 触摸移动
    private var indicatorX=0f; // 当前游标的x值
    private var selectedIndex=0

    /**
     * Clamps only on the left; an x past the last point simply selects the last point in
     * drawSelection.
     */
    fun moveIndicator(x: Float) {
        if (points.isEmpty()) return
        indicatorX = x.coerceAtLeast(leftMargin)
        invalidate()
    }

    // 当前游标的圆点
    private fun drawDot(canvas: Canvas, point: PointF) {
        // 外边缘如一个白色圈，所以画两次
        dotPaint.color = Color.WHITE
        canvas.drawCircle(point.x, point.y, DimensionUtils.dpToPx(11f), dotPaint)
        dotPaint.color = Color.parseColor("#4A964F")// 中间圆点
        canvas.drawCircle(point.x, point.y, DimensionUtils.dpToPx(7f), dotPaint)
    }

    private fun drawAxes(canvas: Canvas) {
        // The axis line sits 18dp above the bottom edge, and the hour labels are drawn 17dp below
        // it.
        val baseY = height - DimensionUtils.dpToPx(18f)
        linePaint.strokeWidth = lineWidth
        canvas.drawLine(leftMargin, baseY - lineWidth / 2f, width - rightMargin, baseY -
                lineWidth / 2f, linePaint)
        val stepWidth = getStepWidth(dataList.size)
        textPaint.textSize = DimensionUtils.dpToPx(10f)
        textPaint.color = Color.parseColor("#999999")
        textPaint.textAlign = Paint.Align.CENTER
        dataList.forEachIndexed { index, _ ->
            val x = leftMargin + stepWidth * index
            // With 24 entries, indices 0, 4, 8, 12, 16 and 20 plus the last index 23 get long
            // ticks and hour labels; every other index gets a short unlabeled tick.
            val length = when (index) {
                dataList.lastIndex -> majorTickLength
                else -> if (index % 4 == 0) majorTickLength else minorTickLength
            }
            canvas.drawLine(x, baseY - length, x, baseY, linePaint)
            if (index == dataList.lastIndex || index % 4 == 0) {
                if (index < dataList.size) {
                    val data = dataList[index]
                    textPaint.textAlign = Paint.Align.CENTER
                    canvas.drawText(data.hour, x, baseY + DimensionUtils.dpToPx(17f), textPaint)
                }
            }
        }
        // 底部x轴顶部Y值，中间Y值，底部Y值
        chartBottom = baseY - DimensionUtils.dpToPx(28f)
        chartTop = DimensionUtils.dpToPx(65f)
        baseline = baseY -DimensionUtils.dpToPx(5f)
    }

    /**
     * 圆角气泡浮窗及游标竖线
     */
    private fun drawTooltip(canvas: Canvas, x: Float, index: Int) {
        // The cursor line runs from the middle of the bubble's height down to baseline.
        canvas.drawLine(x, chartTop -bubbleHeight/2f, x, baseline, indexLinePaint)

        val data = dataList[index]
        val horizontalPadding = DimensionUtils.dpToPx(10f)
        textPaint.textSize = DimensionUtils.spToPx(12f)
        val desc = data.desc
        val bubbleWidth = textPaint.measureText(desc) + horizontalPadding * 2
        // 计算气泡左边X坐标
        val bubbleLeft = if (x + bubbleWidth < width) {
            //气泡全部显示在游标右侧
            x + DimensionUtils.dpToPx(2f)
        } else {
            //气泡全部显示在游标左侧
            x - bubbleWidth - DimensionUtils.dpToPx(2f)
        }
        //画圆角矩形
        textPaint.style = Paint.Style.FILL
        textPaint.color = Color.parseColor("#5CA061")
        val top = chartTop - bubbleHeight - DimensionUtils.dpToPx(5f)
        val bottom = chartTop - DimensionUtils.dpToPx(5f)
        canvas.drawRoundRect(bubbleLeft, top, bubbleLeft + bubbleWidth, bottom,
            bubbleHeight / 2f, bubbleHeight / 2f, textPaint)
        // 画数值文字
        textPaint.color = Color.WHITE
        textPaint.textAlign = Paint.Align.LEFT
        val metrics = textPaint.fontMetrics
        // Centers the text vertically in the bubble: the bubble's center y minus half of (ascent +
        // descent) gives the baseline that puts the glyphs' middle on that center.
        val baseLine = chartTop - DimensionUtils.dpToPx(5f) - bubbleHeight / 2f - (metrics.ascent +
                metrics.descent) / 2f
        canvas.drawText(desc, bubbleLeft + horizontalPadding, baseLine, textPaint)
    }

    private fun drawCurve(canvas: Canvas, pointList: List<PointF>) {
        val curve = ChartDrawUtil.buildScaledSmoothPath(path, pointList)
        // The stroke is drawn first; the same path is then extended down to baseline, left to
        // leftMargin and back up to the first point's y, closing the area that is filled with the
        // gradient.
        canvas.drawPath(curve, linePaint)
        curve.lineTo(pointList.last().x, baseline)
        curve.lineTo(leftMargin, baseline)
        curve.lineTo(leftMargin, pointList.first().y)

        val shader = LinearGradient(0f, 0f, 0f, baseline, intArrayOf(
            Color.argb(35, 0x4A, 0x96, 0x4F),
            Color.argb(0, 0xD9, 0xD9, 0xD9)
        ), null, Shader.TileMode.CLAMP)
        fillPaint.shader = shader
        canvas.drawPath(curve, fillPaint)

        // Dot markers go on the same indices that get labels in drawAxes, so markers line up with
        // labeled ticks.
        pointList.forEachIndexed { index, point ->
            if (index % 4 == 0 || index == dataList.lastIndex) {
                // 已过的小时显示灰色
                val now = Calendar.getInstance()
                val hour = now.get(Calendar.HOUR_OF_DAY)
                // The list index is compared directly with the current hour of day, so at 14:00
                // indices 0 to 13 get the past-hour color and index 14 onward the normal one.
                dotPaint.color = if (index < hour) Color.parseColor("#CFCFCF") else Color.parseColor("#4A964F")
                canvas.drawCircle(point.x, point.y, DimensionUtils.dpToPx(5f), dotPaint)
                dotPaint.color = Color.WHITE
                canvas.drawCircle(point.x, point.y, DimensionUtils.dpToPx(3f), dotPaint)
            }
        }
    }

    /**
     * 顶部当前风速数值和单位
     */
    private fun drawHeaderValue(canvas: Canvas, index: Int) {
        val data = dataList[index]
        textPaint.textSize = DimensionUtils.dpToPx(26f)
        textPaint.color = Color.parseColor("#333333")
        textPaint.textAlign = Paint.Align.LEFT
        val value = data.speed.toString()
        textPaint.getTextBounds(value, 0, value.length, textBounds)
        // Uses the text bounds height as the baseline, so the digits sit right below the top edge
        // of the view.
        canvas.drawText(value, labelX, textBounds.height().toFloat(), textPaint)

        val unit = "千米/小时"
        textPaint.textSize = DimensionUtils.dpToPx(14f)
        // The unit is placed 10dp after the width of the speed text, measured at the larger 26dp
        // size.
        canvas.drawText(unit, labelX + textBounds.width() + DimensionUtils.dpToPx(10f),
            textBounds.height().toFloat(), textPaint)
    }

    // 左侧的风速数值
    private fun drawYAxis(canvas: Canvas) {
        val minValue = dataList.minOf { it.speed }
        val maxValue = dataList.maxOf { it.speed }
        textPaint.textSize = DimensionUtils.dpToPx(11f)
        textPaint.color = Color.parseColor("#999999")
        textPaint.textAlign = Paint.Align.RIGHT
        // 画Y轴左侧数值
        val maxString = maxValue.toString()
        // The bounds of the max string set the vertical offset for both labels, so the min label
        // sits one text height above chartBottom and the max label one text height below chartTop.
        textPaint.getTextBounds(maxString, 0, maxString.length, textBounds)
        canvas.drawText(minValue.toString(), leftMargin - DimensionUtils.dpToPx(6f),chartBottom - textBounds.height(), textPaint)
        canvas.drawText(maxValue.toString(), leftMargin - DimensionUtils.dpToPx(6f), chartTop +
                textBounds.height(), textPaint)
        val stepWidth = getStepWidth(dataList.size)
        // Points are rebuilt on every draw, so they follow changes in size and data without
        // separate invalidation.
        points.clear()
        dataList.forEachIndexed { index, data ->
            // 计算有多大的曲线的等比
            val value = data.speed
            val valueRange = maxValue - minValue
            val topDistance = value - minValue
            val chartHeight = chartBottom - chartTop
            // 曲线的中点y坐标的真实值
            val y = if (maxValue == minValue) chartBottom - chartHeight / 2f else chartBottom - topDistance / valueRange * chartHeight
            val x = leftMargin + stepWidth * index
            points.add(PointF(x, y))
        }
        drawCurve(canvas,points)
    }

    private fun drawSelection(canvas: Canvas) {
        // 从后往前找
        var index = 0
        // Scans from the right and takes the last point whose x is at or left of indicatorX; with
        // indicatorX between points 5 and 6 this yields 5, and when nothing matches it stays 0.
        for (i in points.size - 1 downTo 0) {
            if (indicatorX >= points[i].x) {
                index = i
                break
            }
        }
        val point: PointF = points[index]
        // 画气泡和刻度游标
        drawTooltip(canvas, point.x, index)
        // Drawn after the tooltip so the dot overlaps the cursor line.
        drawDot(canvas, point) // 曲线上的游标刻度在最上层
        drawHeaderValue(canvas, index)
        // The listener fires only when the selected index changes, not on every redraw during a
        // drag.
        if (index != selectedIndex) {
            selectedIndex = index
            listener?.onWindChanged(dataList[selectedIndex])
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Skipping the draw when data is absent or empty also keeps drawYAxis from calling minOf
        // and maxOf on an empty list.
        if (this::dataList.isInitialized && dataList.isNotEmpty()){
            drawAxes(canvas)
            drawYAxis(canvas)
            drawSelection(canvas)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN-> {
                // Stops the parent from intercepting the gesture, so horizontal drags reach this
                // view; a down alone does not move the indicator.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE-> {
                moveIndicator(event.x)
            }
            else -> {
                // Any other action, such as up or cancel, gives interception back to the parent.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning true keeps the following move events of the gesture coming to this view.
        return true
    }


    fun setData(newList: List<WindHourlyInfoItem>) {
        dataList = newList
        // The value -1 never matches a real index, so the next drawSelection always reports the
        // selection to the listener.
        selectedIndex=-1 // 下次绘制时必定回调监听
        invalidate()
        // Runs 100 ms later from the view's message queue; until then, draws use the previous
        // indicatorX.
        postDelayed({
            positionAtCurrentHour(newList, this)
        },100)
    }
    companion object {
        fun positionAtCurrentHour(newList: List<WindHourlyInfoItem>, view: WindHourlyChartView) {
            if (newList.isNotEmpty()) {
                // 当日，自动移动到当前小时
                val today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
                // Compares today's date, formatted as yyyy-MM-dd, with the first item's date
                // string; for today at 14:00 the indicator is set to leftMargin + 14 steps, which
                // selects index 14, and otherwise to leftMargin, which selects index 0.
                view.indicatorX = if (today == newList[0].date) {
                    val now = Calendar.getInstance()
                    val hour = now.get(Calendar.HOUR_OF_DAY)
                    view.leftMargin + view.getStepWidth(newList.size) * hour
                } else {
                    view.leftMargin
                }
                view.invalidate()
            }
        }
    }

    private var listener: OnHourlyWindChangedListener? = null

    interface OnHourlyWindChangedListener {
        fun onWindChanged(data: WindHourlyInfoItem)
    }

    // 相邻两个数据点之间的水平间距
    fun getStepWidth(count: Int): Float {
        // Spreads count points evenly across the width between the margins, so the first point is
        // at leftMargin and the last at width - rightMargin; for example, 230px of space and 24
        // points give a 10px step.
        return (width - leftMargin - rightMargin) / (count - 1)
    }

    fun getOnHourlyWindChangedListener(): OnHourlyWindChangedListener? = listener

    fun setOnHourlyWindChangedListener(listener: OnHourlyWindChangedListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = DimensionUtils.dpToPxInt(210f)
        // The height is always 210dp, whatever the parent's height spec.
        setMeasuredDimension(widthMeasureSpec, height)
    }


}
