/*
 * Draws a horizontally scrollable hourly weather chart: a smoothed temperature curve, shaded bands
 * for runs of the same sky type, one coloured bar per hour, wind strips under the bars, time
 * labels along the bottom and a bubble that follows the scroll position. setData stores the list
 * and calls layoutItems, which writes each item's curve point, bar bounds and group start and end
 * indices back into the items. onMeasure then sizes the view to that content width, and onDraw
 * reads the stored geometry. Hours sit in touching pairs with an itemGap after each pair.
 * scrollToOffset, called from outside, shifts the view and moves the selected index and bubble.
 */
package com.sollevik.calendar.module.weather.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.weather.model.HourlyDataItem;

import java.util.Calendar;
import java.util.List;

import ui.view.DimensionUtils;

import weather.dto.HourRange;
import weather.dto.LevelSegmentKey;

import app.graph.WeatherTextUtil;
import app.graph.ChartDrawUtil;

/**
 * 24小时天气图 view
 */
public class HourWeatherView extends View {

    public static final String TAG = "HourWeatherView";

    /**
     * Held so initPaints can reach resources; the constructor sets it before calling initPaints.
     */
    public Context context;
    /**
     * Shared with the caller; layoutItems and the draw methods write geometry and cached values
     * (position, bounds, group indices, background rects, text offsets) into these items.
     */
    public List<HourlyDataItem> hourlyData;
    public int itemGap;//间隔
    public int itemWidth;//天气柱宽度
    public int maxTemp;//图形绘制最高点的温度值
    public int minTemp;//图形绘制最低点的温度值
    public int maxTempY;//图形绘制最高点的y值
    public int minTempY;//图形绘制最低点的y值
    public int contentWidth;//24小时天气图总宽度
    public int viewHeight;//控件的高度
    /**
     * Index of the bar under the scroll dot; recomputed by indexAtScroll after setData and
     * scrollToOffset, and read by drawBars and drawScrollBubble.
     */
    public int selectedIndex = 0;//滑动定位的天气数据下标
    public int scrollOffset = 0;//滚动的偏移量
    public int scrollRange = 0;//滚动范围

    public boolean isPaint = false;
    public int cornerRadius;//天气柱的圆角值
    /**
     * Used as the bubble's height in drawScrollBubble, where a local of the same name shadows it.
     */
    public int bubbleOffset;//气泡高度
    public int bubbleGap;//气泡间隔
    public int windRectHeight;//风信息矩形的高度
    /**
     * Vertical space above and below the wind strip: bars end windGap above the strip, and the
     * strip ends windGap above the x-axis band.
     */
    public int windGap;
    public int tempTextHeight;//天气温度文本的高度
    public int xAxisHeight;//底部X轴高度
    public Bitmap calmWindBitmap;//风力小于6级时的风向图标
    public Bitmap hourWindBitmap;//风力不小于6级时的风向图标

    public Paint areaPaint;//趋势图填充背景画笔
    public Paint barPaint;//趋势图里面的天气柱画笔
    public Path areaPath;//气温曲线路径
    /**
     * Stroke paint for the temperature curve in drawTempLine.
     */
    public Paint linePaint;
    public Paint labelPaint;//选中天气柱的数值文本画笔
    public Paint windBgPaint;//风背景画笔
    public Paint windTextPaint;//风文本画笔
    public Paint dateTextPaint;//日期文本画笔
    public Paint weatherTextPaint;//天气文本画笔
    public Paint scrollLinePaint;//滑动指示线画笔
    public Paint scrollDotPaint;//滑动点画笔
    public Paint bubblePaint;//滑动提示气泡画笔
    public Paint dashPaint;//天气区间分隔虚线画笔

    /**
     * initPaints needs context for resources, so the assignment must come first.
     */
    public HourWeatherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    /**
     * 设置数据源
     */
    public void setData(List<HourlyDataItem> hourlyItems) {
        // Null or empty input is ignored and any earlier data stays in place.
        if (hourlyItems == null || hourlyItems.isEmpty()) return;
        hourlyData = hourlyItems;
        // layoutItems must run before indexAtScroll, which reads contentWidth. requestLayout makes
        // onMeasure pick up the new width.
        layoutItems();
        selectedIndex = indexAtScroll();
        requestLayout();
        invalidate();
    }

