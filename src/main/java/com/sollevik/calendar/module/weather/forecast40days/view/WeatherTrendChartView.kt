/*
 * Draws a fixed-height chart of daily weather from WeatherIconCache.cachedEntries and lets the
 * user drag across it to pick a day. Each onDraw runs three steps in order. drawAxisAndIcons draws
 * the baseline, ticks, dates and icons and stores iconTopY, chartTop and chartBottom.
 * drawTempRange reads those values, plots the two temperature curves and refills highPoints and
 * lowPoints. drawHighlight then uses touchX against those points to draw the tooltip and dots.
 * Touch events and scrollToDate only move touchX and invalidate, so every visible change happens
 * in the next onDraw.
 */
package com.sollevik.calendar.module.weather.forecast40days.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import weather.WeatherIconCache
import app.graph.ChartDrawUtil
import com.blankj.utilcode.util.ImageUtils
import com.sollevik.calendar.R
import com.blankj.utilcode.util.TimeUtils
import ui.view.DimensionUtils
import java.util.Calendar
import weather.dto.WeatherDailySimpleInfo
import app.common.EventTracker

/**
 * 逐日天气趋势图（日期、天气图标、温度曲线）
 */
class WeatherTrendChartView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    //---------------------各种辅助属性--------------------
    var iconTopY: Float = 0f
    /**
     * Set during drawAxisAndIcons and drawTempRange and read later in the same frame, so they are
     * only valid after the first onDraw with data.
     */
    var chartTop: Float = 0f
    var chartBottom: Float = 0f
    var labelHeight: Float = 0f

    /**
     * 绘制图表时使用的各种属性
     */
    val paddingLeft = DimensionUtils.dpToPx(30f)
    val paddingRight = DimensionUtils.dpToPx(20f)
    /**
     * Shared by the axis, the ticks and both curves; drawCurve resets its style and color before
     * each use.
     */
    val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val tickShortLength = DimensionUtils.dpToPx(3f)
    val tickLongLength = DimensionUtils.dpToPx(5f)
    val lineWidth = DimensionUtils.dpToPx(1f)
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Loaded and scaled to 6.4×10.4 dp on first draw; the rain icon's height also fixes where the
     * icon row sits.
     */
    private val iconSkyConRainLazy by lazy {
        ImageUtils.scale(
            ImageUtils.getBitmap(R.drawable.ic_trend_chart_skycon_rain),
            DimensionUtils.dpToPxInt(6.4f),
            DimensionUtils.dpToPxInt(10.4f),
        )
    }
    private val iconSkyConDefaultLazy by lazy {
        ImageUtils.scale(
            ImageUtils.getBitmap(R.drawable.ic_trend_chart_skycon_default),
            DimensionUtils.dpToPxInt(6.4f),
            DimensionUtils.dpToPxInt(10.4f),
        )
    }
    /**
     * Rebuilt on every drawTempRange, one point per day, in list order; highPoints gets the y from
     * temperatureMin and lowPoints the y from temperatureMax.
     */
    val highPoints = ArrayList<PointF>()
    val lowPoints = ArrayList<PointF>()
    val textBounds = Rect()
    val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val trendPath: Path = Path()
    val guidePaint: Paint = Paint()
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Starts at the left padding, so the first day is selected before any touch.
     */
    var touchX: Float = paddingLeft
    val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The gradient spans y from 0 to chartBottom + labelHeight as they are at first use, because
     * drawTempRange sets labelHeight just before this paint is first drawn with; later size
     * changes do not rebuild it.
     */
    private val tempRangeLinePaintLazy by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.style = Paint.Style.STROKE
            // 创建垂直线性渐变:从不透明蓝色到透明
            val shader = LinearGradient(
                0f, 0f, 0f, chartBottom + labelHeight,
                intArrayOf(Color.argb(0xff, 0x2f, 0x97, 0xfc), Color.argb(0x00, 0x2f, 0x97, 0xfc)),
                null,
                Shader.TileMode.CLAMP
            )
            this.shader = shader
            this.strokeWidth = DimensionUtils.dpToPx(2f)
        }
    }
    /**
     * Dashed line of 2 dp on and 2 dp off, used for the vertical bar between the selected day's
     * two points.
     */
    private val currentTempLinePaintLazy by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.style = Paint.Style.STROKE  //虚线
            this.color = Color.parseColor("#3097FC")
            this.strokeWidth = DimensionUtils.dpToPx(1f)
            this.pathEffect = DashPathEffect(
                floatArrayOf(DimensionUtils.dpToPx(2f), DimensionUtils.dpToPx(2f)),
                0f
            )
        }
    }
    /**
     * Starts at -1, so the first highlight always counts as a change and sends the tracking event.
     */
    private var selectedIndex: Int = -1

    //-----------------------初始化-----------------------
    init {
        //初始化网格线paint
        linePaint.color = Color.parseColor("#3097FC")
        linePaint.style = Paint.Style.STROKE //设置绘制路径的方式：STROKE仅画框，FILL仅填充，FILL_AND_STROKE框+填充
        linePaint.strokeWidth = lineWidth

        guidePaint.color = Color.parseColor("#3097FC")
        guidePaint.style = Paint.Style.STROKE
        guidePaint.strokeWidth = lineWidth

        //初始化文字paint
        textPaint.textSize = DimensionUtils.dpToPx(12f)

        //初始化标签paint
        labelPaint.textSize = DimensionUtils.dpToPx(10f)
        labelPaint.typeface = Typeface.DEFAULT_BOLD
        labelPaint.color = Color.parseColor("#666666")
        labelPaint.textAlign = Paint.Align.RIGHT

        fillPaint.style = Paint.Style.FILL
        dotPaint.style = Paint.Style.FILL
    }

    //---------------------辅助方法---------------------
    fun updateTouchPosition(touchPosition: Float) {
        // Ignores moves until a frame with data has filled the points.
        if (highPoints.isEmpty()) return
        val startX = paddingLeft
        // Only the lower bound is clamped; a touch past the last day still selects the last day,
        // because drawHighlight picks the last point whose x is at or before touchX.
        touchX = touchPosition.coerceAtLeast(startX)
        invalidate()
    }

    //---------------------各种绘制---------------------
    //绘制“温度和天气”内容
    override fun onDraw(canvas: Canvas) {
        // With no cached entries nothing is drawn, and highPoints stays empty so touch updates are
        // ignored.
        val data = WeatherIconCache.cachedEntries?.takeIf { it.isNotEmpty() } ?: return
        drawAxisAndIcons(canvas, data)
        drawTempRange(canvas, data)
        drawHighlight(canvas)
    }

    //绘制坐标轴（包含图标）
    fun drawAxisAndIcons(canvas: Canvas, list: List<WeatherDailySimpleInfo>) {
        // The baseline sits 18 dp above the bottom, which leaves room for the date labels drawn 17
        // dp below it.
        val startY = height - DimensionUtils.dpToPx(18f)

        linePaint.strokeWidth = lineWidth
        //画坐标轴的基线
        canvas.drawLine(paddingLeft, startY - lineWidth / 2f, width - paddingRight, startY - lineWidth / 2f, linePaint)
        //绘制小刻度线，大刻度线
        //相邻两项之间的间距
        val spacing = getColumnSpacing(list.size)

        //绘制日期与天气图标
        textPaint.color = Color.parseColor("#333333")
        //图标顶部相对于画布顶部的位置
        iconTopY = startY - DimensionUtils.dpToPx(10f) - iconSkyConRainLazy.height

        // Long ticks mark every fifth day and the last day, and only those days get a date label.
        // Index 0 is shown as "今天" and the others as month/day.
        list.forEachIndexed { index, item ->
            val x = paddingLeft + index * spacing
            val lineLength = if (index % 5 == 0 || index == list.lastIndex) tickLongLength else tickShortLength
            canvas.drawLine(x, startY - lineLength, x, startY, linePaint)
            //每隔五项绘制一个日期，以及最后一个日期
            if ((index == list.lastIndex || index % 5 == 0) && index < list.size) {
                //绘制文字
                val textToDraw = if (index == 0) {
                    "今天"
                } else {
                    // Dates are stored as yyyyMMdd, and Calendar.MONTH is zero-based, hence the
                    // +1.
                    val date = TimeUtils.string2Date(list[index].date, "yyyyMMdd")
                    val calendar = Calendar.getInstance().apply {
                        time = date
                    }
                    "${calendar.get(Calendar.MONTH) + 1}/${calendar.get(Calendar.DATE)}"
                }
                textPaint.textAlign = Paint.Align.CENTER
                canvas.drawText(textToDraw, x, startY + DimensionUtils.dpToPx(17f), textPaint)
            }
            //绘制图标
            val bitmap =
                if (list[index].skycon.contains("RAIN") || list[index].skycon.contains("SNOW")) iconSkyConRainLazy else iconSkyConDefaultLazy
            canvas.drawBitmap(bitmap, x - bitmap.width / 2, iconTopY, null)
        }
        // The curves live between 20 dp from the top and 30 dp above the baseline, which keeps
        // them clear of the icon row.
        chartBottom = startY - DimensionUtils.dpToPx(30f)
        chartTop = DimensionUtils.dpToPx(20f)
    }

    //绘制交互提示框
    fun drawTooltip(canvas: Canvas, x: Float, index: Int) {

        //绘制当前交互竖线（连接最高点和最低点）
        canvas.drawLine(highPoints[index].x, highPoints[index].y, lowPoints[index].x, lowPoints[index].y, currentTempLinePaintLazy)

        // Returns without drawing a box if the cache no longer has this index, although the dashed
        // bar above is already drawn.
        val data = WeatherIconCache.cachedEntries?.getOrNull(index) ?: return
        val padding = DimensionUtils.dpToPx(10f)

        //线的上下各需要一半这个空间
        val barHeight = DimensionUtils.dpToPx(28f)

        // 1. 准备内容：日期、天气、温度范围
        val dateText = TimeUtils.string2Date(data.date, "yyyyMMdd").let {
            val calendar = Calendar.getInstance().apply {
                time = it
            }
            "${calendar.get(Calendar.MONTH) + 1}月${calendar.get(Calendar.DATE)}日"
        }
        // 2. 测量文字宽度以动态计算框的长度
        val dateWidth = textPaint.measureText(dateText)
        // 左侧（日期）的总宽度
        val leftContentWidth = padding + dateWidth + padding
        // The box reserves 40 dp for the icon only when one exists: the 20 dp icon plus a 10 dp
        // gap on each side.
        val icon = WeatherIconCache.getIcon(data.date)
        val scaledIcon = icon?.let {
            Bitmap.createScaledBitmap(it, DimensionUtils.dpToPxInt(20f), DimensionUtils.dpToPxInt(20f), true)
        }
        val weatherWidth = scaledIcon?.let { DimensionUtils.dpToPx(40f) } ?: 0f

        val tempText = "${data.temperatureMin.toInt()}°-${data.temperatureMax.toInt()}°"
        val tempTextWidth = textPaint.measureText(tempText) // 右侧（温度）的宽度
        // 整个框的总宽度
        val boxWidth = leftContentWidth + weatherWidth + tempTextWidth
        // The box goes 10 dp right of the selected x if it fits inside the view width, otherwise
        // 10 dp to its left.
        val left = if (x + boxWidth < width) x + DimensionUtils.dpToPx(10f) else x - boxWidth - DimensionUtils.dpToPx(10f)

        // The box is centered vertically on the temperatureMax point of the selected day.
        val top = lowPoints[index].y - (barHeight / 2f)  //框的顶部y坐标
        val bottom = lowPoints[index].y + (barHeight / 2f)
        val right = left + boxWidth
        // 3. 绘制 UI
        // 绘制背景框（圆角矩形）
        textPaint.style = Paint.Style.FILL
        // The background reuses textPaint; drawAxisAndIcons resets its color and alignment on the
        // next frame.
        textPaint.color = Color.parseColor("#D92F97FC") // 半透明蓝色背景
        canvas.drawRoundRect(left, top, right, bottom, barHeight / 2f, barHeight / 2f, textPaint)

        // 设置文字画笔：用于日期
        textPaint.style = Paint.Style.FILL
        textPaint.color = Color.WHITE
        textPaint.textAlign = Paint.Align.LEFT
        val fontMetrics = textPaint.fontMetrics
        // Ascent is negative, so subtracting half of ascent+descent centers the text on the box's
        // middle line.
        val textY = top + (barHeight / 2f) - ((fontMetrics.ascent + fontMetrics.descent) / 2f)
        // 绘制日期 (左侧)
        canvas.drawText(dateText, left + padding, textY, textPaint)

        //绘制图标
        if (scaledIcon != null) {
            //实际绘制中,是在日期后面，温度前面
            canvas.drawBitmap(
                scaledIcon,
                left + padding + dateWidth + DimensionUtils.dpToPx(10f),
                top + (barHeight - scaledIcon.height) / 2f,
                null
            )
        }
        // 绘制温度 (右侧对齐)
        textPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText(tempText, right - DimensionUtils.dpToPx(10f), textY, textPaint)
    }

    //绘制曲线及其下方的渐变填充
    fun drawCurve(canvas: Canvas, points: List<PointF>) {
        linePaint.style = Paint.Style.STROKE
        linePaint.color = Color.parseColor("#3097FC")
        //绘制带弧线的折线
        val path = ChartDrawUtil.buildScaledSmoothPath(trendPath, points)
        // The stroked curve is drawn before the path is extended, so only the curve gets an
        // outline.
        canvas.drawPath(path, linePaint)

        // Extends the curve down to the icon row and back to the left edge, closing the area under
        // the curve for the fill.
        path.apply {
            lineTo(points.last().x, iconTopY)
            lineTo(paddingLeft, iconTopY)
            lineTo(paddingLeft, points.first().y)
        }
        // 创建垂直线性渐变,半透明到透明
        val shader = LinearGradient(
            0f, 0f, 0f, iconTopY,
            intArrayOf(Color.argb(0x23, 0x2f, 0x97, 0xfc), Color.argb(0x00, 0xff, 0xff, 0xff)),
            null,
            Shader.TileMode.CLAMP
        )
        // The fill fades from faint blue at the top of the canvas to transparent at iconTopY.
        fillPaint.shader = shader
        canvas.drawPath(path, fillPaint)
    }

    //获取各点的位置
    fun drawTempRange(canvas: Canvas, data: List<WeatherDailySimpleInfo>) {
        // Days are compared by integer value, but the original values are kept for the labels and
        // the scaling.
        val minTemp = data.minBy { it.temperatureMin.toInt() }.temperatureMin
        val maxTemp = data.maxBy { it.temperatureMax.toInt() }.temperatureMax
        // The label height is measured from the minimum text and also positions both labels,
        // because they are right-aligned and their baselines are placed one text height below
        // chartTop and chartBottom.
        labelPaint.getTextBounds(minTemp, 0, minTemp.length, textBounds)
        labelHeight = textBounds.height().toFloat()
        //绘制温度标签文字
        canvas.drawText("$minTemp°", paddingLeft - DimensionUtils.dpToPx(5f), chartBottom + textBounds.height(), labelPaint)
        canvas.drawText("$maxTemp°", paddingLeft - DimensionUtils.dpToPx(5f), chartTop + textBounds.height(), labelPaint)


        //绘制温度变化线线
        canvas.drawLine(paddingLeft, chartTop, paddingLeft, chartBottom + textBounds.height(), tempRangeLinePaintLazy)

        val spacing = getColumnSpacing(data.size)
        highPoints.clear()
        lowPoints.clear()
        // Maps each temperature linearly from [minTemp, maxTemp] onto [chartBottom, chartTop]. For
        // example, with chartTop 60, chartBottom 300, min 10 and max 30, a value of 20 gives 300 −
        // 0.5·240 = 180.
        data.forEachIndexed { i, item ->
            //根据点当前温度的数值在温度最高值和最低值的百分比，计算该点的坐标
            val minY = chartBottom - (item.temperatureMin.toFloat() - minTemp.toFloat()) / (maxTemp.toFloat() - minTemp.toFloat()) * (chartBottom - chartTop)
            val maxY = chartBottom - (item.temperatureMax.toFloat() - minTemp.toFloat()) / (maxTemp.toFloat() - minTemp.toFloat()) * (chartBottom - chartTop)
            val x = paddingLeft + i * spacing
            highPoints.add(PointF(x, minY))
            lowPoints.add(PointF(x, maxY))
        }
        // Both curves are drawn with the same line and fill, so the fill under the second curve
        // lies over the first.
        drawCurve(canvas, highPoints)
        drawCurve(canvas, lowPoints)
    }

    /**
     * A 7 dp white disc under a 5 dp blue one gives a white ring around each selected point.
     */
    fun drawDot(canvas: Canvas, point: PointF) {
        dotPaint.color = Color.WHITE
        canvas.drawCircle(point.x, point.y, DimensionUtils.dpToPx(7f), dotPaint)
        dotPaint.color = Color.parseColor("#31C8FD")
        canvas.drawCircle(point.x, point.y, DimensionUtils.dpToPx(5f), dotPaint)
    }

    //绘制交互
    fun drawHighlight(canvas: Canvas) {
        var nearestIndex = -1
        // Scans from the last point back and takes the first point at or left of touchX. For
        // example, with x values 90, 114 and 138 and touchX 120, it selects index 1.
        for (i in highPoints.indices.reversed()) {
            if (touchX >= highPoints[i].x) {
                nearestIndex = i
                break
            }
        }
        // A touchX left of every point falls back to day 0.
        nearestIndex = if (nearestIndex != -1) nearestIndex else 0
        // The event fires only when the selected day changes, not on every redraw.
        if (selectedIndex != nearestIndex) {
            EventTracker.trackEvent("40days_forecast__trend_chart")
            selectedIndex = nearestIndex
        }
        drawTooltip(canvas, highPoints[nearestIndex].x, nearestIndex)

        drawDot(canvas, highPoints[nearestIndex])
        drawDot(canvas, lowPoints[nearestIndex])
    }

    fun scrollToDate(date: String) {
        // An unknown date gives index -1, so touchX lands one column left of the padding and
        // drawHighlight falls back to day 0.
        val data = WeatherIconCache.cachedEntries?.takeIf { it.isNotEmpty() } ?: return
        // 在已有数据中查询目标日期的下标
        val targetIndex = data.indexOfFirst { it.date == date }
        // 计算目标日期对应的 X 轴坐标
        val targetX = paddingLeft + targetIndex * getColumnSpacing(data.size)
        // 更新触摸位置
        this.touchX = targetX
        // 强制重绘
        invalidate()
    }

    //---------------------其他参数计算---------------------
    //根据尺寸和项数,计算日期的间隔
    fun getColumnSpacing(size: Int): Float {
        // The first and last days sit exactly on the two paddings. For example, at width 1080 px
        // and density 3, (1080 − 90 − 60) / 39 ≈ 23.85 px per day for 40 days.
        val availableWidth = width - paddingLeft - paddingRight
        return availableWidth / (size - 1)
    }

    //---------------------交互事件---------------------
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Keeps a scrolling parent from taking the drag; a touch-down alone does not move the
            // selection.
            MotionEvent.ACTION_DOWN -> {
                // 按下时禁止父组件拦截事件
                parent.requestDisallowInterceptTouchEvent(true)
            }

            // Only moves change the selection; the up or cancel branch below hands interception
            // back to the parent.
            MotionEvent.ACTION_MOVE -> {
                updateTouchPosition(
                    event.x
                )
            }

            else -> {
                // 取消子容器对事件的独占
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // 一定要return true, 否则收不到后续事件 MotionEvent.ACTION_MOVE/MotionEvent.ACTION_UP
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fixedHeight = DimensionUtils.dpToPxInt(190f)
        // The height is always 190 dp, whatever height the parent asks for.
        setMeasuredDimension(widthMeasureSpec, fixedHeight)
    }


}
