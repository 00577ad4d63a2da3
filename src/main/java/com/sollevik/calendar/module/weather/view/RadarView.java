/*
 * Draws a radar chart of scored items: a set of concentric polygon grids with spokes, a
 * translucent filled polygon of the scores with a dot at each vertex, a label beside each axis,
 * and optional large text in the middle. setRadarData copies the items and allocates the point
 * arrays, then updateLayout derives the center, radius and angle step and computePoints fills
 * gridPoints, dataPoints and outerPoints. onMeasure repeats that layout pass, and onDraw only
 * reads the cached points, so data must be set before anything is drawn.
 */
package com.sollevik.calendar.module.weather.view;

import ui.view.DimensionUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import weather.dto.RadarItem;

public class RadarView extends View {

    public static String[] scoreLabels = {"温度评分","天气评分","风向评分","气压评分","风速评分"};
    /**
     * Adding 0.5f before the int cast rounds to nearest for positive input, e.g. 0.5dp at density
     * 3 gives 1.5 + 0.5 = 2px.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
    public Paint gridPaint;
    public Paint dataFillPaint;
    public Paint labelPaint;
    public Paint centerTextPaint;
    public Paint pointPaint;

    public List<RadarItem> items;
    /**
     * Fraction of half the shorter side used as the outer radius.
     */
    public float scale = 0.7f; //雷达图大小
    public Point center;
    public int itemCount; //雷达图块数
    public int radius; //半径
    public int gridLevels = 5; //网格层级
    /**
     * Radians between neighbouring axes, 2π / itemCount, set in updateLayout.
     */
    public double angleStep;//网格角度

    public Path path;
    public int[] gradientColors;
    public LinearGradient gradient;
    public float[] gradientPositions;

    public int maxValue = 100;

    public String centerText;

    /**
     * 一维：对应圈数
     * 二维：对应每圈拐点数量，是上面按 angleStep 分割的每份
     */
    public Point[][] gridPoints;

    //所有数据拐点
    public Point[] dataPoints;
    //所有item在外圈上的坐标
    public Point[] outerPoints;

    public RadarView( Context context) {
        this(context, null);
    }

    public RadarView( Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RadarView( Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        items = new ArrayList<>();
        path = new Path();
        gridPaint = new Paint();
        gridPaint.setColor(Color.WHITE);
        gridPaint.setAntiAlias(true);
        gridPaint.setAlpha(127);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(dpToPx(0.5f));
        gradientColors = new int[]{
                Color.parseColor("#73f0b4"), Color.parseColor("#81fff2")
        };
        gradientPositions = new float[]{0.2f, 0.6f};
        gradient = new LinearGradient(getLeft(), getTop(), getRight(), getBottom(),
                gradientColors, gradientPositions, Shader.TileMode.CLAMP);
        dataFillPaint = new Paint();
        dataFillPaint.setStyle(Paint.Style.FILL);
        dataFillPaint.setColor(Color.WHITE);
        dataFillPaint.setAlpha(178);
        dataFillPaint.setAntiAlias(true);
        //文字
        labelPaint = new Paint();
        labelPaint.setColor(Color.WHITE);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(spToPx(12));
        centerTextPaint = new Paint();
        centerTextPaint.setColor(0xFF0B2545);
        centerTextPaint.setAntiAlias(true);
        centerTextPaint.setTextSize(spToPx(45));
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.FILL); // 设置点为实心填充
    }

