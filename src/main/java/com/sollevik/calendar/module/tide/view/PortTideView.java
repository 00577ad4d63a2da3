/*
 * Draws one day of tide heights as a smoothed curve over a 00:00–24:00 axis, with dots and times
 * for low and full tides, and a dashed crosshair and two-line bubble at a selected point. setData
 * (and onMeasure, once the size is known) run calculatePositions, which writes x/y screen
 * coordinates into each CommonHourModel, picks the point nearest the current time, notifies the
 * listener and calls buildCurve to make the path that onDraw strokes. Touch handling sets
 * followFinger and moves the selection with moveSelection. When followFinger is false, onDraw
 * instead snaps the selection to currentModel each frame.
 */
package com.sollevik.calendar.module.tide.view;

import ui.view.DimensionUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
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
import com.sollevik.calendar.module.tide.model.CommonDayModel;
import com.sollevik.calendar.module.tide.model.CommonHourModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 港口潮汐自定义控件（高低潮折线）
 */
public class PortTideView extends View {

    public static final String TAG = "PortTideView";

    /**
     * Left and right inset of the plot: the first point, the 00:00 tick and the axis start here,
     * and the last tick sits this far from the right edge.
     */
    public int horizontalPadding = DimensionUtils.dpToPxInt(25.5f);
    public Paint axisPaint;
    public Paint valueTextPaint;

    public Paint curvePaint;
    public Paint dashPaint;
    public Paint cursorPaint;
    /**
     * Distance from the view's bottom to the horizontal axis; ticks and time labels hang below it.
     */
    public int bottomMargin = DimensionUtils.dpToPxInt(37.5f);
    public static final String LOW_TIDE_STYLE = "low_tide";//低潮
    public static final String FULL_TIDE_STYLE = "full_tide";//满潮
    public static final String[] TIME_LABELS = {"00:00", "06:00", "12:00", "18:00", "24:00"};
    /**
     * Five major ticks match the five TIME_LABELS, so tickSpacing is a quarter of the plot width.
     */
    public int tickCount = 5;
    public int tickSpacing = 0;
    public List<CommonHourModel> hourModels = new ArrayList<>();
    /**
     * Vertical range in data units, taken from the day model; maxYValue maps to topMargin and
     * minYValue to viewHeight - chartHeight.
     */
    public int maxYValue;
    public int minYValue;
    /**
     * Pixels between adjacent points and pixels per data unit, both filled in by
     * calculatePositions.
     */
    public float pointSpacing;
    public float yScale;
    public int topMargin = DimensionUtils.dpToPxInt(64);
    /**
     * Space kept free below the lowest curve value, subtracted from the height that yScale spreads
     * the range over.
     */
    public int chartHeight = DimensionUtils.dpToPxInt(120);
    public Path curvePath;//走势线Path
    /**
     * True once the user touches the view; the crosshair then stays where the finger left it until
     * setData resets this.
     */
    public boolean followFinger = false;

    public int axisStrokeWidth = DimensionUtils.dpToPxInt(1.5f);

    public Paint timeTextPaint;
    public Paint bubbleTextPaint;

    // 气泡背景
    public Drawable bubbleDrawable;


    public Paint circlePaint;
    public Path linePath;
    public float selectedX;
    public float selectedY;
    public int viewWidth;
    public int viewHeight;


    public TideChangeListener tideChangeListener;
    /**
     * Measures the whole curve built by buildCurve; onDraw copies its full length into a fresh
     * path.
     */
    public PathMeasure curveMeasure;

    /**
     * Model whose time is nearest now, used for the crosshair while not following the finger.
     */
    public CommonHourModel currentModel = null;
    public String currentText = "";//气泡显示的文字

    //气泡到point点的距离
    public float bubbleOffset = DimensionUtils.dpToPxInt(10);
    //气泡文字左右的宽度
    public int bubblePaddingX = DimensionUtils.dpToPxInt(20);

    /**
     * 高低潮圆点半径
     */
    public int dotRadius = DimensionUtils.dpToPxInt(4);

    public PortTideView(Context context) {
        this(context, null);
    }

