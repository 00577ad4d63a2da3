/*
 * Draws a tide chart: a smoothed curve through hourly tide readings, markers and labels at low and
 * high tide, hour labels along the bottom, and a crosshair with a text bubble on one selected
 * reading. setData parses the readings into hours, and layoutPoints turns each reading into pixel
 * coordinates once onMeasure has supplied the size. buildCurve then joins those points into
 * curvePath, and onDraw paints everything from that shared state. Horizontal drags move the
 * selection through selectNearestHour. Vertical drags are handed back to the parent so it can
 * scroll.
 */
package com.sollevik.calendar.module.weather.view;

import ui.view.DimensionUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.weather.model.TideDaysInfo;
import com.sollevik.calendar.module.weather.model.TideHoursInfo;

import java.util.ArrayList;
import java.util.List;

public class TideView extends View {

    public static final int DEFAULT_MARGIN_TOP = 50;
    public static final int DEFAULT_MARGIN_BOTTOM = 20;
    public static final int DEFAULT_POINT_RADIUS = 3;
    //未设置颜色的时候，默认用白色
    public static final int DEFAULT_POINT_COLOR = -1;
    public static final int DEFAULT_LABEL_TEXT_SIZE = 11;
    public static final int DEFAULT_LABEL_COLOR = -1;
    public static final int DEFAULT_GRID_STROKE_WIDTH = 1;
    public static final int DEFAULT_GRID_COLOR = -1;
    public static final int DEFAULT_CURVE_STROKE_WIDTH = 1;
    public static final int DEFAULT_CURVE_COLOR = -1;
    public static final int DEFAULT_GLIDE_TEXT_SIZE = 14;
    public static final int DEFAULT_GLIDE_TEXT_COLOR = -1;
    /**
     * Half the number of equal gaps the width is cut into; layoutPoints uses one gap as the left
     * and right padding.
     */
    public static final int SEGMENT_COUNT = 5;
    public static final int DEFAULT_HOUR_TEXT_SIZE = 13;
    public static final int DEFAULT_HOUR_TEXT_COLOR = -1;


    public static final String STYLE_LOW_TIDE = "low_tide";
    public static final String STYLE_FULL_TIDE = "full_tide";
    public static final String STYLE_NOW = "now";

    public static final int PADDING_HIGH = 10;
    public static final int PADDING_LOW = 10;
    /**
     * Measured size in pixels, set in onMeasure; layoutPoints does nothing while either is zero.
     */
    public int viewWidth, viewHeight;
    public int leftPadding = 30;
    public int rightPadding = 30;
    public int plotTop = 30;
    public int plotBottom = 30;
    /**
     * Y of the baseline line, which is also the lower end of the vertical crosshair line.
     */
    public int axisY = 0;
    public int itemSpacing = 0;
    public int minValue, maxValue;
    public boolean isTouching = false;

    public Context context;


    public Drawable bubbleDrawable;
    public Paint lowTidePaint;
    public Paint fullTidePaint;
    public Paint labelPaint;
    public Paint curvePaint;
    public Paint gridPaint;
    public Paint hourTextPaint;
    public Paint bubbleTextPaint;


    /**
     * Readings in drawing order; layoutPoints writes x, y, drawing_val into each entry and
     * buildCurve writes distance.
     */
    public List<TideHoursInfo> hours = new ArrayList<>();

    /**
     * xStep is the pixel gap between neighbouring readings; yScale is pixels per unit of tide
     * value.
     */
    public float xStep, yScale;
    public PathMeasure pathMeasure;
    public float downX, downY;
    /**
     * Point and text of the current crosshair and bubble; reset to the first reading on every
     * layout.
     */
    public float glideX, glideY;

    public float marginTop = 0;
    public float marginBottom = 0;
    public int segmentCount = 0;
    public float pointRadius = 0;
    public int lowTideColor = 0;
    public float labelGap = 0;
    public int fullTideColor = 0;
    public float labelTextSize = 0;
    public int labelColor = 0;
    public float gridStrokeWidth = 0;
    public int gridColor = 0;
    public float curveStrokeWidth = 0;
    public int curveColor = 0;
    public float glideTextSize = 0;
    public int glideTextColor = 0;
    public float paddingLow = 0;
    public float paddingHigh = 0;
    public int hourTextColor = -1;
    public static final int DEFAULT_PADDING_X = 10;

