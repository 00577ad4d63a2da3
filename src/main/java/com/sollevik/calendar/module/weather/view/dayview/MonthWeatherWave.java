/*
 * Draws two smooth curves, one through each day's high and one through each day's low temperature,
 * with a ring dot at every point and, when scrollable, a marker that rides both curves. bindData
 * parses a MonthWeatherInfo into waveInfos, sizes the content width and flags the paths as stale.
 * The next onMeasure takes the height from its spec, runs computePaths once and makes the view as
 * wide as all items. computePaths fixes the vertical scale and each point's pixel position, which
 * onDraw and updateScrollOffsets then read. Scrolling arrives through update as a translation,
 * which drawIndicator maps back to a content x through scaleFactor.
 */
package com.sollevik.calendar.module.weather.view.dayview;

import ui.view.DimensionUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.sollevik.calendar.R;
import com.sollevik.calendar.common.AppConstants;
import com.sollevik.calendar.module.weather.model.HourlyDataItem;

import java.util.ArrayList;
import java.util.List;

import app.graph.ChartDrawUtil;

public class MonthWeatherWave extends View {
    /**
     * Width of all item slots plus the gaps between them; set by bindData and used as the measured
     * width when positive.
     */
    public float contentWidth = 0;
    /**
     * Visible width the content scrolls within; readAttributes always ends by setting it to screen
     * width less 30dp.
     */
    public float availableWidth = 0;
    public float itemWidth = 0;
    public float itemGap = 0;
    public int itemCount = 0;
    /**
     * Ratio of content width to the scrollable overflow, turning the view's translation into a
     * content x; stays 0 unless computePaths finds the content wider than availableWidth while
     * scrollable.
     */
    public float scaleFactor = 0;
    public boolean scrollable;
    public float dotRadius = 0;
    public float maxStrokeWidth = 0;
    public float minStrokeWidth = 0;
    /**
     * Set by bindData so that only the first onMeasure after new data rebuilds the paths.
     */
    public boolean needLayoutPath;
    /**
     * Content x of the indicator, recomputed on each drawIndicator call and clamped by
     * updateScrollOffsets.
     */
    public int scrollX = 0;
    /**
     * Interpolated y of the high and low curves under scrollX, written by updateScrollOffsets.
     */
    public int curMaxY = 0;
    public int curMinY = 0;

    public int viewHeight = 0;

    public int verticalPadding = 30;         //允许绘制上下空余
    public float pixelsPerDegree = -1;       //每摄氏度对应的像素点高度

    /**
     * Top of the y axis, parsed from line_max_y_val; a point at this temperature sits at y equal
     * to verticalPadding.
     */
    public int maxTempValue = -100;         //最高温
    public int minTempValue = -100;         //最低温
    public List<MonthWeatherWaveInfo> waveInfos = new ArrayList<>();

    public Paint maxPaint;
    public Paint minPaint;
    public Path maxPath;
    public Path minPath;

    public int maxColor = Color.GRAY;
    public int minColor = Color.GRAY;
    public int indicatorColor = Color.GREEN;

    public static final int DEFAULT_GRAY = Color.GRAY;
    public static final int DEFAULT_GREEN = Color.GREEN;
    public static final int DEFAULT_DOT_RADIUS = 5;
    public static final int DEFAULT_STROKE_WIDTH = 2;
    public Paint dotPaint;
    public Paint indicatorPaint;