    public PortTideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PortTideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Reads the device's current local hour (0–23) on every call; getMinute likewise reads the
     * current minute.
     */
    private int getHour() {
        Calendar instance = Calendar.getInstance();
        return instance.get(Calendar.HOUR_OF_DAY);
    }

    private int getMinute() {
        Calendar instance = Calendar.getInstance();
        return instance.get(Calendar.MINUTE);
    }

    /**
     * 手指横向移动时，选中离手指最近的点
     *
     * @param moveX 手指当前的横坐标
     */
    public final void moveSelection(float moveX) {
        // Nothing to select without points.
        if (hourModels == null || hourModels.size() == 0) {
            return;
        }
        // Moves of 10 px or less from the current selection are ignored, which avoids recomputing
        // and redrawing on jitter.
        if (Math.abs(moveX - selectedX) > 10) {
            // A finger inside either inset clamps to the first or last point.
            if (moveX <= horizontalPadding) {
                selectedX = hourModels.get(0).x;
                selectedY = hourModels.get(0).y;
                currentText = hourModels.get(0).line_glide_text;
            } else if (moveX >= (viewWidth - horizontalPadding)) {
                selectedX = hourModels.get(hourModels.size() - 1).x;
                selectedY = hourModels.get(hourModels.size() - 1).y;
                currentText = hourModels.get(hourModels.size() - 1).line_glide_text;
            } else {
                // Finds the first point at or right of the finger and picks the nearer of it and
                // its left neighbour; a tie picks the right one. With points at x 40 and 80 and
                // moveX 60, 60-40 >= 80-60, so the point at 80 is chosen.
                for (int i = 0; i < hourModels.size(); i++) {
                    if (moveX <= hourModels.get(i).x) {
                        if (moveX - hourModels.get(i - 1).x >= hourModels.get(i).x - moveX) {
                            selectedX = hourModels.get(i).x;
                            selectedY = hourModels.get(i).y;
                            currentText = hourModels.get(i).line_glide_text;
                        } else {
                            selectedX = hourModels.get(i - 1).x;
                            selectedY = hourModels.get(i - 1).y;
                            currentText = hourModels.get(i - 1).line_glide_text;
                        }
                        break;
                    }
                }
            }
            // The listener gets the same newline-separated lines the bubble shows, only when the
            // text is non-empty.
            if (!TextUtils.isEmpty(currentText)) {
                String[] lines = currentText.split("\\n");
                if (tideChangeListener != null) {
                    tideChangeListener.onTideTextChanged(lines);
                }
            }
            invalidate();
        }
    }

    /**
     * 绘制十字dash线
     */
    public final void drawCursor(Canvas canvas) {
        // Reset first because linePath is a field reused across frames.
        linePath.reset();

        // Horizontal dash across the plot at the point's height, then a vertical dash from the top
        // of the view to 20 px above the axis.
        linePath.moveTo(horizontalPadding, selectedY);
        linePath.lineTo(viewWidth - horizontalPadding, selectedY);

        linePath.moveTo(selectedX, 0);
        linePath.lineTo(selectedX, viewHeight - bottomMargin - 20);

        canvas.drawPath(linePath, dashPaint);
    }


    /**
     * 绘制坐标轴
     */
    public final void drawAxis(Canvas canvas) {
        //画横线
        axisPaint.setStrokeWidth(axisStrokeWidth);
        // Axis starts half a dp left of the padding so it reaches past the first tick's stroke.
        axisPaint.setColor(getResources().getColor(R.color.bg_color_EEEEEE));
        canvas.drawLine(
                horizontalPadding - DimensionUtils.dpToPxInt(.5f),
                viewHeight - bottomMargin,
                viewWidth - horizontalPadding,
                viewHeight - bottomMargin,
                axisPaint
        );

        //画竖线刻度
        axisPaint.setStrokeWidth(DimensionUtils.dpToPxInt(1));
        // Major tick i sits at horizontalPadding + tickSpacing * i and is 6dp long; a 4.5dp minor
        // tick goes halfway to the next one, skipped after the last major tick so none falls
        // beyond 24:00.
        for (int i = 0; i < tickCount; i++) {
            int x = horizontalPadding + tickSpacing * i;
            if (i < (tickCount - 1)) {
                // 两个主刻度之间的短刻度
                int halfX = (int) (horizontalPadding + tickSpacing * (i + .5f));
                canvas.drawLine(
                        halfX,
                        viewHeight - bottomMargin,
                        halfX,
                        viewHeight - bottomMargin + DimensionUtils.dpToPxInt(4.5f),
                        axisPaint
                );
            }
            canvas.drawLine(
                    x,
                    viewHeight - bottomMargin,
                    x,
                    viewHeight - bottomMargin + DimensionUtils.dpToPxInt(6),
                    axisPaint
            );
        }
    }