    /**
     * 绘制天气趋势图之前，对数据源列表（hourlyData）里包含的折线图的起点、终点、Top、Right、Bottom的坐标设置
     */
    public final void layoutItems() {
        // Clearing the cached curve makes drawTempLine rebuild it from the new positions.
        areaPath = null;
        contentWidth = getContentWidth();
        // Both extremes must be set before the loop, because calcPoint maps each temperature
        // between them.
        maxTemp = ChartDrawUtil.findMaxAqi(hourlyData);
        minTemp = ChartDrawUtil.findMinAqi(hourlyData);
        if (hourlyData == null || hourlyData.isEmpty()) return;
        int horizontalOffset = 0;//水平方向累计的间隔偏移量
        for (int i = 0; i < hourlyData.size(); i++) {
            HourlyDataItem item = this.hourlyData.get(i);
            // 计算位置
            int hoursLeft = itemWidth * i;
            // The point's x is the bar's left edge including the accumulated pair gaps.
            Point point = calcPoint(hoursLeft, item.temperature, horizontalOffset);
            item.position = point;
            // 计算边界
            item.bounds = new RectF(point.x,
                    viewHeight - windGap * 2 - xAxisHeight - windRectHeight - tempTextHeight,
                    point.x + itemWidth,
                    viewHeight - windGap * 2 - xAxisHeight - windRectHeight);
            LevelSegmentKey levelSegmentKey = item.wind;
            // Each item records the first and last index of the run of like wind it belongs to;
            // drawWindIcons draws a run once, at its last index.
            levelSegmentKey.startLevelIndex = ChartDrawUtil.findGroupStartByLevel(i, this.hourlyData);
            levelSegmentKey.endLevelIndex = ChartDrawUtil.findGroupEndByLevel(i, this.hourlyData);
            HourRange hourRange = item.skyconRange;
            // Each item also records the run of like sky type it belongs to; drawRangeLabel and
            // drawRangeGradient use these indices.
            hourRange.startTypeIndex = ChartDrawUtil.findGroupStartByType(i, this.hourlyData);
            hourRange.endTypeIndex = ChartDrawUtil.findGroupEndByType(i, this.hourlyData);
            // The gap is added after odd indices, so it applies from the next pair on.
            if ((i + 1) % 2 == 0) horizontalOffset += itemGap;
        }
    }

