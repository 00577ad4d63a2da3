/*
 * Draws a fixed-height line chart from a RiverLevelChartConfig: a bottom caption, Y grid lines
 * with value labels, slanted X tick labels, the data polyline and a tooltip for one selected
 * point. setData stores the config and clears every cache. Each onDraw then runs drawAxes, which
 * lays out and stores the plot bounds, before buildPoints and drawPolyline turn the data into
 * cached screen coordinates and a path. touchX chooses which point drawTooltip highlights; it is
 * set by horizontal drags or by initTouchX to the last point. Points, labels and path are built
 * once per setData, so they keep the geometry of the first draw after it.
 */
package com.sollevik.calendar.module.toolbox.river_level.detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.max

import app.common.EventTracker
import ui.view.DimensionUtils

class RiverLevelChartView(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {

    // 默认高度
    private val specHeight: Int by lazy { DimensionUtils.dpToPxInt(220F) }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var pendingOffset = 0F

    init {

        // 声明绘制层，其中 LAYER_TYPE_SOFTWARE 阴影效果局限性在于：
        // 所有带阴影的图形背景均不能是透明的，否则阴影效果异常
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Null until setData is called; onDraw draws nothing while it is null.
     */
    private var chartConfig: RiverLevelChartConfig? = null

    /**
     * Plot bounds in pixels, rewritten by drawAxes on every draw and read by buildPoints and
     * drawTooltip; plotTop lies above plotBottom, so it is the smaller y.
     */
    private var plotLeft = 0F

    private var plotTop = 0F
    private var plotBottom = 0F

    // 使用固定间距
    private var pointSpacing = 0F
    /**
     * X of the selected position; 0 or less means no selection, and setData resets it to 0.
     */
    private var touchX = 0F

    /**
     * Dash pattern of 10 px drawn and 10 px gap, used for the tooltip's vertical guide.
     */
    private val currentDash = DashPathEffect(floatArrayOf(10F, 10F), 0F)
    private val bottomLineMarginBottom: Int by lazy { DimensionUtils.dpToPxInt(50F) }  // 底部X轴标题文字距离底行的距离

    private val textBounds = Rect()
    /**
     * Filled once per setData by buildPoints and kept afterwards, so a later size change does not
     * move the points.
     */
    private val points = mutableListOf<PointF>() // 缓存坐标点
    private val linePath = Path()
    private val lineHeight: Float by lazy { DimensionUtils.dpToPx(1F) }
    private val scaleTextMargin: Float by lazy { DimensionUtils.dpToPx(12F) }
    /**
     * Number of intervals between y_min and y_max; the chart shows scaleCount + 1 labels and grid
     * lines.
     */
    private val scaleCount = 5

    // 每个坐标刻度的距离
    private val scaleVerticalHeight: Float by lazy { DimensionUtils.dpToPx(25F) }
    private val bottomScaleLineBottomMargin: Float by lazy { DimensionUtils.dpToPx(10F) } // Y轴底部的横线距离坐标刻度的距离
    private val scaleLabels = mutableListOf<String>()

    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG)


    /**
     * Clearing the caches is what forces labels, points and path to be rebuilt on the next draw,
     * because each builder returns early while its cache is filled.
     */
    fun setData(data: RiverLevelChartConfig) {
        chartConfig = data          // 需要显示的

        // 清空缓存数据
        scaleLabels.clear()
        points.clear()
        linePath.reset()
        pendingOffset = 0F

        touchX = 0F

        invalidate()    // 先绘制
        // initTouchX runs later from the message queue; it selects the last point only if a draw
        // has already filled points, otherwise touchX stays 0 and no tooltip shows until the user
        // drags.
        post {

            initTouchX()
        }
    }


    /**
     * 计算并缓存数据点坐标
     */
    private fun buildPoints(chartConfig: RiverLevelChartConfig) {

        // Points depend on plotLeft, plotTop, plotBottom and pointSpacing, so drawAxes must run
        // earlier in the same draw.
        if (points.isNotEmpty()) {
            return
        }


        val chartData = chartConfig.datas

        chartData.forEachIndexed { index, item ->

            val x = plotLeft + index * pointSpacing
            // yScale is negative because plotTop is above plotBottom, so y_min maps to plotBottom
            // and y_max to plotTop; e.g. plotBottom 300, plotTop 100 and range 0..10 give yScale
            // -20, and a value of 5 lands at y 200.
            val yScale = (plotTop - plotBottom) / (chartConfig.y_max - chartConfig.y_min)

            val y = plotBottom + (item.y_val - chartConfig.y_min) * yScale
            points.add(PointF(x, y))
        }


    }

    private fun buildScaleLabels(y_min: Float, y_max: Float) {

        if (scaleLabels.isNotEmpty()) {
            return
        }

        // With scaleCount 5 and range 0..10, step is 2 and the labels are 0.0, 2.000, 4.000,
        // 6.000, 8.000, 10.0: the ends use toString and the inner values three decimals.
        val step = (y_max - y_min) / scaleCount // 每个刻度的数值

        // 按比例一次显示每个刻度应该显示的数值
        scaleLabels.add(y_min.toString())

        for (scale in 1 until scaleCount) {
            val value = y_min + step * scale
            scaleLabels.add(String.format("%.3f", value))
        }
        scaleLabels.add(y_max.toString())
    }


    /**
     * Ignored until buildPoints has run, so drags before the first draw leave touchX unchanged.
     */
    fun updateTouchX(newX: Float) {
        // 检查数据是否完整
        if (points.isEmpty()) {
            return
        }

        touchX = newX
        invalidate() // 保持手动调用刷新以定位点
    }


    /**
     * Besides drawing, this sets plotLeft, plotTop, plotBottom and pointSpacing, which the later
     * steps of onDraw read, and it leaves linePaint at the 1dp stroke width that drawPolyline
     * reuses.
     */
    private fun drawAxes(config: RiverLevelChartConfig, canvas: Canvas?) {

        // 最左侧开始放置Y轴标注 从最后一个数字的宽度取最大值即周围保证宽度
        // 底部放置X轴标题辅助文字

        // 1.文字颜色设置为浅灰色，画笔去画底部的文字标注
        textPaint.color = Color.parseColor("#999999")

        // 计算底部坐标标注文字的尺寸
        textPaint.textSize = DimensionUtils.dpToPx(12F)
        textPaint.getTextBounds(config.desc, 0, config.desc.length, textBounds)
        textPaint.textAlign = Paint.Align.CENTER
        // The caption is centered horizontally, with its baseline half its text height above the
        // view's bottom edge.
        canvas?.drawText(config.desc, this.width / 2F, this.height - textBounds.height() / 2F, textPaint)

        // 2.绘制Y轴标题部分，准备水平向的文字标注模块项目
        textPaint.textSize = DimensionUtils.dpToPx(11F)

        buildScaleLabels(config.y_min, config.y_max)

        // 从标题文字提取到最大的宽度之后再计算纵坐标轴的标注文字部分
        var maxLeftScaleWidth = 0F
        for (scale in scaleLabels) {
            textPaint.getTextBounds(scale, 0, scale.length, textBounds)
            maxLeftScaleWidth = max(maxLeftScaleWidth, textBounds.width().toFloat())
        }

        // The plot starts right of the widest Y label plus a 12dp margin, so labels stay clear of
        // the grid lines.
        val leftScaleTextPadding = maxLeftScaleWidth + scaleTextMargin
        // Height of the last measured label, used to center every label vertically on its grid
        // line.
        val textHeight = textBounds.height()


        // 绘制底部X轴的横线
        linePaint.strokeWidth = lineHeight
        linePaint.style = Paint.Style.FILL
        linePaint.color = Color.parseColor("#6E6F78")

        // The bottom axis sits 50dp above the view's bottom, leaving room for the slanted X labels
        // and the caption.
        val bottomLineY = this.height.toFloat() - bottomLineMarginBottom - lineHeight / 2F
        canvas?.drawLine(leftScaleTextPadding, bottomLineY, this.width.toFloat(), bottomLineY, linePaint)

        // 3.开始绘制Y轴向的 刻度取值竖向坐标轴等待提取 数据，将子项按比例放置于其间
        linePaint.color = Color.parseColor("#E0E5F1")

        // The lowest grid line, for y_min, sits 10dp plus one line width above the axis, and that
        // y becomes plotBottom.
        var scaleItemBottom = bottomLineY - bottomScaleLineBottomMargin - lineHeight
        plotBottom = scaleItemBottom

        textPaint.textAlign = Paint.Align.LEFT

        for ((index, value) in scaleLabels.withIndex()) {
            // Each pass overwrites plotTop, so it ends at the y_max grid line, five steps of 26dp
            // (25dp gap plus 1dp line) above plotBottom, i.e. 130dp.
            plotTop = scaleItemBottom
            canvas?.drawLine(
                leftScaleTextPadding, scaleItemBottom, this.width.toFloat(), scaleItemBottom, linePaint
            )
            canvas?.drawText(
                value, 0F, scaleItemBottom + textHeight / 2F - lineHeight / 2F, textPaint
            )
            scaleItemBottom -= (scaleVerticalHeight + lineHeight)
            if (index == scaleCount){
                break
            }
        }

        plotLeft = leftScaleTextPadding
        val validWidth = this.width - leftScaleTextPadding

        linePaint.color = Color.parseColor("#6E6F78") // 底部坐标朝下的刻度标注颜色
        textPaint.color = linePaint.color // 底部坐标刻度文字同样的颜色
        textPaint.textAlign = Paint.Align.RIGHT

        // datas must have at least one item, since the first item's label height is used for every
        // X label.
        textPaint.getTextBounds(
            config.datas[0].x_text, 0, config.datas[0].x_text.length, textBounds
        )

        val xTextHeight = textBounds.height()
        // Points span from plotLeft to the view's right edge, so the first lies on the Y axis and
        // the last on the edge; e.g. 11 points over 500 px give 50 px spacing.
        pointSpacing = validWidth / (config.datas.size - 1)

        // 绘制X轴底部辅助刻度标注信息,第一个跟最后那个不显示坐标信息
        for (i in 1 until config.datas.size - 1) {
            // Only every x_step-th index gets a tick; e.g. 10 points with x_step 3 give ticks at 3
            // and 6, because the first and last indices are excluded.
            if (i % config.x_step != 0) {
                continue
            }

            // 等间距计算
            val markerX = plotLeft + i * pointSpacing
            val markerHeight = DimensionUtils.dpToPx(4F)
            val markerY = bottomLineY + markerHeight

            canvas?.drawLine(markerX, bottomLineY, markerX, markerY, linePaint)

            canvas?.let { canvas ->
                canvas.save()
                // The label is anchored 5dp left of the tick and below it, then rotated 30 degrees
                // counterclockwise; with right alignment the text ends near the tick and rises
                // toward it from the lower left.
                canvas.translate(markerX - DimensionUtils.dpToPx(5F), markerY)
                canvas.rotate(-30F)
                val pendingTextY = xTextHeight + DimensionUtils.dpToPx(5F)
                canvas.drawText(config.datas[i].x_text, 0F, pendingTextY, textPaint)
                canvas.restore()
            }
        }
    }


    private fun drawPolyline(canvas: Canvas?) {
        // The path is built once from the cached points and reused until setData resets it.
        if (linePath.isEmpty) {
            points.forEachIndexed { index, point ->
                if (index == 0) {
                    linePath.moveTo(point.x, point.y)
                } else {
                    linePath.lineTo(point.x, point.y)
                }
            }
        }
        linePaint.style = Paint.Style.STROKE
        linePaint.color = Color.parseColor("#5470C6")
        canvas?.drawPath(linePath, linePaint)
    }

    /**
     * 绘制折线触摸提示信息
     */
    private fun drawTooltip(canvas: Canvas?) {

        val config = chartConfig
        // A touchX of 0 or less means nothing is selected.
        if (touchX <= 0F) {
            return
        }

        var pointIndex = 0
        var pendingPoint: PointF? = null
        // 从后往前找
        for (i in points.size - 1 downTo 0) {
            if (touchX >= points[i].x) {
                pendingPoint = points[i]
                pointIndex = i
                break
            }
        }


        pendingPoint?.let { point ->

            highlightPaint.style = Paint.Style.FILL
            highlightPaint.strokeWidth = DimensionUtils.dpToPx(1F)
            highlightPaint.color = Color.parseColor("#E0E5F1")
            highlightPaint.pathEffect = currentDash
            // The dashed guide runs from the bottom axis line up to the top grid line.
            canvas?.drawLine(point.x, this.height.toFloat() - bottomLineMarginBottom, point.x, plotTop, highlightPaint)
            highlightPaint.pathEffect = null

            highlightPaint.color = Color.parseColor("#5470C6")
            // A 3dp blue disc under a 2dp white one draws a ring around the point.
            canvas?.drawCircle(point.x, point.y, DimensionUtils.dpToPx(3F), highlightPaint)
            highlightPaint.style = Paint.Style.FILL
            highlightPaint.color = Color.WHITE
            canvas?.drawCircle(point.x, point.y, DimensionUtils.dpToPx(2F), highlightPaint)

            // config is non-null here because onDraw only calls this inside its chartConfig check.
            config!!
            val highlightedItem = config.datas[pointIndex]


            textPaint.color = Color.parseColor("#999999")
            textPaint.textSize = DimensionUtils.dpToPx(11F)
            var maxWidth = 0
            var allTextHeight = 0

            // Each line of tips becomes one tooltip row.
            val items = highlightedItem.tips.let {
                if (it.contains("\n")) {
                    it.split("\n")
                } else {
                    listOf(it)
                }
            }

            items.forEach {
                textPaint.getTextBounds(it, 0, it.length, textBounds)
                maxWidth = Math.max(maxWidth, textBounds.width())
                allTextHeight += textBounds.height()
            }

            // Adds 7dp padding on each side, plus 4dp between rows in the height.
            val contentWidth = maxWidth + DimensionUtils.dpToPx(14F)
            val contentHeight =
                allTextHeight + DimensionUtils.dpToPx(14F) + (items.size - 1F) * DimensionUtils.dpToPx(4F)
            var gap = DimensionUtils.dpToPx(5F)

            // The box is centered on the point unless it would cross plotLeft (then placed right
            // of the point) or the view's right edge (then placed left of it), with a 5dp gap.
            val finalX =
                if (point.x - contentWidth / 2F < plotLeft) {   // 放置在曲线右侧
                    point.x + gap
                } else if (point.x + contentWidth / 2F > this.width) {
                    point.x - contentWidth - gap
                } else {
                    point.x - contentWidth / 2F
                }

            // If a box above the point would pass plotTop it goes below; else if it would pass
            // plotBottom it goes above; otherwise its top sits half its height below the point.
            val finalY =
                if (point.y - contentHeight < plotTop) {
                    // 放置图标下方
                    point.y + gap
                } else if (point.y + contentHeight > this.plotBottom) {     // 放置图标上方
                    point.y - gap - contentHeight
                } else {
                    point.y + contentHeight / 2F
                }

            highlightPaint.color = Color.WHITE
            // The shadow relies on the software layer set in init; it is cleared right after the
            // box so later fills have none.
            highlightPaint.setShadowLayer(5F, 2F, 2F, 0x26000000)
            canvas?.drawRoundRect(
                finalX,
                finalY,
                finalX + contentWidth,
                finalY + contentHeight,
                DimensionUtils.dpToPx(5F),
                DimensionUtils.dpToPx(5F),
                highlightPaint
            )

            highlightPaint.clearShadowLayer() // 清理阴影显示

            // 绘制文字显示
            textPaint.textAlign = Paint.Align.LEFT

            // Rows are spaced by their average height: two rows totalling 60 px put baselines 5dp
            // + 30 px below finalY, then 4dp + 30 px further down.
            var startTextY = DimensionUtils.dpToPx(5F) + allTextHeight.toFloat() / items.size

            items.forEach {
                canvas?.drawText(it, finalX + DimensionUtils.dpToPx(7F), finalY + startTextY, textPaint)
                startTextY += DimensionUtils.dpToPx(4F) + allTextHeight.toFloat() / items.size
            }
        }
    }


    /**
     * 初始化TouchX位于最后一个点
     */
    fun initTouchX() {
        // Only sets a default while nothing is selected, so a selection made by dragging is kept.
        if (touchX == 0F) {
            if (points.isNotEmpty()) {          // 存在点位时，显示最后一个点信息
                touchX = points.last().x
                invalidate()
            }
        }
    }



    override fun onDraw(canvas: Canvas) {
        val config = chartConfig

        // drawAxes must come first because it computes the plot bounds buildPoints needs; the
        // tooltip is drawn last so it covers the line.
        config?.let {
            // 绘制X轴和Y轴刻度数据
            this.drawAxes(it, canvas)
            // 计算生成点位数据坐标
            this.buildPoints(it)
            // 绘制主曲线
            this.drawPolyline(canvas)
            // 绘制触摸提示信息
            this.drawTooltip(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is fixed at 220dp whatever the parent's height spec.
        setMeasuredDimension(widthMeasureSpec, specHeight)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // A press only tracks the event and blocks parent interception; the selection moves on
            // ACTION_MOVE, so a tap alone leaves it where it was.
            MotionEvent.ACTION_DOWN -> {

                EventTracker.trackEvent("stage_detail_chart")
                // 当用户点击发生时，阻止父布局拦截事件
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // 当用户继续滑动折线图时，保持阻止状态不变
                updateTouchX(event.x)
            }

            else -> {
                // 当用户不再滑动折线图时，允许父布局拦截事件
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        // Returning true on ACTION_DOWN is what makes the view receive the following move and up
        // events.
        return true // 始终消费事件
    }

}
