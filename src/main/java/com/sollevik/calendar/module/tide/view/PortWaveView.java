/*
 * Draws a day's entries as a polyline between a top and bottom margin, with a five-label time axis
 * beneath, and lets the user drag sideways to pick a point. setData stores the value range and the
 * entry list and calls computeLayout, which writes each entry's pixel x and y onto the model
 * objects; onMeasure repeats that once the size is known, and onDraw only reads those positions.
 * The selected point lives in selectedX, selectedY and selectedText: onDraw copies them from
 * currentModel, the entry nearest the device clock, until the first touch, after which
 * selectNearestX sets them. computeLayout (before any touch) and selectNearestX pass the
 * newline-split lines of the chosen text to the registered OnDataChangeCallBack.
 */
package com.sollevik.calendar.module.tide.view;

import ui.view.DimensionUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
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
 * PortWaveView
 * 潮汐波动曲线
 */
public class PortWaveView extends View {
    public static final String TAG = "PortWaveView";
    /**
     * Axis labels, one per tick; their count matches labelCount, so label i lands on the tick at
     * leftPadding + i * tickSpacing.
     */
    public static final String[] TIME_LABELS = {"00:00", "06:00", "12:00", "18:00", "24:00"};
    public Paint tickPaint;
    public Paint labelPaint;
    public Paint curvePaint;
    public Paint dashPaint;
    public Paint dotPaint;
    public Paint textPaint;
    public Paint fillPaint;
    public Path curvePath;
    public Path guidePath;
    // 当前试图的宽高
    public int viewWidth;
    public int viewHeight;
    // 左右两侧留白
    public int leftPadding = DimensionUtils.dpToPxInt(25.5f);
    // view底线距离父view高度[时间格子view的高度]
    public int bottomOffset = DimensionUtils.dpToPxInt(37.5f);
    // 格子边线宽度
    public int strokeWidth = DimensionUtils.dpToPxInt(1.5f);
    // 一共5个刻度
    public int labelCount = 5;
    // 刻度间距
    public int tickSpacing = 0;
    public int dotRadius;
    // 获取数据
    public List<CommonHourModel> hourModels = new ArrayList<>();
    // 水位线-数据曲线上下留白
    public int topPadding = DimensionUtils.dpToPxInt(100f);
    public int bottomPadding = DimensionUtils.dpToPxInt(120f);
    /**
     * Set by the first ACTION_DOWN and cleared only by setData; while true, onDraw and
     * computeLayout stop following currentModel and the selection comes from touch alone.
     */
    public boolean touched = false;
    /**
     * Entry whose time falls in the device's current hour, chosen in computeLayout; onDraw uses it
     * as the selection before any touch.
     */
    public CommonHourModel currentModel = null;
    /**
     * Glide text of the selected entry; drawBubble needs at least four non-empty lines separated
     * by newlines.
     */
    public String selectedText = "";
    public float selectedX;
    public float selectedY;
    /**
     * Position of the last ACTION_DOWN, the origin for the drag deltas in onTouchEvent.
     */
    public float downX;
    public float downY;
    public float bubbleGap;
    public int bubblePaddingX;
    public Drawable bubbleDrawable;
    /**
     * An entry equal to maxValue maps to y = topPadding and one equal to minValue to y =
     * viewHeight - bottomPadding.
     */
    public float maxValue;    // 最大值
    public float minValue;  // 最小值
    /**
     * Drawable width divided by the entry count, so the last entry sits one step short of the
     * right margin.
     */
    public float stepWidth;
    /**
     * Pixels per unit of value; zero for an empty range, which puts every entry at y = topPadding.
     */
    public float valueScale;

    public PortWaveView(Context context) {
        this(context, null);
    }