    public final void updateLayout() {
        if (items != null && items.size() > 0) {
            // Uses the last measured size, so a call from setRadarData after the view has been
            // measured still lays out correctly. Before the first measure the size is 0 and every
            // point collapses to the center until onMeasure runs.
            center = new Point(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
            // The halving is integer division before scaling, e.g. a 500x400 view gives 200 * 0.7
            // = 140.
            radius = (int) (Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2 * scale);
            angleStep = 2 * Math.PI / itemCount;        // 相邻数据项之间的角度
            computePoints();
        }
    }

    /**
     * 计算网格、数据及外圈的坐标,在update的时候初始化
     */
    public final void computePoints() {
        // gridPoints, dataPoints and outerPoints must already be allocated by setRadarData, which
        // happens whenever items is non-empty.
        int levels = gridPoints.length; //拐点层数
        for (int i = 0; i < levels; i++) {
            int points = gridPoints[i].length;//拐点数，数据项总长度
            for (int j = 0; j < points; j++) {
                //单层半径
                float r = radius / gridLevels * (i + 1);
                //角度（两点之间）
                double angle = j * angleStep + Math.PI;
                //计算XY
                int x = (int) (r * Math.sin(-angle) + center.x);
                // sin(-(θ+π)) = sin θ and cos(-(θ+π)) = -cos θ, so this is (cx + r·sinθ, cy −
                // r·cosθ): axis 0 points straight up and later axes go clockwise. For j = 0 the
                // point is (cx, cy − r).
                int y = (int) (r * Math.cos(-angle) + center.y);
                gridPoints[i][j] = new Point(x, y);
            }
        }
        //===============================RadarData================================
        for (int i = 0, count = dataPoints.length; i < count; i++) {
            RadarItem item = items.get(i);
            //控制数据所占半径长度
            if (item.getScore() > maxValue) {
                // Clamps in place on the caller's RadarItem, so a score of 120 is stored back as
                // 100 and sits on the outer ring.
                item.setScore(maxValue);
            }
            //数据值占总分比例
            float r = radius * (item.getScore() * 1f / maxValue);
            //角度（两角之间）
            double angle = i * angleStep + Math.PI;
            //计算数据X Y
            int x = (int) (r * Math.sin(-angle) + center.x);
            int y = (int) (r * Math.cos(-angle) + center.y);
            dataPoints[i] = new Point(x, y);
            //在外圆上的坐标
            int outX = (int) (radius * Math.sin(-angle) + center.x);
            int outY = (int) (radius * Math.cos(-angle) + center.y);
            outerPoints[i] = new Point(outX, outY);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputes every cached point for the new size after each measure pass.
        updateLayout();
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //无数据时不绘制
        if (items == null || items.size() <= 0) {
            // Also keeps the draw methods away from point arrays that were never allocated.
            return;
        }
        drawGrid(canvas);
        drawDataPolygon(canvas);
        drawLabels(canvas);
        //绘制圆心文字
        if (!TextUtils.isEmpty(centerText)) {
            drawCenterText(canvas);
        }
    }

    /**
     * 绘制雷达网格线
     */
    public final void drawGrid(Canvas canvas) {
        int levels = gridPoints.length;
        if (levels <= 0)
            return;
        //绘制每一圈网格线
        for (int i = 0; i < levels; i++) {
            // The shared path is reset before each shape so earlier outlines are not redrawn.
            path.reset();
            int length = gridPoints[i].length;
            for (int j = 0; j < length; j++) {
                if (j == 0) {
                    path.moveTo(gridPoints[i][j].x, gridPoints[i][j].y);
                } else {
                    path.lineTo(gridPoints[i][j].x, gridPoints[i][j].y);
                }
            }
            path.close();
            canvas.drawPath(path, gridPaint);
        }
        // Each spoke runs from the center through that axis's point on every ring, ending on the
        // outermost ring.
        int pointsCount = gridPoints[0].length;
        for (int position = 0; position < pointsCount; position++) {
            path.reset();
            path.moveTo(center.x, center.y);
            for (int level = 0, count = gridPoints.length; level < count; level++) {
                path.lineTo(gridPoints[level][position].x, gridPoints[level][position].y);
            }
            canvas.drawPath(path, gridPaint);

        }
    }

    public final void drawDataPolygon(Canvas canvas) {
        path.reset();
        int count = dataPoints.length;
        // Dot radius is half of 4dp.
        int circleRadius = DimensionUtils.dpToPxInt(4f) / 2; // 圆点半径
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                path.moveTo(dataPoints[i].x, dataPoints[i].y);
            } else {
                path.lineTo(dataPoints[i].x, dataPoints[i].y);
            }
            // 画每个点的实心圆
            canvas.drawCircle(dataPoints[i].x, dataPoints[i].y, circleRadius, pointPaint);
        }
        path.close();
        canvas.drawPath(path, dataFillPaint);
    }

