/*
 * Draws an hourly AQI chart with one coloured bar per hour over a tick axis, plus a tooltip bubble
 * describing the selected hour. setData turns model entries into HourInfo items. Each onDraw then
 * runs drawAxis, which rebuilds the shared points list, before drawBars and drawTooltip, which
 * both read those positions by index. The selection is held as an x coordinate, touchX, which
 * dragging or scrollToNow sets. drawTooltip maps it to the nearest point at or left of it.
 * Dragging asks the parent not to intercept, so the chart keeps horizontal moves.
 */
package com.sollevik.calendar.module.weather.view

import almanac.HourInfo
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.sollevik.calendar.module.weather.model.HourDataModel
import ui.view.DimensionUtils
import app.graph.ChartDrawUtil
import app.graph.FishingWeatherUtil
import app.common.EventTracker
import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar

class AirQualityHourlyChartView constructor(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private var chartBottom: Float = 0f
    private lateinit var dataList: List<HourInfo>
    private var chartTopMargin: Float = 0f
    /**
     * Y coordinate the bars stand on, 3dp above the axis baseline; drawAxis sets it and copies it
     * into each point.
     */
    private var pointY: Float = 0f
    /**
     * Selected position in view pixels rather than an index; drawTooltip resolves it to an entry
     * on every frame.
     */
    private var touchX: Float = 0f

    private val paddingStart = DimensionUtils.dpToPx(15f)

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DimensionUtils.dpToPx(1f)
        color = Color.parseColor("#D9D9D9")
    }
    private val tickLength = DimensionUtils.dpToPx(4f)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * One point per entry, rebuilt by drawAxis on every frame; drawBars and drawTooltip index into
     * it, so they must run after drawAxis.
     */
    private val points = mutableListOf<PointF>()

    /**
     * Base height every bar gets; the scaled value adds up to another 25dp on top of it in
     * drawBars.
     */
    private var barMaxHeight = DimensionUtils.dpToPx(25f)
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barWidth = DimensionUtils.dpToPx(10f)
    private val barRadius = DimensionUtils.dpToPx(2.5f)

    private val tooltipHeight = DimensionUtils.dpToPx(22f)
    private val tooltipTop = DimensionUtils.dpToPx(10f)


    /**
     * Height is fixed at 110dp whatever the parent requests.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            widthMeasureSpec,
            DimensionUtils.dpToPxInt(110f)
        )
    }

    override fun onDraw(canvas: Canvas) {
        chartBottom = height.toFloat() - DimensionUtils.dpToPxInt(11f)
        // Nothing is drawn before setData or for an empty list; drawAxis goes first because it
        // fills points.
        if (this::dataList.isInitialized && dataList.isNotEmpty()) {
            drawAxis(canvas)
            drawBars(canvas)
            drawTooltip(canvas)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // ACTION_DOWN only stops interception and the selection moves only on ACTION_MOVE, so a
        // tap without a drag keeps the current selection; up, cancel and other actions hand
        // interception back, and returning true keeps the later events coming.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                setTouchX(event.x)
            }

            else -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    /**
     * Builds one HourInfo per entry. The rounded chn value is stored in chn and later
     * drives the bar heights. desc reads "month/day日 HH:mm value" plus the level's short name,
     * with the month shifted by 1 because Calendar.MONTH counts from 0.
     */
    fun setData(dataList: List<HourDataModel.AirQualityBean.AqiBean>) {
        val hourInfos = mutableListOf<HourInfo>()
        dataList.forEach {
            // Each datetime must match this pattern; a value ending in T14:00 yields the hour
            // label 14:00.
            val date = TimeUtils.string2Date(it.datetime, "yyyy-MM-dd'T'HH:mm")
            val hour = TimeUtils.date2String(date, "HH:mm")
            val aqiConfig = FishingWeatherUtil.getAqiConfig(it.value.chn.toInt())
            hourInfos.add(
                HourInfo(
                    hour = hour!!,
                    color = ChartDrawUtil.getAqiColor(it.value.chn.toInt()),
                    chn = it.value.chn.toInt(),
                    desc = "${Calendar.getInstance().apply { time = date }.get(Calendar.MONTH) + 1}/${
                        Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_MONTH)
                    }日 ${hour} ${it.value.chn.toInt()}${aqiConfig?.short_name?:""}"
                )
            )
        }
        this.dataList = hourInfos
        invalidate()
        // Inside setData, dataList names the parameter, so scrollToNow gets the raw entries; it
        // reads width through getStepWidth and runs after a 100 ms delay rather than at once.
        postDelayed({ scrollToNow(dataList, this) }, 100)
    }


    private fun drawAxis(canvas: Canvas) {
        val baseY = height - DimensionUtils.dpToPx(18f)
        chartTopMargin = DimensionUtils.dpToPx(50f)
        pointY = baseY - DimensionUtils.dpToPx(3f)
        val step = getStepWidth(dataList.size)
        points.clear()
        (0 until dataList.size).forEach { index ->
            val x = paddingStart + index * step

            canvas.drawLine(x, baseY - tickLength, x, baseY, linePaint)

            textPaint.textSize = DimensionUtils.dpToPx(11f)
            textPaint.color = Color.parseColor("#999999")
            textPaint.textAlign = Paint.Align.CENTER
            // Only every fourth hour and the last one get a label: 24 entries label indices 0, 4,
            // 8, 12, 16, 20 and 23.
            if (index == dataList.lastIndex || index % 4 == 0) {
                if(index<dataList.size) {
                    canvas.drawText(dataList[index].hour, x, baseY + DimensionUtils.dpToPx(17f), textPaint)
                }
            }
            points.add(PointF(x, pointY))
        }
    }

    /**
     * Starts at -1 so the first selection drawn counts as a change and is tracked.
     */
    private var selectedIndex: Int = -1

    private fun drawTooltip(canvas: Canvas) {
        var index = 0

        // Walks from the right and stops at the first point whose x does not exceed touchX. A
        // touchX between points 3 and 4 picks 3, and one past the last point picks the last; if
        // none qualifies, index stays 0.
        for (i in points.lastIndex downTo 0) {
            if (touchX < points[i].x) continue
            index = i
            break
        }

        // The EventTracker event fires only when the selected index changes, not on every redraw.
        if (selectedIndex != index) {
            EventTracker.trackEvent("wind__trend_chart")
            selectedIndex = index
        }

        val data = dataList[index]

        val paddingH = DimensionUtils.dpToPx(10f)
        textPaint.textSize = DimensionUtils.spToPx(12f)
        val textWidth = textPaint.measureText(data.desc)
        val tooltipWidth = textWidth + paddingH * 2


        val pointX = points.get(index).x
        // The bubble starts at the point and extends right when it fits; otherwise it ends at the
        // point and extends left.
        val isRight = pointX + tooltipWidth < width
        val startLeft = if (isRight) pointX else pointX - tooltipWidth

        // Squares off the lower corner of the bubble that sits at the selected point
        val rectangleRect = RectF(
            if (isRight) startLeft else startLeft + tooltipWidth - tooltipHeight / 2f,
            tooltipHeight / 2f + tooltipTop,
            if (isRight) tooltipHeight / 2f + startLeft else startLeft + tooltipWidth,
            tooltipTop + tooltipHeight
        )

        textPaint.style = Paint.Style.FILL

        textPaint.color = data.color
        canvas.drawRoundRect(
            startLeft,
            tooltipTop,
            startLeft + tooltipWidth,
            tooltipTop + tooltipHeight,
            DimensionUtils.dpToPx(7f),
            DimensionUtils.dpToPx(7f),
            textPaint
        )
        canvas.drawRect(rectangleRect, textPaint)
        textPaint.color = Color.WHITE
        textPaint.textAlign = Paint.Align.LEFT
        val metrics = textPaint.fontMetrics
        // Centres the text vertically in the bubble: with ascent -30 and descent 8, the baseline
        // sits 11 px below the bubble's middle.
        val baseline = tooltipTop + tooltipHeight / 2f - (metrics.ascent + metrics.descent) / 2

        canvas.drawText(
            data.desc,
            startLeft + paddingH,
            baseline,
            textPaint
        )
    }

    private fun drawBars(canvas: Canvas) {
        val min = dataList.minOf { it.chn }
        val max = dataList.maxOf { it.chn }

        // chn is scaled from the list's min..max onto 0..25dp and added to barMaxHeight. With min
        // 20 and max 120, a value of 70 gets 12.5dp extra, 37.5dp in all; when min equals max,
        // every bar gets only the base height.
        dataList.forEachIndexed { index, it ->
            val barHeight =
                if (max == min) 0f else (it.chn - min) * (DimensionUtils.dpToPx(25f) / (max - min))
            val centerX = points.get(index).x
            val barBottom = points.get(index).y
            barPaint.color = it.color

            val barLeft = centerX - barWidth / 2f
            val barRight = centerX + barWidth / 2f
            val barTop = barBottom - barHeight - barMaxHeight

            val barRect = RectF(barLeft, barTop, barRight, barBottom)

            // Clipping to the bar and pushing the drawn bottom down by the radius leaves only the
            // top corners rounded.
            canvas.save()
            canvas.clipRect(barRect.left, barRect.top, barRect.right, barRect.bottom)
            barRect.bottom += barRadius
            canvas.drawRoundRect(barRect, barRadius, barRadius, barPaint)
            canvas.restore()
        }
    }

    /**
     * Spreads n points across the width minus padding on both sides: a 1000 px width with 45 px
     * padding and 24 entries gives a step of 910/23 ≈ 39.6 px.
     */
    private fun getStepWidth(n: Int) = (width - paddingStart * 2f) / (n - 1)

    fun setTouchX(x: Float) {
        // Ignored until the first draw has built points; raising x to paddingStart, the first
        // point's x, keeps a drag left of the chart on the first entry.
        if (points.isEmpty()) return
        touchX = x.coerceAtLeast(paddingStart)
        invalidate()
    }

    companion object {
        /**
         * 滚动到当前时间
         */
        fun scrollToNow(
            dataList: List<HourDataModel.AirQualityBean.AqiBean>,
            airQualityHourlyChartView: AirQualityHourlyChartView
        ) {
            if (dataList.isEmpty()) return
            val date = dataList[0].datetime
            val nowTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
            // Today is detected when the first entry's datetime contains today's yyyy-MM-dd
            // string.
            val isCurrentDay = date.contains(nowTime)
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            val step = airQualityHourlyChartView.getStepWidth(dataList.size)
            // On the current day, touchX lands on the point whose index equals the hour of day, so
            // at 14:xx it lands on point 14; otherwise it lands on the first point. With fewer
            // entries than that, drawTooltip falls back to the last point.
            val targetX = if (isCurrentDay) {
                airQualityHourlyChartView.paddingStart + step * hour
            } else {
                airQualityHourlyChartView.paddingStart
            }
            airQualityHourlyChartView.touchX = targetX
            airQualityHourlyChartView.invalidate()
        }
    }

}