    /**
     * Called from the constructor. Besides creating the paints, it fixes every pixel dimension
     * that layoutItems and calcPoint depend on.
     */
    public final void initPaints() {
        Resources resources = context.getResources();
        calmWindBitmap = BitmapFactory.decodeResource(resources, R.drawable.wind_direction_0);
        hourWindBitmap = BitmapFactory.decodeResource(resources, R.drawable.wind_direction_hour);
        areaPaint = new Paint();
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(Color.parseColor("#333333"));
        areaPaint.setStrokeWidth(DimensionUtils.dpToPxInt(1f));
        viewHeight = DimensionUtils.dpToPxInt(220f);
        itemWidth = DimensionUtils.dpToPxInt(14f);
        itemGap = DimensionUtils.dpToPxInt(2f);
        cornerRadius = DimensionUtils.dpToPxInt(3.5f);
        windGap = DimensionUtils.dpToPxInt(5f);
        tempTextHeight = DimensionUtils.dpToPxInt(15f);
        windRectHeight = DimensionUtils.dpToPxInt(15f);
        xAxisHeight = DimensionUtils.dpToPxInt(30f);
        bubbleOffset = DimensionUtils.dpToPxInt(16f);
        bubbleGap = DimensionUtils.dpToPxInt(6f);
        bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubblePaint.setTextSize(DimensionUtils.spToPxInt(11f));
        bubblePaint.setTextAlign(Paint.Align.CENTER);
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(DimensionUtils.spToPxInt(11f));
        // The warmest point sits just below room for one bubble plus two bubbleGaps, so the bubble
        // drawn above the dot stays inside the view.
        maxTempY = bubbleOffset + bubbleGap * 2;//图形绘制最高点的y值
        // The coldest point is 60dp above the bar tops (the same sum used for bounds.top), leaving
        // room for the sky-type text and dashes over the bars.
        minTempY = (viewHeight - xAxisHeight - windRectHeight - tempTextHeight - windGap * 2) - DimensionUtils.dpToPxInt(60f);
        scrollDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scrollDotPaint.setColor(Color.parseColor("#4294EA"));
        scrollDotPaint.setStyle(Paint.Style.FILL);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(Color.parseColor("#C7F1F4"));
        barPaint.setStyle(Paint.Style.FILL);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(DimensionUtils.dpToPxInt(1f));
        linePaint.setColor(Color.parseColor("#4294EA"));
        linePaint.setStyle(Paint.Style.STROKE);
        windTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        windTextPaint.setTextAlign(Paint.Align.RIGHT);
        windTextPaint.setStyle(Paint.Style.FILL);
        windTextPaint.setColor(Color.parseColor("#333333"));
        windTextPaint.setTextSize(DimensionUtils.spToPxInt(11f));
        dateTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dateTextPaint.setTextSize(DimensionUtils.spToPxInt(13f));
        dateTextPaint.setStyle(Paint.Style.FILL);
        dateTextPaint.setColor(Color.parseColor("#999999"));
        windBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        windBgPaint.setColor(Color.parseColor("#F0F0F0"));
        windBgPaint.setStyle(Paint.Style.FILL);
        scrollLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scrollLinePaint.setColor(Color.RED);
        scrollLinePaint.setStrokeWidth(DimensionUtils.dpToPxInt(1f));
        scrollLinePaint.setStyle(Paint.Style.STROKE);
        weatherTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        weatherTextPaint.setTextAlign(Paint.Align.CENTER);
        weatherTextPaint.setTextSize(DimensionUtils.spToPxInt(12f));
        weatherTextPaint.setColor(Color.BLACK);
        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(DimensionUtils.dpToPxInt(1f));
        // Dash pattern of 6 px on and 6 px off, starting with no phase.
        float[] intervals = new float[]{6.0f, 6.0f};
        dashPaint.setPathEffect(new DashPathEffect(intervals, 0));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Once data is laid out, the view takes exactly contentWidth by viewHeight and ignores the
        // parent's specs. Before that it falls back to default measuring.
        if (contentWidth > 0) {
            setMeasuredDimension(contentWidth, viewHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hourlyData != null && hourlyData.size() > 0) {
            System.currentTimeMillis();
            // The order sets the layering: bars first, then wind strips with the range shading,
            // dashes and sky text, then the curve on top of the shading, then time labels, then
            // the dot, line and bubble above everything.
            drawBars(canvas);//绘制柱子
            drawWindIcons(canvas);//绘制天气和风向图标
            drawTempLine(canvas);//绘制气温线
            drawTimeLabels(canvas);//绘制时间标签
            drawScrollBubble(canvas);//绘制滚动气泡
        }
    }

    /**
     * 绘制天气柱及当前定位天气柱的数值文本
     */
    public final void drawBars(Canvas canvas) {
        for (int i = 0; i < hourlyData.size(); i++) {
            // save/restore keeps each bar's clip from narrowing the clip for later bars.
            canvas.save();
            HourlyDataItem weatherItem = hourlyData.get(i);
            RectF rect = weatherItem.bounds;
            float originalLeft = rect.left;//先存储,之后需要赋予原值
            float originalRight = rect.right;
            float originalBottom = rect.bottom;
            // The rect is shared with the item, so its edges are saved here and put back after
            // drawing.
            rect.bottom += cornerRadius;//加大矩形下界，裁剪掉底部的圆角
            // The clip is the bar's original rect, because it subtracts the cornerRadius just
            // added to the bottom.
            canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom - cornerRadius, Region.Op.INTERSECT);
            float offset = cornerRadius;
            // Each bar is widened by the corner radius toward its pair partner (even index to the
            // right, odd to the left), and the clip cuts that part off. Only the top outer corner
            // shows as rounded, so a pair reads as one block.
            if (i % 2 == 0) {
                rect.right += offset;
            } else {
                rect.left -= offset;
            }
            barPaint.setColor(ChartDrawUtil.getAqiColor(hourlyData.get(i).aqi));
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, barPaint);
            rect.left = originalLeft;//重新赋值为默认值
            rect.right = originalRight;
            rect.bottom = originalBottom;
            canvas.restore();
        }
        if (selectedIndex < hourlyData.size()) {
            HourlyDataItem item = hourlyData.get(selectedIndex);
            RectF activeRect = item.bounds;
            String text = String.valueOf(hourlyData.get(selectedIndex).aqi);
            // The label position is cached on the item and recomputed whenever either coordinate
            // is still zero.
            if (item.offsetX == 0 || item.offsetY == 0f) {
                Rect textBounds = new Rect();
                labelPaint.getTextBounds(text, 0, text.length(), textBounds);
                // Odd indices use their left edge and even ones their right edge, which in both
                // cases is the seam inside the pair; labelPaint is centre aligned, so the value
                // sits across both bars.
                item.offsetX = (selectedIndex + 1) % 2 == 0 ? activeRect.left : activeRect.right;
                // The baseline is half the bar height below its top, plus half the text height,
                // which centres the digits vertically in the bar.
                item.offsetY = (tempTextHeight / 2f) + activeRect.top + (textBounds.height() / 2f);
            }
            canvas.drawText(text, item.offsetX, item.offsetY, labelPaint);
        }
    }


    /**
     * 绘制24小时天气和风向图标
     */
    public final void drawWindIcons(Canvas canvas) {
        Matrix matrix = new Matrix();
        for (int i = 0; i < hourlyData.size(); i++) {
            LevelSegmentKey key = hourlyData.get(i).wind;
            int start = key.startLevelIndex;
            int end = key.endLevelIndex;
            // A wind run is drawn once, when the loop reaches its last index.
            if (end == i) {
                // 绘制风向数据（相同风向数据绘制多个柱子）
                if (key.backgroundRect == null) {
                    float startX = hourlyData.get(start).bounds.left;
                    // When a run boundary falls inside a pair (start odd, or end even), that edge
                    // moves in by half an itemGap, so two runs meeting at a pair seam end up
                    // separated.
                    startX += (start % 2 != 0) ? (itemGap / 2f) : 0f;
                    float endX = hourlyData.get(end).bounds.left + itemWidth;
                    endX -= (end % 2 == 0) ? (itemGap / 2f) : 0f;
                    float startY = hourlyData.get(start).bounds.bottom + windGap;
                    float endY = startY + windRectHeight;
                    key.backgroundRect = new RectF(startX, startY, endX, endY);
                }
                RectF windRect = key.backgroundRect;
                canvas.drawRoundRect(windRect, cornerRadius, cornerRadius, windBgPaint);
                int number = end - start + 1;
                // Runs of one or two bars get only the background; text and icon need at least
                // three bars of width.
                if (number >= 3) {
                    float diameter = key.backgroundRect.height() * 0.5f;
                    if (key.textY == 0f) {
                        float windTextWidth = windTextPaint.measureText(key.windLevelText);
                        int windTextRightMargin = DimensionUtils.dpToPxInt((number > 3) ? 4f : 1f);
                        // iconRight is the equal margin on both sides of the block made of icon,
                        // spacer and text. With width 84, diameter 15, text 30 and spacer 2 it is
                        // 18.5: the icon starts 18.5 from the left and the right-aligned text ends
                        // 18.5 from the right.
                        key.iconRight = (key.backgroundRect.width() - diameter - windTextWidth - windTextRightMargin) / 2f;
                        Paint.FontMetrics fontMetrics = windTextPaint.getFontMetrics();
                        // Baseline that centres the text vertically on the strip's centre line,
                        // using the top and bottom font metrics; cached once on the key.
                        key.textY = key.backgroundRect.centerY() - (fontMetrics.top / 2f) - (fontMetrics.bottom / 2f);
                    }
                    canvas.drawText(key.windLevelText, key.backgroundRect.right - key.iconRight, key.textY, windTextPaint);
                    //绘制风向图标
                    canvas.save();
                    matrix.reset();
                    // The icon box is diameter wide, and its height is the strip height minus two
                    // quarter-diameters.
                    float iconOffset = diameter * 0.25f;
                    RectF iconRect = new RectF(
                            key.backgroundRect.left + key.iconRight,
                            key.backgroundRect.top + iconOffset,
                            key.backgroundRect.left + key.iconRight + diameter,
                            key.backgroundRect.bottom - iconOffset
                    );
                    // The origin is moved to the icon centre so the rotation below turns the
                    // bitmap about its own centre.
                    canvas.translate(iconRect.centerX(), iconRect.centerY());//移动画布中心到绘制区域中心
                    iconRect.set(-diameter / 2f, -diameter / 2f, diameter / 2f, diameter / 2f);
                    Bitmap windIcon;
                    if (key.level >= 6f) {
                        windIcon = hourWindBitmap;
                    } else {
                        windIcon = calmWindBitmap;
                    }
                    // Fits the whole bitmap into the centred square while keeping its aspect
                    // ratio; the rotation by windAngle is applied after that fit.
                    matrix.setRectToRect(
                            new RectF(0, 0, windIcon.getWidth(), windIcon.getHeight()),
                            iconRect,
                            Matrix.ScaleToFit.CENTER
                    );
                    matrix.postRotate(key.windAngle);
                    canvas.drawBitmap(windIcon, matrix, null);
                    canvas.restore();
                }
            }
            // Called for every index, so sky-type ranges are drawn in the same pass as the wind
            // strips.
            drawRangeLabel(canvas, i);
        }
    }

    /**
     * 在同一天气类型区间的最后一个下标处，绘制区间背景、分隔虚线和天气文本
     */
    public final void drawRangeLabel(Canvas canvas, int i) {
        HourlyDataItem item = this.hourlyData.get(i);
        HourRange hourRange = item.skyconRange;
        // Work happens only at the last index of a sky-type run, so each run is shaded and
        // labelled once.
        if (i == hourRange.endTypeIndex) {
            drawRangeGradient(canvas, hourRange);
            // No divider follows the final item.
            if (i != this.hourlyData.size() - 1) {
                dashPaint.setShader(createGradient(item.bounds.top));
                Path path = new Path();
                // dashTopY is 4 px below the next item's curve point.
                // The dash runs from there down to the top of the bars.
                float dashTopY = this.hourlyData.get(i + 1).position.y + 4;
                float pathX = item.bounds.right;
                // An odd index closes a pair, so the gap follows and the dash sits in its middle.
                // An even index ends at a pair seam.
                pathX += ((i + 1) % 2 == 0) ? (this.itemGap / 2f) : 0f;
                path.moveTo(pathX, dashTopY);
                path.lineTo(pathX, item.bounds.top);
                canvas.drawPath(path, dashPaint);
            }
            // The sky text is drawn only for runs of two or more hours, centred across the run 48
            // px above the bar tops.
            if (hourRange.endTypeIndex - hourRange.startTypeIndex > 0) {
                float weatherCenterX = (this.hourlyData.get(hourRange.startTypeIndex).bounds.left + this.hourlyData.get(hourRange.endTypeIndex).bounds.right) / 2f;
                canvas.drawText(WeatherTextUtil.getSkyconText(hourRange.type), weatherCenterX, item.bounds.top - 48f, weatherTextPaint);
            }
        }
    }

    /**
     * 绘制同一天气类型区间的渐变背景，路径只计算一次并缓存
     */
    public final void drawRangeGradient(Canvas canvas, HourRange hourRange) {
        // The outline is built once per range and stored in the range object; the gradient shader
        // is recreated on every draw.
        if (hourRange.clipPath == null) {
            Path path = ChartDrawUtil.buildSmoothPath(hourlyData.subList(hourRange.startTypeIndex, hourRange.endTypeIndex + 1));
            float endRangeX;//范围的最后一个x值
            int endRangeY;//范围的最后一个y值
            // The last range extends to the right edge of the final bar. Any other range extends
            // to the next item's curve point, or half a gap before it when that next item starts a
            // pair, which matches the dash x in drawRangeLabel.
            if (hourRange.endTypeIndex == hourlyData.size() - 1) {
                endRangeX = hourlyData.get(hourRange.endTypeIndex).position.x + itemWidth;
                endRangeY = hourlyData.get(hourRange.endTypeIndex).position.y;
            } else {
                endRangeX = hourlyData.get(hourRange.endTypeIndex + 1).position.x;
                endRangeX -= (((hourRange.endTypeIndex + 1) % 2 == 0) ? (this.itemGap / 2f) : 0f);
                endRangeY = hourlyData.get(hourRange.endTypeIndex + 1).position.y;
            }
            path.lineTo(endRangeX, endRangeY);//添加最后一个柱子的右边区域
            // All bars share one top, so item 0's top serves as the floor of every shaded range.
            float currTop = hourlyData.get(0).bounds.top;
            path.lineTo(endRangeX, currTop);
            float currLeft = hourlyData.get(hourRange.startTypeIndex).position.x;
            path.lineTo(currLeft, currTop);
            // A range that starts a pair after the first pair also covers the left half of the
            // preceding gap. The outline then steps back up to the start point, and filling closes
            // the shape.
            if (hourRange.startTypeIndex > 0 && hourRange.startTypeIndex % 2 == 0) {
                path.lineTo(currLeft - (this.itemGap / 2f), currTop);
                path.lineTo(currLeft - (this.itemGap / 2f), hourlyData.get(hourRange.startTypeIndex).position.y);
            }
            hourRange.clipPath = path;
        }
        // A vertical gradient from y 0 down to the bar tops, using the colours for this sky type
        // evenly spaced, since positions are null.
        LinearGradient gradient = new LinearGradient(0, 0, 0,
                hourlyData.get(0).bounds.top,
                ChartDrawUtil.getSkyBackgroundColors(hourRange.type),
                null,
                Shader.TileMode.CLAMP);
        areaPaint.setShader(gradient);
        canvas.drawPath(hourRange.clipPath, areaPaint);
    }

    /**
     * 绘制气温曲线
     */
    public final void drawTempLine(Canvas canvas) {
        // The curve is cached until layoutItems clears it, and is then continued flat to the full
        // content width at the last point's height.
        if (areaPath == null) {
            areaPath = ChartDrawUtil.buildSmoothPath(hourlyData);
            areaPath.lineTo(contentWidth, hourlyData.get(hourlyData.size() - 1).position.y);
        }
        canvas.drawPath(areaPath, linePaint);
    }


    /**
     * 绘制日期标签
     */
    public final void drawTimeLabels(Canvas canvas) {
        // The baseline sits in the middle of the x-axis band at the bottom of the view.
        float startY = viewHeight - xAxisHeight / 2f;
        // Every fourth hour is labelled. Such indices are even, so each starts a pair.
        for (int i = 0; i < hourlyData.size(); i += 4) {
            // The first label is left aligned at x 0 so it is not clipped at the view edge.
            if (i == 0) {
                dateTextPaint.setTextAlign(Paint.Align.LEFT);//修改日期文本的对齐方式为左对齐
                canvas.drawText(hourlyData.get(i).timeLabel, 0, startY, dateTextPaint);
            } else {
                dateTextPaint.setTextAlign(Paint.Align.CENTER);
                // Later labels are centred in the middle of the gap before their pair.
                float startX = hourlyData.get(i).position.x - (itemGap / 2f);
                canvas.drawText(hourlyData.get(i).timeLabel, startX, startY, dateTextPaint);
            }
        }
    }

    /**
     * 绘制滚动提示气泡
     */
    public final void drawScrollBubble(Canvas canvas) {
        int centerX = getScrollBarX();
        int centerY = getTempBarY();
        // The indicator line runs from the dot down to 20 px above the selected bar.
        float lineEndY = hourlyData.get(selectedIndex).bounds.top - 20f;
        canvas.drawCircle(centerX, centerY, 6, scrollDotPaint);
        scrollLinePaint.setShader(createGradient(lineEndY));
        canvas.drawLine(centerX, centerY, centerX, lineEndY, scrollLinePaint);
        // 绘制滚动气泡
        HourlyDataItem hourItem = hourlyData.get(selectedIndex);

        String hourStr = hourItem.hourText + " " + hourItem.temperature + "°" + " " + WeatherTextUtil.getSkyconText(hourItem.skyconRange.type);
        float bubbleWidth = bubblePaint.measureText(hourStr) + 20;
        // The bubble's left edge sits ratio × width to the left of the dot. At ratio 0 the bubble
        // starts at the dot and at 1 it ends there. With width 100 and ratio 0.3 it spans dot−30
        // to dot+70, which keeps it within the content at both ends.
        float bubbleOffset = getScrollRatio() * bubbleWidth;
        // this.bubbleOffset is the field (the bubble height); the bottom edge sits bubbleGap above
        // the dot.
        RectF bubbleRect = new RectF(centerX - bubbleOffset, centerY - this.bubbleOffset - bubbleGap, centerX + (bubbleWidth - bubbleOffset), centerY - bubbleGap);
        bubblePaint.setColor(Color.parseColor("#4294EA"));
        canvas.drawRoundRect(bubbleRect, cornerRadius, cornerRadius, bubblePaint);
        bubblePaint.setColor(Color.WHITE);
        Paint.FontMetrics metrics = bubblePaint.getFontMetrics();
        int baseline = (int) (bubbleRect.centerY() - (metrics.top / 2) - (metrics.bottom / 2));
        canvas.drawText(hourStr, bubbleRect.centerX(), baseline, bubblePaint);
    }

    /**
     * 计算已滑动的比例
     */
    public float getScrollRatio() {
        // Returns 0 when no range has been given. For example, offset 300 in range 600 gives 0.5.
        return scrollRange == 0 ? 0f : scrollOffset * 1.f / scrollRange * 1.f;
    }

    /**
     * 滑动指示点的x坐标
     */
    private int getScrollBarX() {
        // The dot moves across the whole content width in proportion to the scroll, not to the
        // visible area.
        return (int) (contentWidth * getScrollRatio());
    }

    /**
     * 滑动指示点处气温曲线的y坐标（在相邻两点之间线性插值）
     */
    private int getTempBarY() {
        int centerX = getScrollBarX();
        int scrolled = 0;
        int currentIndex = 0;
        Point currentPoint = null;
        // Walks the running right edges, including pair gaps, to find the first item whose edge
        // lies past the dot, the same walk as indexAtScroll.
        for (int i = 0; i < hourlyData.size(); i++) {
            scrolled += itemWidth;
            if ((i + 1) % 2 == 0) scrolled += itemGap;
            if (centerX < scrolled) {
                currentIndex = i;
                currentPoint = hourlyData.get(i).position;
                break;
            }
        }
        if (currentIndex + 1 < hourlyData.size() && currentPoint != null) {
            Point nextPoint = hourlyData.get(currentIndex + 1).position;
            RectF currentRect = hourlyData.get(currentIndex).bounds;
            // Interpolates linearly toward the next point by how far the dot has moved past the
            // bar's left edge, in units of itemWidth.
            return (int) (currentPoint.y + (centerX - currentRect.left) * 1.0 / itemWidth * (nextPoint.y - currentPoint.y));
        }
        // Used when the dot is on or past the last item, or beyond every edge.
        return hourlyData.get(hourlyData.size() - 1).position.y;
    }

    /**
     * 当前小时对应的滚动位置
     */
    public int getCurrentHourScrollX() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Splits the content width evenly by item count and takes the current hour's share. For
        // example, width 716 with 24 items at hour 10 gives 298.
        return (int) (contentWidth * 1.0F / hourlyData.size() * hour);
    }

    /**
     * 当前定位的小时数据
     */
    public HourlyDataItem getCurrentHourlyData() {
        // Throws if no data has been set.
        return hourlyData.get(selectedIndex);
    }

    /**
     * These four getters expose the y range and the extremes that calcPoint uses, so a caller can
     * draw axis labels.
     */
    public int getMaxTempBottom() {
        return maxTempY;
    }

    public String getMaxTempText() {
        return maxTemp + "°";
    }

    public int getMinTempBottom() {
        return minTempY;
    }

    public String getMinTempText() {
        return minTemp + "°";
    }

    public int getViewWidth() {
        return contentWidth;
    }

    /**
     * 内容总宽度：所有天气柱宽度加上每两个柱子之后的间隔
     */
    private int getContentWidth() {
        if (hourlyData == null || hourlyData.isEmpty()) return 0;
        int count = hourlyData.size();
        // Pair gaps sit only between pairs. For 24 items of width 28 with gap 4 this is 672 + 11 ×
        // 4 = 716.
        return itemWidth * count + (count / 2 - 1) * itemGap;
    }

    /**
     * 根据外部滚动的偏移量和范围平移视图，并更新定位下标
     */
    public void scrollToOffset(int offset, int range) {
        if (hourlyData == null || hourlyData.isEmpty())
            return;
        // offset is the scroll offset and range the full range; the view is shifted left by the
        // offset and the selection follows the dot.
        scrollRange = range;
        scrollOffset = offset;
        // The view moves left by the offset, while the dot and bubble still follow the scroll
        // ratio in content coordinates.
        setTranslationX(-offset);
        selectedIndex = indexAtScroll();
        invalidate();
    }

    /**
     * 从上到下的渐变着色器
     */
    public final LinearGradient createGradient(float topY) {
        // Fully opaque blue at the top fading to transparent at topY; below topY the end colour is
        // clamped.
        return new LinearGradient(0, 0, 0, topY, 0xFF4294EA, 0x0077C6F6, Shader.TileMode.CLAMP);
    }

    /**
     * 根据滑动的比例值算出当前定位的点下标
     */
    public final int indexAtScroll() {
        // Finds the item whose span, including any gap after it, contains the dot's x. With width
        // 28 and gap 4 the running edges are 28, 60, 88, so x 60 gives index 2. Past the end, the
        // last index is returned.
        int offset = getScrollBarX();
        int currentOffset = 0;
        for (int i = 0; i < hourlyData.size(); i++) {
            currentOffset += itemWidth;
            if ((i + 1) % 2 == 0) currentOffset += itemGap;
            if (offset < currentOffset) {
                return i;
            }
        }
        return hourlyData.size() - 1;
    }

    /**
     * 根据气温算出当前点的位置
     */
    public final Point calcPoint(int hoursLeft, int temp, int horizontalOffset) {
        // When every value is equal, the curve is flat at the lowest y, which also avoids dividing
        // by zero.
        if (maxTemp == minTemp) return new Point(hoursLeft + horizontalOffset, minTempY);
        // Maps minTemp to minTempY and maxTemp to maxTempY, with higher values drawn higher. With
        // a range of 10..20, y from 300 to 40 and temp 15, the result is y = 300 − 0.5 × 260 =
        // 170.
        return new Point(hoursLeft + horizontalOffset, (int) (minTempY - (temp - minTemp) * 1.0 / (maxTemp - minTemp) * (minTempY - maxTempY)));
    }
}