    /**
     * 绘制label
     */
    public final void drawLabels(Canvas canvas) {
        for (int i = 0, size = items.size(); i < size; i++) {

            String label = items.get(i).label;
            // Labels sit 12px beyond the outer ring, using the same clockwise-from-top angle as
            // computePoints.
            float labelX = (float) (center.x + (radius + 12) * Math.sin(angleStep * i));
            float labelY = (float) (center.y - (radius + 12) * Math.cos(angleStep * i));
            // With 5 items the step is 72°: item 0 is at 0° (top), 1 at 72° (upper right), 2 at
            // 144° (lower right), 3 at 216° (lower left) and 4 at 288° (upper left).
            double angle = angleStep * i;

            // 根据角度判断文字位置
            if (angle == 0) { // 正上方
                labelPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label, labelX, labelY-18, labelPaint);
                // labelPaint is shared by every label, so the alignment is reset before later
                // labels are drawn.
                labelPaint.setTextAlign(Paint.Align.LEFT); // 恢复默认对齐
            } else if (angle > 0 && angle < Math.PI / 2) { // 右上
                canvas.drawText(label, labelX + 18, labelY + 10, labelPaint);
            } else if (angle >= Math.PI / 2 && angle < Math.PI) { // 右下
                Rect bounds = new Rect();
                labelPaint.getTextBounds(label, 0, label.length(), bounds);
                float textHeight = bounds.bottom - bounds.top;
                // Lower-half labels drop below the anchor by their own text height plus 18px. Here
                // they shift left by 40% of their width, and by 60% on the lower left, pulling
                // them toward the vertical axis.
                canvas.drawText(label, labelX - labelPaint.measureText(label)*0.4f , labelY + textHeight + 18, labelPaint);
            } else if (angle >= Math.PI && angle < 3 * Math.PI / 2) { // 左下
                Rect bounds = new Rect();
                labelPaint.getTextBounds(label, 0, label.length(), bounds);
                float textHeight = bounds.bottom - bounds.top;
                canvas.drawText(label, labelX - labelPaint.measureText(label)*0.6f, labelY + textHeight + 18, labelPaint);
            } else if (angle >= 3 * Math.PI / 2 && angle < 2 * Math.PI) { // 左上
                // Left-side labels are right-aligned by subtracting their full width plus an 18px
                // gap.
                canvas.drawText(label, labelX - labelPaint.measureText(label) - 18, labelY + 10, labelPaint);
            }
        }
    }
    /**
     * 绘制中心文字
     */
    public final void drawCenterText(Canvas canvas) {
        Rect bounds = new Rect();
        centerTextPaint.getTextBounds(centerText, 0, centerText.length(), bounds);
        float textWidth = centerTextPaint.measureText(centerText);
        float textHeight = bounds.bottom - bounds.top;
        // Centres horizontally by the measured width and vertically by putting the baseline half
        // the glyph-bounds height below the center.
        canvas.drawText(centerText, center.x - textWidth / 2, center.y + textHeight / 2, centerTextPaint);
    }

    /**
     * 更新评分数据
     */
    public void setRadarData(List<RadarItem> items) {
        // Null or empty input is ignored and the previous data stays on screen.
        if(items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);
            itemCount = this.items.size();
            // The arrays are sized to the new item count, and computePoints fills them by index
            // from items, so the two must change together.
            gridPoints = new Point[gridLevels][itemCount];
            dataPoints = new Point[itemCount];
            outerPoints = new Point[itemCount];
            updateLayout(); //更新布局
            // Redraws from the new cached points without requesting a new measure.
            invalidate();
        }
    }

    public void setCenterText(String text) {
        // Null or empty text keeps the previous value. There is no invalidate here, so the new
        // text appears on the next draw.
        if (!TextUtils.isEmpty(text))
            this.centerText = text;
    }
}