    public float hourTextSize = 0;
    /**
     * Baseline of the hour labels, set in layoutPoints from the view height.
     */
    public int labelBaseline = 0;
    public String glideText = "";

    /**
     * line_glide_text padding of rect
     */
    public float bubblePadding = DEFAULT_PADDING_X;

    public TideView(Context context) {
        super(context);
        initView(context, null);
    }

    public TideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
    /**
     * 设置数据
     */
    public void setData(TideDaysInfo tideDaysInfo){
        // A null day or reading list is ignored and the current chart is kept. Non-numeric max/min
        // strings throw NumberFormatException from parseInt.
        if(tideDaysInfo == null
                || tideDaysInfo.xVals == null){
            return;
        }
        // Clears the touch state and the "now" selection; drawHourMark sets selectedHour again
        // during the next draw.
        isPressed = false;
        hours.clear();

        maxValue = Integer.parseInt(tideDaysInfo.line_max_y_val);
        minValue = Integer.parseInt(tideDaysInfo.line_min_y_val);
        selectedHour = null;
        hours.addAll(tideDaysInfo.xVals);

        // Returns false without laying out if the view is not measured yet; onMeasure then does
        // the layout.
        layoutPoints();
        invalidate();
    }

    public final void selectNearestHour(float x) {
        if (hours == null || hours.size() == 0) return;
        // Moves closer than 10 px to the current selection are ignored, which avoids redrawing for
        // jitter.
        if (!(Math.abs(x - glideX) > 10)) {
            return;
        }
        // Touches in the side padding snap to the first or last reading.
        if (x <= leftPadding) {
            glideX = hours.get(0).x;
            glideY = hours.get(0).y;
            glideText = hours.get(0).line_glide_text;
        } else if (x >= (viewWidth - rightPadding)) {
            glideX = hours.get(hours.size() - 1).x;
            glideY = hours.get(hours.size() - 1).y;
            glideText = hours.get(hours.size() - 1).line_glide_text;
        } else {
            // Here x is greater than leftPadding, which equals hours.get(0).x, so the first match
            // is at i >= 1 and i - 1 is valid. The nearer of the two readings around x wins, and a
            // tie goes to the right one.
            for (int i = 0; i < hours.size(); i++) {
                if (x <= hours.get(i).x) {
                    if (x - hours.get(i - 1).x >= hours.get(i).x - x) {
                        glideX = hours.get(i).x;
                        glideY = hours.get(i).y;
                        glideText = hours.get(i).line_glide_text;
                    } else {
                        glideX = hours.get(i - 1).x;
                        glideY = hours.get(i - 1).y;
                        glideText = hours.get(i - 1).line_glide_text;
                    }
                    break;
                }
            }
        }
        invalidate();
    }


    /**
     * Only readings with show text and the low or full tide style get a dot and a label. The "now"
     * style instead records the reading for onDraw's default crosshair.
     */
    public final void drawHourMark(Canvas canvas, TideHoursInfo p) {
        if (p == null) return;
        boolean drawCircle = false;
        if (!TextUtils.isEmpty(p.line_show_text)) {
            if (!TextUtils.isEmpty(p.line_show_style)
                    && p.line_show_style.equals(STYLE_LOW_TIDE)) {
                canvas.drawCircle(p.x, p.y, pointRadius, lowTidePaint);
                drawCircle = true;
            } else if (!TextUtils.isEmpty(p.line_show_style)
                    && p.line_show_style.equals(STYLE_FULL_TIDE)) {
                canvas.drawCircle(p.x, p.y, pointRadius, fullTidePaint);
                drawCircle = true;
            } else if (!TextUtils.isEmpty(p.line_show_style)
                    && p.line_show_style.equals(STYLE_NOW)) {
                selectedHour = p;
            }
            if (drawCircle) {
                // Two non-empty lines are drawn stacked and centred under the dot, the first grey
                // and the second dark. Any other text is drawn as one centred line in whatever
                // colour labelPaint last held.
                String[] lines = p.line_show_text.split("\\n");
                // The first baseline sits 5dp plus one text height below the point; labelOffset
                // reserves this space below the plot.
                int baselineTime = (int) (p.y + DimensionUtils.dpToPx(5) + labelTextSize);
                if (lines != null
                        && lines.length >= 2
                        && !TextUtils.isEmpty(lines[0])
                        && !TextUtils.isEmpty(lines[1])) {
                    float hourWidth = labelPaint.measureText(lines[0]);
                    int left = (int) (p.x - hourWidth / 2);
                    labelPaint.setColor(0xff999999);
                    canvas.drawText(lines[0], left, baselineTime, labelPaint);

                    float tempWidth = labelPaint.measureText(lines[1]);
                    int left2 = (int) (p.x - tempWidth / 2);
                    int baselineTemp = (int) (baselineTime + DimensionUtils.dpToPx(3) + labelTextSize);

                    labelPaint.setColor(0xff333333);
                    canvas.drawText(lines[1], left2, baselineTemp, labelPaint);
                } else {
                    float width = labelPaint.measureText(p.line_show_text);
                    int left = (int) (p.x - width / 2);
                    canvas.drawText(p.line_show_text, left, baselineTime, labelPaint);
                }
            }
        }
    }