    public MonthWeatherWave(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs);
    }

    public MonthWeatherWave(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context, attrs);
    }

    /**
     * Only scrollOffset is used: it becomes the view's translation, which drawIndicator later
     * reads back; index is ignored.
     */
    public void update(int index, int scrollOffset) {
        setTranslationX(scrollOffset);
    }

    /**
     * Every numeric string read here must hold a plain integer, or Integer.parseInt throws
     * NumberFormatException and the list is left partly filled.
     */
    public void bindData(MonthWeatherInfo monthWeather) {
        if (monthWeather == null) return;
        if (waveInfos == null) waveInfos = new ArrayList<>();
        waveInfos.clear();
        maxTempValue = Integer.parseInt(monthWeather.line_max_y_val);
        minTempValue = Integer.parseInt(monthWeather.line_min_y_val);
        if (monthWeather.xVals != null && monthWeather.xVals.size() > 0) {
            for (MonthWeatherItemInfo info : monthWeather.xVals) {
                int max = Integer.parseInt(info.max_line_val);
                int min = Integer.parseInt(info.min_line_val);
                waveInfos.add(new MonthWeatherWaveInfo(max, min, info.max_line_text, info.min_line_text));
            }
        }
        itemCount = waveInfos.size();
        // For example 30 items 40px wide with 10px gaps give 30*40 + 29*10 = 1490; with no items
        // and a positive gap the result is negative, so onMeasure falls back to the default
        // measurement.
        contentWidth = itemCount * itemWidth + (itemCount - 1) * itemGap;
        needLayoutPath = true;
        // The measure pass this triggers is where the paths are built, since they need the height
        // from the measure spec.
        requestLayout();
    }

    //计算即将画线的各点坐标
    public void computeItemPos(int index) {
        // Center of the item's slot: with width 40 and gap 10, index 2 gives 20 + 50*2 = 120.
        waveInfos.get(index).xPos = (int) (itemWidth / 2.0f + (itemWidth + itemGap) * index);
        // Warmer values get a smaller y and so sit higher; this relies on computePaths having set
        // pixelsPerDegree first.
        waveInfos.get(index).yMinPos = (int) (verticalPadding + (maxTempValue - waveInfos.get(index).minTemperature) * pixelsPerDegree);
        waveInfos.get(index).yMaxPos = (int) (verticalPadding + (maxTempValue - waveInfos.get(index).maxTemperature) * pixelsPerDegree);
    }

    public final void computePaths() {
        // Spreads the axis range over the height left after top and bottom padding; for height 260
        // and an axis from 30 down to 10 this is 200/20 = 10 px per degree. The two bounds must
        // differ for a finite scale.
        pixelsPerDegree = (viewHeight - verticalPadding * 2) * 1.0f / (maxTempValue - minTempValue);
        if (scrollable && contentWidth > 0 && availableWidth > 0 && contentWidth > availableWidth) {
            float leftWidth = contentWidth - availableWidth;
            // For content 1490 wide in 1050 visible, the overflow is 440 and the factor about
            // 3.39, so a full scroll of -440 translation maps to x 1490, the content's right end.
            scaleFactor = 1.0f * contentWidth / leftWidth;
        }
        List<HourlyDataItem> maxTempDatas = new ArrayList<>();
        List<HourlyDataItem> minTempDatas = new ArrayList<>();
        for (int index = 0; index < waveInfos.size(); index++) {
            computeItemPos(index);
            HourlyDataItem item = new HourlyDataItem();
            item.position = new Point(waveInfos.get(index).xPos, waveInfos.get(index).yMinPos);
            minTempDatas.add(item);
            // Each pass rebuilds the path from all points so far, so the path kept is the last
            // one, through every point; with no items both paths stay unset, and onDraw returns
            // early in that case.
            minPath = ChartDrawUtil.buildSmoothPath(minTempDatas);            //获得光滑曲线路径

            HourlyDataItem maxItem = new HourlyDataItem();
            maxItem.position = new Point(waveInfos.get(index).xPos, waveInfos.get(index).yMaxPos);
            maxTempDatas.add(maxItem);
            maxPath = ChartDrawUtil.buildSmoothPath(maxTempDatas);            //获得光滑曲线路径
        }
    }

    public void drawItemDots(Canvas canvas, int index) {
        MonthWeatherWaveInfo waveInfo = waveInfos.get(index);
        drawDot(canvas, waveInfo.xPos, waveInfo.yMaxPos, dotRadius, maxColor);
        drawDot(canvas, waveInfo.xPos, waveInfo.yMinPos, dotRadius, minColor);
    }

    public void drawDot(Canvas canvas, int xpos, int ypos, float radius, int color) {
        // The white fill first hides the curve inside the ring, then the colored stroke outlines
        // it at the same radius.
        dotPaint.setColor(Color.WHITE);
        dotPaint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(xpos, ypos, radius, dotPaint);

        dotPaint.setColor(color);
        dotPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(xpos, ypos, radius, dotPaint);
    }

    public void drawIndicator(Canvas canvas) {
        if (!scrollable) return;
        // Translation is negative when scrolled left, so it is negated and scaled onto content x.
        scrollX = -(int) (getTranslationX() * scaleFactor);
        curMaxY = 0;
        curMinY = 0;
        if (updateScrollOffsets()) {
            // A 120 by 60 px block whose top-left corner sits on the curve point.
            Rect indicatorR = new Rect(scrollX, curMaxY, scrollX + 120, curMaxY + 60);
            canvas.drawRect(indicatorR, indicatorPaint);
            indicatorR = new Rect(scrollX, curMinY, scrollX + 120, curMinY + 60);
            canvas.drawRect(indicatorR, indicatorPaint);
        }
    }

    public void initPaints(Context context, @Nullable AttributeSet attrs) {
        // Attributes must be read first because the paints below take their colors and stroke
        // widths from those fields.
        readAttributes(context, attrs);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeWidth(DimensionUtils.dpToPxInt(1.0f));

        maxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maxPaint.setColor(maxColor);
        maxPaint.setStrokeWidth(maxStrokeWidth);
        maxPaint.setStyle(Paint.Style.STROKE);

        minPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minPaint.setColor(minColor);
        minPaint.setStrokeWidth(minStrokeWidth);
        minPaint.setStyle(Paint.Style.STROKE);

        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(indicatorColor);
        indicatorPaint.setStyle(Paint.Style.FILL);
    }

    public final void readAttributes(Context context, @Nullable AttributeSet attrs) {
        boolean hasAttrs = false;
        if (attrs != null) {
            hasAttrs = true;
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.WeatherMonthWave);
            // The fallback values given to getDimension are used as pixels as they stand, whereas
            // the branch without attributes converts the same defaults from dp.
            dotRadius = attributes.getDimension(R.styleable.WeatherMonthWave_dotRadius, DEFAULT_DOT_RADIUS);
            maxColor = attributes.getColor(R.styleable.WeatherMonthWave_maxColor, DEFAULT_GRAY);
            maxStrokeWidth = attributes.getDimension(R.styleable.WeatherMonthWave_maxStrokeWidth, DEFAULT_STROKE_WIDTH);
            minColor = attributes.getColor(R.styleable.WeatherMonthWave_minColor, DEFAULT_GRAY);
            minStrokeWidth = attributes.getDimension(R.styleable.WeatherMonthWave_minStrokeWidth, DEFAULT_STROKE_WIDTH);
            indicatorColor = attributes.getColor(R.styleable.WeatherMonthWave_indicatorColor, DEFAULT_GREEN);
            scrollable = attributes.getBoolean(R.styleable.WeatherMonthWave_scrollable, false);
            itemWidth = attributes.getDimension(R.styleable.WeatherMonthWave_itemWidth, 0);
            itemGap = attributes.getDimension(R.styleable.WeatherMonthWave_itemGap, 0);
            itemCount = attributes.getInteger(R.styleable.WeatherMonthWave_itemCount, 0);
            availableWidth = attributes.getDimension(R.styleable.WeatherMonthWave_availableWidth, 0);
        }

        if (!hasAttrs) {
            dotRadius = DimensionUtils.dpToPxInt(DEFAULT_DOT_RADIUS);
            maxColor = DEFAULT_GRAY;
            maxStrokeWidth = DimensionUtils.dpToPxInt(DEFAULT_STROKE_WIDTH);
            minColor = DEFAULT_GRAY;
            minStrokeWidth = DimensionUtils.dpToPxInt(DEFAULT_STROKE_WIDTH);
            indicatorColor = DEFAULT_GREEN;
            scrollable = false;
            itemWidth = 0;
            itemGap = 0;
            itemCount = 0;
        }
        // Runs in both branches, so any availableWidth attribute is replaced.
        availableWidth = AppConstants.getScreenWidth() - DimensionUtils.dpToPxInt(30);
    }

    public boolean updateScrollOffsets() {
        if (waveInfos == null || waveInfos.size() == 0)
            return false;
        // Clamping keeps the indicator between the first and last points.
        if (scrollX < waveInfos.get(0).xPos) {
            scrollX = waveInfos.get(0).xPos;
        } else if (scrollX > waveInfos.get(waveInfos.size() - 1).xPos) {
            scrollX = waveInfos.get(waveInfos.size() - 1).xPos;
        }
        // first point at or right of the indicator
        int index = 0;
        while (index < waveInfos.size() && waveInfos.get(index).xPos < scrollX) {
            index++;
        }
        if (index >= waveInfos.size()) index = waveInfos.size() - 1;
        // Index 0 means scrollX sits on the first point, so its y values are used unchanged.
        if (index <= 0) {
            curMaxY = waveInfos.get(0).yMaxPos;
            curMinY = waveInfos.get(0).yMinPos;
        } else {
            MonthWeatherWaveInfo nextInfo = waveInfos.get(index);
            MonthWeatherWaveInfo preInfo = waveInfos.get(index - 1);
            // Linear interpolation between neighbors: previous at x 20, y 100, next at x 70, y 150
            // and scrollX 45 give percent 0.5 and y 125.
            float percent = 1.0f * (scrollX - preInfo.xPos) / (nextInfo.xPos - preInfo.xPos);
            curMaxY = (int) ((nextInfo.yMaxPos - preInfo.yMaxPos) * (percent) + preInfo.yMaxPos);
            curMinY = (int) ((nextInfo.yMinPos - preInfo.yMinPos) * (percent) + preInfo.yMinPos);
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until data is bound and a height is measured, which also means the
        // paths exist.
        if (waveInfos == null || waveInfos.size() <= 0 || viewHeight <= 0) return;
        canvas.drawPath(minPath, minPaint);
        canvas.drawPath(maxPath, maxPaint);
        for (int i = 0; i < waveInfos.size(); i++) {
            drawItemDots(canvas, i);
            drawIndicator(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only with bound content does the view size itself: width is the full content width
        // whatever the spec allows, height the spec's size.
        if (contentWidth > 0) {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            // Paths are built once per bindData, so a later height change does not rescale them.
            if (needLayoutPath) {
                needLayoutPath = false;
                computePaths();
            }
            setMeasuredDimension((int) contentWidth, viewHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