    /**
     * 绘制当前模型的点
     *
     * @param canvas     画布
     * @param hourModel  当前小时模型
     */
    public final void drawModelPoint(Canvas canvas, CommonHourModel hourModel) {
        if (hourModel == null) {
            return;
        }
        boolean isNeedDraw = false;
        // Only models styled low_tide or full_tide get a dot and a time label; any other or empty
        // style draws nothing.
        if (!TextUtils.isEmpty(hourModel.line_show_style)) {
            if (hourModel.line_show_style.equals(LOW_TIDE_STYLE)) {

                isNeedDraw = true;
                circlePaint.setColor(getResources().getColor(R.color.bg_color_4294EA));
                canvas.drawCircle(hourModel.x, hourModel.y, dotRadius, circlePaint);
            } else if (hourModel.line_show_style.equals(FULL_TIDE_STYLE)) {
                isNeedDraw = true;
                circlePaint.setColor(Color.parseColor("#FEDD43"));
                canvas.drawCircle(hourModel.x, hourModel.y, dotRadius, circlePaint);
            }
            if (isNeedDraw) {
                String time = hourModel.line_show_time;
                // Time text is centred horizontally on the dot with its baseline 17dp below it.
                int y = (int) (hourModel.y + DimensionUtils.dpToPxInt(17));
                float textWidth = timeTextPaint.measureText(time);
                canvas.drawText(time, (int) (hourModel.x - textWidth / 2), y, timeTextPaint);
            }
        }
    }

    /**
     * 绘制横坐标文字
     */
    public final void drawXLabel(Canvas canvas, String text, int index) {
        /** 底部横坐标文字 **/
        valueTextPaint.setColor(getResources().getColor(R.color.bg_color_ffffff));
        valueTextPaint.setTextSize(DimensionUtils.dpToPxInt(13));
        float textXWidth = valueTextPaint.measureText(text);
        // Label is centred on major tick index, so TIME_LABELS[i] lines up with the tick drawn by
        // drawAxis for the same i.
        int xMarginLeft = (int) (horizontalPadding + tickSpacing * index - textXWidth / 2);
        canvas.drawText(text, xMarginLeft, viewHeight - bottomMargin + DimensionUtils.dpToPxInt(20), valueTextPaint);
    }

    /**
     * 绘制气泡文字背景
     */
    public final void drawBubble(Canvas canvas) {
        if (!TextUtils.isEmpty(currentText)) {
            String[] text = currentText.split("\\n");

            // Bubble needs at least two non-empty lines; only the first two are drawn.
            if (text != null && text.length >= 2 && !TextUtils.isEmpty(text[0]) && !TextUtils.isEmpty(text[1])) {
                float topWidth = bubbleTextPaint.measureText(text[0]);
                float bottomWidth = bubbleTextPaint.measureText(text[1]);

                // Width fits the wider line plus bubblePaddingX; height is fixed at 52dp and the
                // bubble's bottom sits bubbleOffset above the selected point, centred on it
                // horizontally.
                float bubbleWidth = Math.max(topWidth, bottomWidth) + bubblePaddingX;
                float bubbleHeight = DimensionUtils.dpToPxInt(52);

                int bubbleLeft = (int) (selectedX - bubbleWidth / 2);
                int bubbleRight = (int) (selectedX + bubbleWidth / 2);

                int bubbleBottom = (int) (selectedY - bubbleOffset);
                int bubbleTop = (int) (selectedY - bubbleHeight - bubbleOffset);

                // 先设置 Drawable 的显示区域
                bubbleDrawable.setBounds(bubbleLeft, bubbleTop, bubbleRight, bubbleBottom);
                bubbleDrawable.draw(canvas);

                //绘制上排文字
                int topTextX = (int) (selectedX - topWidth / 2);
                int topTextY = bubbleTop + DimensionUtils.dpToPxInt(20);
                canvas.drawText(text[0], topTextX, topTextY, bubbleTextPaint);
                //绘制下排文字，与上排文字左对齐
                int bottomTextX = (int) (selectedX - topWidth / 2);
                int bottomTextY = bubbleBottom - DimensionUtils.dpToPxInt(13);
                canvas.drawText(text[1], bottomTextX, bottomTextY, bubbleTextPaint);
            }
        }
    }