    public final void drawHourLabel(Canvas canvas, TideHoursInfo p, int index) {
        if (p == null || TextUtils.isEmpty(p.text)) return;
        float textWidth = hourTextPaint.measureText(p.text);
        // Uses the same x formula as layoutPoints, so each hour label is centred under its point.
        int left = (int) (leftPadding + index * xStep - textWidth / 2);
        if (index == 0) {
            hourTextPaint.setColor(0xff333333);
        } else {
            hourTextPaint.setColor(0xff999999);
        }
        canvas.drawText(p.text, left, labelBaseline, hourTextPaint);
    }

    public final void drawBaseline(Canvas canvas) {
        // Changes the shared gridPaint; onDraw sets it again before drawing the crosshair.
        gridPaint.setStrokeWidth(DimensionUtils.dpToPxInt(1.5f));
        gridPaint.setColor(0xffeeeeee);
        canvas.drawLine(0, axisY - 1, viewWidth - 1, axisY, gridPaint);
    }

    /**
     * Draws the bubble with the glide text above the selected point.
     */
    public final void drawGlideBubble(Canvas canvas) {

        if (TextUtils.isEmpty(glideText)) return;
        float textWidth = bubbleTextPaint.measureText(glideText);

        // The bubble is the text width plus 10dp wide and 30dp tall. Its bottom sits bubblePadding
        // plus labelGap above the point. For example, glideY 200, bubblePadding 30 and labelGap 9
        // at density 3 give bottom 161, top 71 and text baseline 134.
        float rectWidth = textWidth + DimensionUtils.dpToPx(10);
        float rectHeight = DimensionUtils.dpToPx(30);

        int left = (int) (glideX - rectWidth / 2);
        int right = (int) (glideX + rectWidth / 2);
        int top = (int) (glideY - rectHeight - bubblePadding - labelGap);
        int bottom = (int) (glideY - bubblePadding - labelGap);
        bubbleDrawable.setBounds(left, top, right, bottom);
        bubbleDrawable.draw(canvas);

        int textLeft = (int) (glideX - textWidth / 2);
        int textBaseline = bottom - DimensionUtils.dpToPxInt(9);

        canvas.drawText(glideText, textLeft, textBaseline, bubbleTextPaint);

    }

    /**
     * Space below the plot for the tide labels: labelGap plus text size plus 5dp.
     */
    public float labelOffset;

    /**
     * Space above the plot for the bubble: pointRadius plus the 30dp bubble height plus
     * bubblePadding.
     */
    public float topOffset;
    /**
     * The reading styled "now", found while drawing marks; onDraw shows the crosshair there when
     * nothing is pressed.
     */
    public TideHoursInfo selectedHour = null;