    public PortWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Pixel sizes are set before initPaints, which configures the paints, the bubble drawable and
     * the two reusable paths.
     */
    public PortWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bubbleGap = DimensionUtils.dpToPxInt(10f);
        bubblePaddingX = DimensionUtils.dpToPxInt(20f);
        dotRadius = DimensionUtils.dpToPxInt(4f);
        initPaints();
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        curvePaint.setColor(getResources().getColor(R.color.bg_color_EEEEEE));
        curvePaint.setStrokeWidth(DimensionUtils.dpToPxInt(1f));
        curvePaint.setStyle(Paint.Style.STROKE);

        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(getResources().getColor(R.color.bg_color_EEEEEE));
        dashPaint.setStrokeWidth(DimensionUtils.dpToPxInt(0.5f));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(0xFFF5F5F5);
        dotPaint.setStrokeWidth(DimensionUtils.dpToPxInt(1f));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DimensionUtils.dpToPxInt(11f));
        textPaint.setColor(getResources().getColor(R.color.bg_color_4294EA));

        // Tinted white once here; drawBubble reuses it with new bounds on each frame.
        bubbleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.tide_bubble_bg);
        DrawableCompat.setTint(bubbleDrawable, Color.WHITE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        // Both paths are reused across frames and reset before each rebuild in onDraw and
        // drawCrosshair.
        curvePath = new Path();
        guidePath = new Path();
    }

    /**
     * 计算分格的宽度，以及曲线的各点坐标
     */
    public final void computeLayout() {
        // Computed before the empty check; e.g. viewWidth 1000 px and leftPadding 50 px give (1000
        // - 100) / 4 = 225 px between ticks.
        tickSpacing = (viewWidth - leftPadding * 2) / (labelCount - 1);
        if (hourModels == null || hourModels.isEmpty()) {
            return;
        }
        int size = hourModels.size();
        // With 24 entries over the same 900 px, each step is 37.5 px.
        stepWidth = (viewWidth - leftPadding * 2) * 1f / size;
        // Guards the division when max is not above min.
        if (maxValue - minValue > 0) {
            // E.g. a height of 1000 px with margins of 300 px and 360 px leaves 340 px; a range of
            // 0 to 4 gives 85 px per unit, so a value of 1 lands at y = 300 + 85 * 3 = 555.
            valueScale = (viewHeight - topPadding - bottomPadding) * 1f / (maxValue - minValue);
        } else {
            valueScale = 0;
        }
        CommonHourModel preModel = null;
        for (int i = 0; i < size; i++) {
            CommonHourModel model = hourModels.get(i);
            // Float.parseFloat throws on null or non-numeric text; the parsed value is cached on
            // the model as drawing_val.
            float val = Float.parseFloat(model.line_drawing_val);
            model.drawing_val = val;
            model.x = leftPadding + stepWidth * i;
            model.y = topPadding + valueScale * (maxValue - val);
            String hourStr = model.line_show_time;
            // line_show_time is read as hour:minute; "06:30" gives hour 6 and minute 30. Entries
            // without a time are still positioned but never become currentModel.
            if (!TextUtils.isEmpty(hourStr)) {
                int hour = Integer.parseInt(hourStr.split(":")[0]);
                int minute = Integer.parseInt(hourStr.split(":")[1]);
                // Only entries in the device's current hour compete. The first match becomes
                // currentModel and is kept as preModel with its minute; each later match replaces
                // currentModel unless preModel's minute is strictly closer to the current minute,
                // in which case preModel is restored. Ties go to the later entry.
                if (getHour() == hour) {
                    if (preModel == null) {
                        model.minute = minute;
                        preModel = model;
                        currentModel = model;
                    } else {
                        if (Math.abs(getMinute() - preModel.minute) < Math.abs(getMinute() - minute)) {
                            currentModel = preModel;
                        } else {
                            currentModel = model;
                        }
                    }
                }
            }
        }
        String bubbleStr;
        // With no currentModel, the first entry's text is reported instead.
        if (currentModel == null) {
            bubbleStr = hourModels.get(0).line_glide_text;
        } else {
            bubbleStr = currentModel.line_glide_text;
        }
        // Reports only before any touch, so a re-layout from onMeasure does not replace the lines
        // of a point the user picked.
        if (!touched && !TextUtils.isEmpty(bubbleStr)) {
            String[] bubbleLines = bubbleStr.split("\\n");
            if (callback != null) {
                callback.onLinesChanged(bubbleLines);
            }
        }
    }

    private int getHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    private int getMinute() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MINUTE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn, not even the axis, until setData has supplied entries.
        if (hourModels != null && hourModels.size() > 0) { // 画曲线
            curvePath.reset();
            for (int i = 0; i < hourModels.size(); i++) {
                CommonHourModel model = hourModels.get(i);
                if (i == 0) {
                    curvePath.moveTo(model.x, model.y);
                } else {
                    curvePath.lineTo(model.x, model.y);
                }
                canvas.drawPath(curvePath, curvePaint);
            }
            // After a touch the selection fields already hold the picked point; before one they
            // are copied from currentModel on each frame.
            if (touched) {
                drawCrosshair(canvas);
                drawBubble(canvas);
            } else {
                if (currentModel != null) {
                    selectedX = currentModel.x;
                    selectedY = currentModel.y;
                    selectedText = currentModel.line_glide_text;
                    drawCrosshair(canvas);
                    drawBubble(canvas);
                }
            }
            fillPaint.setColor(getResources().getColor(R.color.bg_color_ffffff));
            canvas.drawCircle(selectedX, selectedY, dotRadius, dotPaint);
            // 画格子
            drawGrid(canvas);
            // One label per tick; drawTimeLabel centres each on its tick.
            for (int i = 0; i < TIME_LABELS.length; i++) {
                drawTimeLabel(canvas, TIME_LABELS[i], i);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // computeLayout reruns here because positions depend on the measured size; a setData call
        // before the first measure lays entries out against a zero width, and this pass recomputes
        // them.
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
        if (viewWidth > 0 && viewHeight > 0) {
            computeLayout();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Blocks parent interception at once so a sideways drag stays with this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = event.getX();
                downY = event.getY();
                touched = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = downX - event.getX();
                float deltaY = downY - event.getY();
                // 竖直方向滑动
                if (Math.abs(deltaY) > 60 && Math.abs(deltaX) < 20) {
                    // 允许父ViewGroup拦截事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // 禁止父ViewGroup拦截事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The selection follows the finger only while the drag is more horizontal than
                // vertical.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    selectNearestX(event.getX());
                }
                break;
            // UP, CANCEL and other actions release the parent again; returning true for every
            // event keeps the rest of the gesture coming here.
            default:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }

    public final void selectNearestX(float x) {
        if (hourModels == null || hourModels.size() == 0) {
            return;
        }
        // Moves within 10 px of the current selection are ignored, skipping both the callback and
        // the redraw.
        if (Math.abs(x - selectedX) > 10) {
            // Touches in the left or right margin snap to the first or last entry.
            if (x <= leftPadding) {
                selectedX = hourModels.get(0).x;
                selectedY = hourModels.get(0).y;
                selectedText = hourModels.get(0).line_glide_text;
            } else if (x >= viewWidth - leftPadding) {
                selectedX = hourModels.get(hourModels.size() - 1).x;
                selectedY = hourModels.get(hourModels.size() - 1).y;
                selectedText = hourModels.get(hourModels.size() - 1).line_glide_text;
            } else {
                // Finds the first entry at or right of x and picks the closer of it and its left
                // neighbour, ties going right. Index i - 1 stays valid because x is past
                // leftPadding, which is entry 0's x, so i is at least 1. E.g. entries at 50 and
                // 87.5 with x = 70: 20 is at least 17.5, so 87.5 wins.
                for (int i = 0; i < hourModels.size(); i++) {
                    if (x <= hourModels.get(i).x) {
                        if (x - hourModels.get(i - 1).x >= hourModels.get(i).x - x) {
                            selectedX = hourModels.get(i).x;
                            selectedY = hourModels.get(i).y;
                            selectedText = hourModels.get(i).line_glide_text;
                            break;
                        } else {
                            selectedX = hourModels.get(i - 1).x;
                            selectedY = hourModels.get(i - 1).y;
                            selectedText = hourModels.get(i - 1).line_glide_text;
                            break;
                        }
                    }
                }
            }
            // Listeners get the same newline-split lines that drawBubble shows.
            if (!TextUtils.isEmpty(selectedText)) {
                String[] bubbleLines = selectedText.split("\\n");
                if (callback != null) {
                    callback.onLinesChanged(bubbleLines);
                }
            }
            invalidate();
        }
    }

    /**
     * 画格子
     *
     * @param canvas
     */
    public final void drawGrid(Canvas canvas) {
        // Baseline at viewHeight - bottomOffset, starting half a dp left of the first tick.
        tickPaint.setStrokeWidth(strokeWidth);
        tickPaint.setColor(getResources().getColor(R.color.bg_color_EEEEEE));
        canvas.drawLine(leftPadding - DimensionUtils.dpToPxInt(0.5f), viewHeight - bottomOffset, viewWidth - leftPadding, viewHeight - bottomOffset, tickPaint);
        tickPaint.setStrokeWidth(DimensionUtils.dpToPxInt(1f));
        // Each of the labelCount ticks gets a 6dp mark and each gap a 4.5dp mark at its midpoint,
        // so five labels give nine marks.
        for (int i = 0; i < labelCount; i++) {
            int tickX = leftPadding + tickSpacing * i;
            // 除最后一个刻度外，再画半格处的短刻度
            if (i < labelCount - 1) {
                int midX = (int) (leftPadding + (i + 0.5f) * tickSpacing);
                canvas.drawLine(midX, viewHeight - bottomOffset, midX, viewHeight - bottomOffset + DimensionUtils.dpToPxInt(4.5f), tickPaint);
            }
            canvas.drawLine(tickX, viewHeight - bottomOffset, tickX, viewHeight - bottomOffset + DimensionUtils.dpToPxInt(6f), tickPaint);
        }
    }

    /**
     * 显示对应的时间 00:00 06:00 12:00 18:00 24:00
     *
     * @param canvas
     * @param text
     * @param index
     */
    public final void drawTimeLabel(Canvas canvas, String text, int index) {
        labelPaint.setColor(getResources().getColor(R.color.bg_color_ffffff));
        labelPaint.setTextSize(DimensionUtils.dpToPxInt(13f));// 设置手机字体大小
        // Centres the label on its tick: a 100 px label over a tick at 275 px starts at 225 px.
        float textWidth = labelPaint.measureText(text);
        // 计算出文字左边的X
        int x = (int) (leftPadding + index * tickSpacing - textWidth / 2);
        canvas.drawText(text, x, viewHeight - bottomOffset + DimensionUtils.dpToPxInt(20f), labelPaint);
    }

    /**
     * 划过定位泡泡
     *
     * @param canvas
     */
    public final void drawBubble(Canvas canvas) {
        // Without four non-empty lines no bubble is drawn.
        if (!TextUtils.isEmpty(selectedText)) {
            String[] bubbles = selectedText.split("\\n");
            if (bubbles == null || bubbles.length < 4 || TextUtils.isEmpty(bubbles[0])
                    || TextUtils.isEmpty(bubbles[1]) || TextUtils.isEmpty(bubbles[2])
                    || TextUtils.isEmpty(bubbles[3])) {
                return;
            }
            float firstW = textPaint.measureText(bubbles[0]);
            float secondW = textPaint.measureText(bubbles[1]);
            float thirdW = textPaint.measureText(bubbles[2]);
            float fourthW = textPaint.measureText(bubbles[3]);
            // Width follows the wider of the first two lines plus bubblePaddingX; height is a
            // fixed 87dp.
            float bubbleW = Math.max(firstW, secondW) + bubblePaddingX;
            float bubbleH = DimensionUtils.dpToPxInt(87f);
            float centerX = selectedX;
            float left = centerX - bubbleW / 2f;
            float right = centerX + bubbleW / 2f;
            // The box sits bubbleGap above the selected point, centred on its x.
            int top = (int) (selectedY - bubbleH - bubbleGap);
            int bottom = (int) (selectedY - bubbleGap);
            bubbleDrawable.setBounds((int) left, top, (int) right, bottom);
            bubbleDrawable.draw(canvas);
            // All four lines start at the first line's centring offset; three are placed from the
            // top and the last 13dp up from the bottom.
            canvas.drawText(bubbles[0], (int) (selectedX - firstW / 2), top + DimensionUtils.dpToPxInt(20f), textPaint);
            canvas.drawText(bubbles[1], (int) (selectedX - firstW / 2), top + DimensionUtils.dpToPxInt(38f), textPaint);
            canvas.drawText(bubbles[2], (int) (selectedX - firstW / 2), top + DimensionUtils.dpToPxInt(56f), textPaint);
            canvas.drawText(bubbles[3], (int) (selectedX - firstW / 2), bottom - DimensionUtils.dpToPxInt(13f), textPaint);
        }
    }

    /**
     * 画选中点的水平和竖直虚线
     *
     * @param canvas
     */
    public final void drawCrosshair(Canvas canvas) {
        // One path holds both guides: a horizontal line across the drawable width at the selected
        // y and a vertical line from the top to 20 px above the baseline.
        guidePath.reset();
        guidePath.moveTo(leftPadding, selectedY);
        guidePath.lineTo(viewWidth - leftPadding, selectedY);
        guidePath.moveTo(selectedX, 0);
        guidePath.lineTo(selectedX, viewHeight - bottomOffset - 20);
        canvas.drawPath(guidePath, dashPaint);
    }


    /**
     * Receives the selection text split on newlines whenever computeLayout or selectNearestX
     * reports it.
     */
    public interface OnDataChangeCallBack {
        void onLinesChanged(String[] linesText);
    }

    public OnDataChangeCallBack callback;


    /**
     * Null or empty entries leave the view unchanged. Empty max or min strings keep the previous
     * bound. The range is set before computeLayout because valueScale depends on it, and touched
     * is cleared so the clock-based selection returns.
     */
    public void setData(CommonDayModel dayModel) {
        if (dayModel == null || dayModel.getxVals() == null || dayModel.getxVals().isEmpty()) {
            return;
        }
        if (!TextUtils.isEmpty(dayModel.getLine_max_y_val())) {
            maxValue = Float.parseFloat(dayModel.getLine_max_y_val());
        }
        if (!TextUtils.isEmpty(dayModel.getLine_min_y_val())) {
            minValue = Float.parseFloat(dayModel.getLine_min_y_val());
        }
        touched = false;
        // The list is copied, but the model objects are shared, and computeLayout writes
        // drawing_val, x, y and minute into them.
        hourModels.clear();
        hourModels.addAll(dayModel.getxVals());
        computeLayout();
        invalidate();
    }

    public void setOnDataChangeCallBack(OnDataChangeCallBack callBack) {
        this.callback = callBack;
    }
}