    /**
     * Runs from the constructor, so every paint, the path and the bubble drawable exist before the
     * first measure or draw.
     */
    public final void initPaints() {
        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        valueTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 走势线画笔
        curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        curvePaint.setColor(getResources().getColor(R.color.bg_color_EEEEEE));
        curvePaint.setStrokeWidth(DimensionUtils.dpToPxInt(1));
        curvePaint.setStyle(Paint.Style.STROKE);
        // 游标虚线
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(getResources().getColor(R.color.bg_color_EEEEEE));
        dashPaint.setStrokeWidth(DimensionUtils.dpToPxInt(.5f));
        //设置绘制虚线
        dashPaint.setStyle(Paint.Style.STROKE);
        // Dashes of 10 px with 5 px gaps.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
        //游标圆点
        cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cursorPaint.setColor(0XFFF5F5F5);
        cursorPaint.setStrokeWidth(DimensionUtils.dpToPxInt(1));
        //气泡文字
        bubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubbleTextPaint.setTextSize(DimensionUtils.dpToPxInt(11));
        bubbleTextPaint.setColor(getResources().getColor(R.color.bg_color_4294EA));

        // Bubble background is tinted white regardless of the drawable's own colours.
        bubbleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.tide_bubble_bg);
        DrawableCompat.setTint(bubbleDrawable, Color.WHITE);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        linePath = new Path();
        timeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        timeTextPaint.setColor(getResources().getColor(R.color.bg_color_ffffff));
        timeTextPaint.setTextSize(DimensionUtils.dpToPxInt(12));
    }

    public final void calculatePositions() {
        // Example: viewWidth - 2*padding = 960 gives tickSpacing 240, placing ticks at padding +
        // 0, 240, 480, 720, 960.
        tickSpacing = (viewWidth - horizontalPadding * 2) / (tickCount - 1);
        if (hourModels != null && !hourModels.isEmpty()) {
            CommonHourModel closestModel = null;
            int size = hourModels.size();
            // Spacing divides the plot width by the point count, not count-1: with 960 px and 24
            // points it is 40, so x runs from padding to padding + 920.
            pointSpacing = (float) (viewWidth - horizontalPadding * 2) * 1 / size;
            // Example: 200 px of usable height and a range 0..400 give yScale 0.5; a value of 100
            // then lands at topMargin + 0.5 * 300 = topMargin + 150.
            yScale = (float) (viewHeight - topMargin - chartHeight) * 1 / (maxYValue - minYValue);
            for (int i = 0; i < size; i++) {
                CommonHourModel model = hourModels.get(i);
                // line_drawing_val must parse as an integer, otherwise Integer.parseInt throws;
                // the parsed value is cached on the model.
                int drawing_val = Integer.parseInt(model.line_drawing_val);
                model.drawing_val = drawing_val;
                model.x = horizontalPadding + pointSpacing * i;
                model.y = topMargin + yScale * (maxYValue - drawing_val);
                String time = model.line_show_time;
                if (!TextUtils.isEmpty(time)) {
                    // line_show_time is read as "HH:mm"; only points with a time can become
                    // currentModel.
                    int hour = Integer.parseInt(time.split(":")[0]);
                    int minute = Integer.parseInt(time.split(":")[1]);
                    // 选出与当前时间最接近的点
                    if (getHour() == hour) {
                        if (closestModel == null) {
                            model.minute = minute;
                            closestModel = model;
                            currentModel = model;
                        } else {
                            if (Math.abs(getMinute() - closestModel.minute) < Math.abs(getMinute() - minute)) {
                                currentModel = closestModel;
                            } else {
                                currentModel = model;
                            }
                        }
                    }
                }
            }
            String glideText;
            // currentModel is not cleared here, so it keeps any earlier value; when it is still
            // null the first point's text is used.
            if (currentModel == null) {
                glideText = hourModels.get(0).line_glide_text;
            } else {
                glideText = currentModel.line_glide_text;
            }
            // While the user is dragging, recomputing positions does not override the text the
            // drag produced.
            if (!followFinger) {
                if (!TextUtils.isEmpty(glideText)) {
                    String[] lines = glideText.split("\\n");
                    if (tideChangeListener != null) {
                        tideChangeListener.onTideTextChanged(lines);
                    }
                }
            }
            buildCurve();
        }
    }

    /**
     * 构建走势线
     */
    public final void buildCurve() {
        // Starts a new path each time, so rebuilding on every measure does not append to an old
        // curve.
        curvePath = new Path();
        float prevX = Float.NaN;
        float prevY = Float.NaN;
        float pre2X = Float.NaN;
        float pre2Y = Float.NaN;
        float currentX = Float.NaN;
        float currentY = Float.NaN;
        float nextX;
        float nextY;
        int size = hourModels.size();
        for (int i = 0; i < size; i++) {
            // The NaN checks only fill values on the first pass; afterwards the prev/current/next
            // window is shifted at the bottom of the loop.
            if (Float.isNaN(currentX)) {
                currentX = hourModels.get(i).x;
                currentY = hourModels.get(i).y;
            }
            if (Float.isNaN(prevX)) {
                if (i > 0) {
                    prevX = hourModels.get(i - 1).x;
                    prevY = hourModels.get(i - 1).y;
                } else {
                    prevX = currentX;
                    prevY = currentY;
                }
            }
            if (Float.isNaN(pre2X)) {
                if (i > 1) {
                    pre2X = hourModels.get(i - 2).x;
                    pre2Y = hourModels.get(i - 2).y;
                } else {
                    pre2X = prevX;
                    pre2Y = prevY;
                }
            }
            // At the last point there is no successor, so the point itself stands in for next.
            if (i < size - 1) {
                nextX = hourModels.get(i + 1).x;
                nextY = hourModels.get(i + 1).y;
            } else {
                nextX = currentX;
                nextY = currentY;
            }
            if (i == 0) {
                curvePath.moveTo(currentX, currentY);
            } else {
                // 三次贝塞尔曲线：取相邻两点和前一点计算控制点
                float controlX1 = prevX + (currentX - pre2X) * 0.2f;
                float controlY1 = prevY + (currentY - pre2Y) * 0.2f;
                float controlX2 = currentX - (nextX - prevX) * 0.2f;
                float controlY2 = currentY - (nextY - prevY) * 0.2f;
                curvePath.cubicTo(controlX1, controlY1, controlX2, controlY2, currentX, currentY);
            }
            PathMeasure segmentMeasure = new PathMeasure(curvePath, false);

            // distance is the cumulative curve length from the first point up to point i.
            float length = segmentMeasure.getLength();
            hourModels.get(i).distance = length;
            pre2X = prevX;
            pre2Y = prevY;
            prevX = currentX;
            prevY = currentY;
            currentX = nextX;
            currentY = nextY;
        }
        curveMeasure = new PathMeasure(curvePath, false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without points there is no curve, and nothing else is drawn either.
        if (hourModels == null || (hourModels != null && hourModels.size() <= 0)) {
            return;
        }
        Path linePath = new Path();
        // A zero-length relative line gives the destination path an operation before the segment
        // is appended to it.
        linePath.rLineTo(0, 0);
        float length = curveMeasure.getLength();
        // getSegment returns false when the length is zero, as with a single point, and then no
        // curve is stroked.
        boolean hasSegment = curveMeasure.getSegment(0, length, linePath, true);
        if (hasSegment) {
            canvas.drawPath(linePath, curvePaint);
        }
        //        绘制每个小时的点
        for (int i = 0; i < hourModels.size(); i++) {
            CommonHourModel model = hourModels.get(i);
            drawModelPoint(canvas, model);
        }
        //        绘制辅助线
        if (followFinger) {
            //        绘制竖线游标
            drawCursor(canvas);
            //        绘制提示气泡
            drawBubble(canvas);
        } else {
            // Outside a drag, the selection is reset to currentModel on every frame; with no
            // currentModel, neither crosshair nor bubble is drawn.
            if (currentModel != null) {
                selectedX = currentModel.x;
                selectedY = currentModel.y;
                currentText = currentModel.line_glide_text;
                //        绘制竖线游标
                drawCursor(canvas);
                //        绘制提示气泡
                drawBubble(canvas);
            }
        }

        circlePaint.setColor(getResources().getColor(R.color.bg_color_ffffff));
        // Dot marking the selected point, drawn with cursorPaint after the curve and model dots so
        // it sits on top.
        canvas.drawCircle(selectedX, selectedY, dotRadius, cursorPaint);
        //        绘制坐标轴
        drawAxis(canvas);

        //        绘制底部横坐标时间
        for (int i = 0; i < TIME_LABELS.length; i++) {
            drawXLabel(canvas, TIME_LABELS[i], i);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Positions depend on the measured size, so they are recomputed here; a zero size skips
        // the work, because the axis and point spacing would come out wrong.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // 初始化绘制参数
        calculatePositions();
    }

    public float downX, downY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is compared without masking, so only the plain DOWN and MOVE codes match;
        // every other action goes to default.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture from the parent at once and switches to finger-driven
                // selection; followFinger stays true after the finger lifts.
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = event.getX();
                downY = event.getY();
                followFinger = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Offsets are measured from the down point, not from the previous move.
                float dX = downX - event.getX();
                float dY = downY - event.getY();
                // A mostly vertical drag (over 60 px vertically, under 20 px horizontally) hands
                // events back to the parent so it can scroll.
                if (Math.abs(dY) > 60 && Math.abs(dX) < 20) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (Math.abs(dX) > Math.abs(dY)) {
                    //横向滑动时移动游标
                    moveSelection(event.getX());
                }
                break;
            default:
                // On up, cancel or anything else the parent may intercept again.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Always consuming the event keeps MOVE events coming after DOWN.
        return true;
    }

    public void setData(CommonDayModel commonDayModel) {
        if (commonDayModel == null) {
            return;
        }
        List<CommonHourModel> data = commonDayModel.getxVals();
        // A null or empty list returns without touching the current data.
        if (data == null || data != null && data.isEmpty()) {
            return;
        }
        // Bounds are only replaced when given, otherwise the previous range stays.
        if (!TextUtils.isEmpty(commonDayModel.getLine_max_y_val()))
            maxYValue = Integer.parseInt(commonDayModel.getLine_max_y_val());
        if (!TextUtils.isEmpty(commonDayModel.getLine_min_y_val()))
            minYValue = Integer.parseInt(commonDayModel.getLine_min_y_val());
        // New data returns the selection to the point nearest the current time.
        followFinger = false;
        hourModels.clear();
        // The list holds the caller's model objects, and calculatePositions writes x, y,
        // drawing_val, distance and minute into them.
        hourModels.addAll(commonDayModel.getxVals());
        calculatePositions();
        invalidate();
    }

    /**
     * 设置回调
     *
     * @param listener 潮汐文字改变时的回调
     */
    public void setOnTideChangeCallBack(TideChangeListener listener) {
        this.tideChangeListener = listener;
    }

    /**
     * 潮汐文字改变回调
     */
    public interface TideChangeListener {
        /**
         * Receives line_glide_text split on newlines, from calculatePositions when not dragging
         * and from moveSelection during a drag.
         */
        void onTideTextChanged(String[] lines);
    }
}