    public final void initView(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        // Must run before the paints are built, because every paint takes its colour and size from
        // the fields set here.
        initAttributes(attrs);
        lowTidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lowTidePaint.setColor(lowTideColor);

        fullTidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fullTidePaint.setColor(fullTideColor);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(labelTextSize);

        curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        curvePaint.setColor(curveColor);
        curvePaint.setStrokeWidth(curveStrokeWidth);
        curvePaint.setStyle(Paint.Style.STROKE);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(gridStrokeWidth);
        gridPaint.setStyle(Paint.Style.STROKE);

        hourTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hourTextPaint.setColor(hourTextColor);
        hourTextPaint.setTextSize(hourTextSize);
        bubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubbleTextPaint.setColor(glideTextColor);
        bubbleTextPaint.setTextSize(glideTextSize);
        bubbleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.weather_bubble_bg_shape);
        // Tints the bubble background the same blue on every bubble, whatever the XML says.
        DrawableCompat.setTint(bubbleDrawable, 0xff4294ea);


    }


    public final void initAttributes(AttributeSet attrs) {
        boolean hasParam = false;
        // With XML attributes, any attribute that is missing falls back to the DEFAULT_ constant
        // used as raw pixels. Without attributes, the same defaults are converted from dp.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WeatherTideView);
            if (a != null) {
                hasParam = true;
                marginTop = a.getDimension(R.styleable.WeatherTideView_wtv_marginTop, DEFAULT_MARGIN_TOP);
                marginBottom = a.getDimension(R.styleable.WeatherTideView_wtv_marginBottom, DEFAULT_MARGIN_BOTTOM);
                pointRadius = a.getDimension(R.styleable.WeatherTideView_wtv_pointRadius, DEFAULT_POINT_RADIUS);
                lowTideColor = a.getColor(R.styleable.WeatherTideView_wtv_lowTideColor, DEFAULT_POINT_COLOR);
                labelGap = a.getDimension(R.styleable.WeatherTideView_wtv_labelGap, 3);
                fullTideColor = a.getColor(R.styleable.WeatherTideView_wtv_fullTideColor, DEFAULT_POINT_COLOR);
                labelTextSize = a.getDimension(R.styleable.WeatherTideView_wtv_labelTextSize, DEFAULT_LABEL_TEXT_SIZE);
                labelColor = a.getColor(R.styleable.WeatherTideView_wtv_labelColor, DEFAULT_LABEL_COLOR);
                gridStrokeWidth = a.getDimension(R.styleable.WeatherTideView_wtv_gridStrokeWidth, DEFAULT_GRID_STROKE_WIDTH);
                gridColor = a.getColor(R.styleable.WeatherTideView_wtv_gridColor, DEFAULT_GRID_COLOR);
                curveStrokeWidth = a.getDimension(R.styleable.WeatherTideView_wtv_curveStrokeWidth, DEFAULT_CURVE_STROKE_WIDTH);
                curveColor = a.getColor(R.styleable.WeatherTideView_wtv_curveColor, DEFAULT_CURVE_COLOR);
                glideTextSize = a.getDimension(R.styleable.WeatherTideView_wtv_glideTextSize, DEFAULT_GLIDE_TEXT_SIZE);
                glideTextColor = a.getColor(R.styleable.WeatherTideView_wtv_glideTextColor, DEFAULT_GLIDE_TEXT_COLOR);
                bubblePadding = a.getDimension(R.styleable.WeatherTideView_wtv_bubblePadding, 10);

                segmentCount = a.getInt(R.styleable.WeatherTideView_wtv_segmentCount, SEGMENT_COUNT);

                paddingLow = a.getDimension(R.styleable.WeatherTideView_wtv_paddingLow, PADDING_LOW);
                paddingHigh = a.getDimension(R.styleable.WeatherTideView_wtv_paddingHigh, PADDING_HIGH);
                hourTextSize = a.getDimension(R.styleable.WeatherTideView_wtv_hourTextSize, DEFAULT_HOUR_TEXT_SIZE);
                hourTextColor = a.getInt(R.styleable.WeatherTideView_wtv_hourTextColor, DEFAULT_HOUR_TEXT_COLOR);

            }
        }
        if (!hasParam) {
            marginTop = DimensionUtils.dpToPx(50);
            marginBottom = DimensionUtils.dpToPx(20);
            segmentCount = SEGMENT_COUNT;
            pointRadius = DimensionUtils.dpToPx(3);
            lowTideColor = DEFAULT_POINT_COLOR;
            labelGap = DimensionUtils.dpToPx(3);
            fullTideColor = DEFAULT_POINT_COLOR;
            labelTextSize = DimensionUtils.dpToPx(11);
            labelColor = DEFAULT_LABEL_COLOR;
            gridStrokeWidth = DimensionUtils.dpToPx(1);
            gridColor = DEFAULT_GRID_COLOR;
            curveStrokeWidth = DimensionUtils.dpToPx(1);
            curveColor = DEFAULT_CURVE_COLOR;
            glideTextSize = DimensionUtils.dpToPx(14);
            glideTextColor = DEFAULT_GLIDE_TEXT_COLOR;
            bubblePadding = DimensionUtils.dpToPx(10);
            paddingLow = DimensionUtils.dpToPx(PADDING_LOW);
            paddingHigh = DimensionUtils.dpToPx(PADDING_HIGH);
            hourTextSize = DimensionUtils.dpToPx(13);
            hourTextColor = DEFAULT_HOUR_TEXT_COLOR;

        }
        // Derived after either branch, so both offsets follow the final radius, padding and text
        // size.
        topOffset = +pointRadius + DimensionUtils.dpToPx(30) + bubblePadding;
        labelOffset = labelGap + labelTextSize + DimensionUtils.dpToPx(5);

    }

    public final boolean layoutPoints() {
        if (viewWidth <= 0 || viewHeight <= 0) return false;

        // The plot band runs from plotTop down to viewHeight minus plotBottom. Readings at
        // maxValue land on the top edge and readings at minValue on the bottom edge.
        plotTop = (int) (marginTop + topOffset);
        axisY = (int) (viewHeight - paddingHigh - paddingLow - hourTextSize - 5);

        plotBottom = (int) (marginBottom + paddingHigh + paddingLow + hourTextSize + 5 + labelOffset);

        // For example, width 1080 with 5 segments gives spacing 108, so each side padding is 108.
        // With 25 readings, xStep is (1080 - 216) / 24 = 36.
        itemSpacing = viewWidth / (segmentCount * 2);
        leftPadding = rightPadding = itemSpacing;

        labelBaseline = (int) (viewHeight - paddingHigh - 5);

        int n = hours.size();

        if (n > 0) {

            xStep = (viewWidth - leftPadding - rightPadding) * 1.0f / (n - 1);
            yScale = (viewHeight - plotTop - plotBottom) * 1.0f / (maxValue - minValue);
            for (int i = 0; i < n; i++) {
                TideHoursInfo p = hours.get(i);
                // The drawing value is parsed again on every layout, so a non-numeric value throws
                // here.
                final int value = Integer.parseInt(p.line_drawing_val);
                p.drawing_val = value;
                p.x = leftPadding + i * xStep;
                p.y = plotTop + (maxValue - value) * yScale;
            }
            // Each layout moves the selection back to the first reading.
            glideY = hours.get(0).y;
            glideX = hours.get(0).x;
            glideText = hours.get(0).line_glide_text;
            // Must follow the coordinate loop, because the curve is built from the new x and y
            // values.
            buildCurve();
        }
        return true;
    }

    public Path curvePath;

    /**
     * Joins consecutive readings with cubic segments. Each control point is pushed 0.2 of the way
     * along the line between the two neighbours. Missing neighbours at the ends are replaced by
     * the nearest existing point. For x values 0, 10, 20, the second segment gets control x values
     * 2 and 6.
     */
    public final void buildCurve() {
        curvePath = new Path();
        int size = hours.size();


        // cx/cy is the current point, px/py the previous one, ppx/ppy the one before that and
        // nx/ny the next one. They are shifted along at the end of each pass.
        float cx = Float.NaN, cy = Float.NaN;
        float px = Float.NaN, py = Float.NaN;
        float ppx = Float.NaN, ppy = Float.NaN;
        float nx, ny;
        for (int i = 0; i < size; i++) {
            if (Float.isNaN(cx)) {
                cx = hours.get(i).x;
                cy = hours.get(i).y;
            }
            if (Float.isNaN(px)) {
                if (i > 0) {
                    px = hours.get(i - 1).x;
                    py = hours.get(i - 1).y;
                } else {
                    px = cx;
                    py = cy;
                }
            }
            if (Float.isNaN(ppx)) {
                if (i > 1) {
                    ppx = hours.get(i - 2).x;
                    ppy = hours.get(i - 2).y;
                } else {
                    ppx = px;
                    ppy = py;
                }
            }
            if (i < size - 1) {
                nx = hours.get(i + 1).x;
                ny = hours.get(i + 1).y;
            } else {
                nx = cx;
                ny = cy;
            }

            if (i == 0)
                curvePath.moveTo(cx, cy);
            else
                curvePath.cubicTo((cx - ppx) * 0.2f + px,
                        (cy - ppy) * 0.2f + py, cx - (nx - px) * 0.2f,
                        cy - (ny - py) * 0.2f, cx, cy);

            // Measures the path built so far, so each reading's distance is the curve length from
            // the first point to it.
            PathMeasure pathMeasure = new PathMeasure(curvePath, false);
            float distance = (float) pathMeasure.getLength();

            TideHoursInfo p = hours.get(i);
            p.distance = distance;

            ppx = px;
            ppy = py;
            px = cx;
            py = cy;
            cx = nx;
            cy = ny;
        }
        // Kept for onDraw, which copies the whole curve out of it; onDraw therefore needs
        // buildCurve to have run for the current data.
        pathMeasure = new PathMeasure(curvePath, false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (hours != null && hours.size() > 0) {
            drawBaseline(canvas);

            Path dst = new Path();
            dst.rLineTo(0, 0);
            float distance = pathMeasure.getLength();
            // Copies the curve from length 0 to its full length into dst, beginning with a moveTo.
            // Only a successful copy is drawn.
            boolean isSuccess = pathMeasure.getSegment(0, distance, dst, true);
            if (isSuccess) {
                canvas.drawPath(dst, curvePaint);
            }

            // Marks are drawn before the crosshair check, so a "now" reading found in this pass is
            // shown in the same frame.
            for (int i = 0; i < hours.size(); i++) {
                TideHoursInfo h = hours.get(i);
                drawHourMark(canvas, h);
                drawHourLabel(canvas, h, i);
            }
            gridPaint.setColor(0xfff5f5f5);
            gridPaint.setStrokeWidth(DimensionUtils.dpToPxInt(0.5f));
            // While pressed, the crosshair follows glideX/glideY from touch. Otherwise it jumps to
            // the "now" reading, and nothing is drawn if there is none.
            if (isPressed) {
                canvas.drawLine(0, glideY, viewWidth, glideY, gridPaint);
                canvas.drawLine(glideX, 0, glideX, axisY, gridPaint);
                drawGlideBubble(canvas);
            }else{
                if(selectedHour != null){
                    glideX = selectedHour.x;
                    glideY = selectedHour.y;
                    glideText = selectedHour.line_glide_text;
                    canvas.drawLine(0, glideY, viewWidth, glideY, gridPaint);
                    canvas.drawLine(glideX, 0, glideX, axisY, gridPaint);
                    drawGlideBubble(canvas);
                }
            }

        }
    }

    public boolean isPressed = false;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout is redone on every measure pass, so points follow size changes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        if (viewWidth > 0 && viewHeight > 0) {
            layoutPoints();
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from taking the gesture while this view decides whether the
                // drag is horizontal.
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = event.getX();
                downY = event.getY();
                isPressed = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // 修改拦截事件
                float disX = downX - event.getX();
                float disY = downY - event.getY();
                // A mainly vertical drag of over 40 px lets the parent intercept, so a scrolling
                // container can scroll.
                if (Math.abs(disY) > 40 && Math.abs(disX) < 40) {
                    // 滚动代码 --拦截
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // 不拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Only drags that are more horizontal than vertical move the selection.
                if (Math.abs(disX) > Math.abs(disY)) {
                    selectNearestHour(event.getX());
                }
                break;
            default:
                // Up, cancel and any other action hand interception back to the parent. isPressed
                // is not cleared here, so the bubble stays on the touched reading until setData
                // resets it.
                getParent().requestDisallowInterceptTouchEvent(false);

                break;
        }


        // Consumes every event so that move events keep arriving after ACTION_DOWN.
        return true;
    }

}
