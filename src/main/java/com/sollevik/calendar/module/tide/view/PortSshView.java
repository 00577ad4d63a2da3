/*
 * Draws one day of points from a CommonDayModel as a line chart, with a time axis labelled 00:00
 * to 24:00 and a selected point shown by a dashed crosshair and a two-line bubble. setData copies
 * the points and the y range, then computeLayout turns each value into pixel coordinates and
 * preselects the point closest to the current clock time. onMeasure also calls computeLayout, and
 * onDraw renders the result. Horizontal drags go through onTouchEvent to selectNearestPoint, which
 * moves the selection. Both paths send the selected point's text, split on newlines, to the
 * OnDataChangeListener. The models in dataList carry the x and y that computeLayout writes, so
 * layout must run once both the data and the size are known.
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

public class PortSshView extends View {

  public static final String TAG = "PortSshView";

  /**
   * Receives the selected point's line_glide_text split into lines, so a host can show the same
   * text elsewhere.
   */
  public interface OnDataChangeListener {
    void onDataChanged(String[] data);
  }

  public int viewWidth;
  public int viewHeight;
  public Path linePath;
  public Path crosshairPath;
  public Paint gridPaint;
  public Paint labelPaint;
  public Paint lineStrokePaint;
  public Paint circlePaint;
  public Paint bubbleTextPaint;
  public Drawable bubbleDrawable;
  public Paint dotPaint;
  public Paint crosshairPaint;
  public float selectedX;
  public float selectedY;
  public float touchDownX;
  public float touchDownY;
  /**
   * Left and right margin of the plot; the first point and the first axis tick sit exactly at this
   * x.
   */
  public int horizontalPadding = DimensionUtils.dpToPxInt(25.5f);
  /**
   * Distance from the bottom edge of the view up to the time axis line.
   */
  public int bottomOffset = DimensionUtils.dpToPxInt(37.5f);
  public int gridStrokeWidth = DimensionUtils.dpToPxInt(1.5f);
  /**
   * Number of major axis ticks, which is one more than the number of gaps; it must match the
   * length of TIME_LABELS.
   */
  public int segmentCount = 5;
  public int stepWidth = 0;
  public List<CommonHourModel> dataList = new ArrayList<>();
  public float xStep = 0.f;
  public float yScale = 0.f;
  /**
   * Top and bottom margins of the plot; the maximum value maps to topPadding and the minimum to
   * viewHeight - bottomPadding.
   */
  public int topPadding = DimensionUtils.dpToPxInt(64);
  public int bottomPadding = DimensionUtils.dpToPxInt(120);
  public float minYValue;
  public float maxYValue;
  /**
   * Set to true on ACTION_DOWN and cleared only by setData, so the selection stays where the user
   * dragged it after the finger lifts.
   */
  public boolean userTouching = false;
  public CommonHourModel selectedModel = null;
  public String selectedText = "";
  public float bubbleGap = DimensionUtils.dpToPxInt(10);
  public int bubblePaddingX = DimensionUtils.dpToPxInt(20);
  public int pointRadius = DimensionUtils.dpToPxInt(4);
  public static final String[] TIME_LABELS = new String[] { "00:00", "06:00", "12:00", "18:00", "24:00" };

  public OnDataChangeListener dataChangeCallBack;

  public PortSshView(Context context) {
    this(context, null);
  }

  public PortSshView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public PortSshView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaints();
  }

  private int getHour() {
    Calendar calendar = Calendar.getInstance();
    return calendar.get(Calendar.HOUR_OF_DAY);
  }

  private int getMinute() {
    Calendar calendar = Calendar.getInstance();
    return calendar.get(Calendar.MINUTE);
  }

  /**
   * Ignores moves within 10 px of the current selection. Touches inside either margin snap to the
   * first or last point. Otherwise the method finds the first point at or right of the touch and
   * compares it with its left neighbour; ties go to the right. Example: points at 100 and 140 with
   * a touch at 120 give 20 >= 20, so 140 is chosen.
   */
  public final void selectNearestPoint(float touchX) {
    if (dataList != null && dataList.size() != 0) {
      float distanceX = Math.abs(touchX - selectedX);
      if (distanceX > 10) {
        if (touchX <= horizontalPadding) {
          selectedX = dataList.get(0).x;
          selectedY = dataList.get(0).y;
          selectedText = dataList.get(0).line_glide_text;
        } else if (touchX >= viewWidth - horizontalPadding) {
          selectedX = dataList.get(dataList.size() - 1).x;
          selectedY = dataList.get(dataList.size() - 1).y;
          selectedText = dataList.get(dataList.size() - 1).line_glide_text;
        } else {
          // After computeLayout the first point's x equals horizontalPadding, and touchX is
          // already past it, so the match never happens at i = 0 and i - 1 stays in range. A touch
          // right of the last point but left of the right margin matches nothing and keeps the
          // previous selection.
          for (int i = 0; i < dataList.size(); i++) {
            if (touchX <= dataList.get(i).x) {
              if (touchX - dataList.get(i - 1).x >= dataList.get(i).x - touchX) {
                selectedX = dataList.get(i).x;
                selectedY = dataList.get(i).y;
                selectedText = dataList.get(i).line_glide_text;
              } else {
                selectedX = dataList.get(i - 1).x;
                selectedY = dataList.get(i - 1).y;
                selectedText = dataList.get(i - 1).line_glide_text;
              }
              break;
            }
          }
        }
        // The listener fires here even while dragging; computeLayout suppresses its own
        // notification during touch instead.
        if (!TextUtils.isEmpty(selectedText)) {
          String[] textList = selectedText.split("\\n");
          if (dataChangeCallBack != null) {
            dataChangeCallBack.onDataChanged(textList);
          }
        }
        invalidate();
      }
    }
  }

  /**
   * Draws a horizontal dashed line across the plot at the selected y, then a vertical one from the
   * top to 20 px above the axis.
   */
  public final void drawCrosshair(Canvas canvas) {
    crosshairPath.reset();
    crosshairPath.moveTo((float) horizontalPadding, selectedY);
    crosshairPath.lineTo((float) (viewWidth - horizontalPadding), selectedY);
    crosshairPath.moveTo(selectedX, 0.f);
    crosshairPath.lineTo(selectedX, viewHeight - bottomOffset - 20);
    canvas.drawPath(crosshairPath, crosshairPaint);
  }

  public final void drawGridLines(Canvas canvas) {
    gridPaint.setStrokeWidth(gridStrokeWidth);
    gridPaint.setColor(getResources().getColor(R.color.bg_color_EEEEEE));
    // Starts the axis 0.5 dp left of the margin so the first tick's stroke is covered.
    canvas.drawLine((float) horizontalPadding - DimensionUtils.dpToPxInt(0.5f),
      viewHeight - bottomOffset,
      viewWidth - horizontalPadding,
      viewHeight - bottomOffset,
      gridPaint);
    gridPaint.setStrokeWidth(DimensionUtils.dpToPxInt(1));

    // With segmentCount 5 this draws five 6 dp major ticks spaced stepWidth apart and four 4.5 dp
    // minor ticks halfway between them; the last index gets no minor tick because nothing lies to
    // its right.
    for (int i = 0; i < segmentCount; ++i) {
      int offsetX = horizontalPadding + i * stepWidth;
      if (i < segmentCount - 1) {
        canvas.drawLine(
          (int) (horizontalPadding + stepWidth * (i + 0.5f)),
          viewHeight - bottomOffset,
          (int) (horizontalPadding + stepWidth * (i + 0.5f)),
          viewHeight - bottomOffset + DimensionUtils.dpToPxInt(4.5f),
          gridPaint);
      }
      canvas.drawLine(offsetX,
        viewHeight - bottomOffset,
        offsetX,
        viewHeight - bottomOffset + DimensionUtils.dpToPxInt(6),
        gridPaint);
    }
  }

  /**
   * Centres the label on major tick index by subtracting half its measured width, with the
   * baseline 20 dp below the axis.
   */
  public final void drawTimeLabel(Canvas canvas, String label, int index) {
    labelPaint.setColor(getResources().getColor(R.color.bg_color_ffffff));
    labelPaint.setTextSize(DimensionUtils.dpToPxInt(13));
    float textWidth = labelPaint.measureText(label);
    int labelX = (int) (horizontalPadding + index * stepWidth - textWidth / 2);
    int labelY = viewHeight - bottomOffset + DimensionUtils.dpToPxInt(20);
    canvas.drawText(label, labelX, labelY, labelPaint);
  }

  /**
   * Draws the bubble only when the text has at least two non-empty lines; extra lines are ignored.
   * The bubble width is the wider line plus bubblePaddingX, centred on the point. It is 52 dp
   * tall, and its bottom sits bubbleGap above the point.
   */
  public final void drawBubble(Canvas canvas) {
    if (!TextUtils.isEmpty(selectedText)) {
      String[] textList = selectedText.split("\\n");
      if (textList != null
        && textList.length >= 2
        && !TextUtils.isEmpty(textList[0])
        && !TextUtils.isEmpty(textList[1])) {
        float bubbleWidth = bubbleTextPaint.measureText(textList[0]);
        float diffWidth =
          Math.max(bubbleWidth, bubbleTextPaint.measureText(textList[1])) + bubblePaddingX;
        float bubbleHeight = DimensionUtils.dpToPxInt(52);

        int left = (int) (selectedX - diffWidth / 2);
        int right = (int) (selectedX + diffWidth / 2);
        int top = (int) (selectedY - bubbleHeight - bubbleGap);
        int bottom = (int) (selectedY - bubbleGap);
        bubbleDrawable.setBounds(left, top, right, bottom);
        bubbleDrawable.draw(canvas);

        // Both lines start at an x centred on the first line's width. The first baseline is 20 dp
        // below the bubble top and the second is 13 dp above its bottom.
        left = (int) (selectedX - bubbleWidth / 2);
        top = top + DimensionUtils.dpToPxInt(20);
        canvas.drawText(textList[0], left, top, bubbleTextPaint);
        left = (int) (selectedX - bubbleWidth / 2);
        top = bottom - DimensionUtils.dpToPxInt(13);
        canvas.drawText(textList[1], left, top, bubbleTextPaint);
      }
    }
  }

  public final void initPaints() {
    gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    lineStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    lineStrokePaint.setColor(getResources().getColor(R.color.bg_color_EEEEEE));
    lineStrokePaint.setStrokeWidth(DimensionUtils.dpToPxInt(1));
    lineStrokePaint.setStyle(Paint.Style.STROKE);
    crosshairPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    crosshairPaint.setColor(getResources().getColor(R.color.bg_color_EEEEEE));
    crosshairPaint.setStrokeWidth(DimensionUtils.dpToPxInt(0.5f));
    crosshairPaint.setStyle(Paint.Style.STROKE);
    // Dash pattern of 10 px drawn followed by 5 px gap.
    crosshairPaint.setPathEffect(new DashPathEffect(new float[] { 10.0f, 5.0f }, 0.0F));
    circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    circlePaint.setColor(-657931);
    circlePaint.setStrokeWidth(DimensionUtils.dpToPxInt(1));
    bubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    bubbleTextPaint.setTextSize(DimensionUtils.dpToPxInt(11));
    bubbleTextPaint.setColor(getResources().getColor(R.color.bg_color_4294EA));
    // The background is tinted white regardless of its own colours.
    bubbleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.tide_bubble_bg);
    DrawableCompat.setTint(bubbleDrawable, Color.WHITE);
    dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    dotPaint.setStyle(Paint.Style.FILL);
    linePath = new Path();
    crosshairPath = new Path();
  }

  /**
   * stepWidth splits the plot width into segmentCount - 1 integer gaps for the axis. xStep divides
   * the same width by the point count, so the last point lands one xStep short of the right
   * margin. For example, an 800 px plot with 24 points gives xStep 33.33, and the last x is the
   * margin plus 766.67.
   */
  public final void computeLayout() {
    stepWidth = (viewWidth - 2 * horizontalPadding) / (segmentCount - 1);
    if (dataList != null && !dataList.isEmpty()) {
      int count = dataList.size();
      xStep = 1f * (viewWidth - 2 * horizontalPadding) / count;
      // A zero or negative range gives yScale 0, which puts every point at topPadding instead of
      // dividing by zero.
      if (maxYValue - minYValue > 0) {
        yScale = 1f * (viewHeight - topPadding - bottomPadding) / (maxYValue - minYValue);
      } else {
        yScale = 0.f;
      }
      CommonHourModel firstModel = null;
      for (int i = 0; i < count; ++i) {
        CommonHourModel model = dataList.get(i);
        // x轴坐标划分
        model.drawing_val = Float.parseFloat(model.line_drawing_val);
        model.x = horizontalPadding + xStep * i;
        // y轴坐标划分
        model.y = topPadding + yScale * (maxYValue - model.drawing_val);
        String line_show_time = model.line_show_time;
        if (!TextUtils.isEmpty(line_show_time)) {
          // 小时
          int hour = Integer.parseInt(line_show_time.split(":")[0]);
          // 分钟
          int minute = Integer.parseInt(line_show_time.split(":")[1]);
          // Among points in the current hour, the first is kept with its minute, and each later
          // one competes only against that first point; ties go to the later point. At 14:37 with
          // points 14:00 and 14:30, the distances are 37 and 7, so 14:30 is selected.
          // selectedModel is not cleared beforehand, so without a match it keeps its earlier
          // value.
          if (getHour() == hour) {
            if (firstModel == null) {
              firstModel = model;
              model.minute = minute;
              selectedModel = model;
            } else {
              int dstMinute1 = Math.abs(getMinute() - firstModel.minute);
              int dstMinute2 = Math.abs(getMinute() - minute);
              if (dstMinute1 >= dstMinute2) {
                selectedModel = model;
              } else {
                selectedModel = firstModel;
              }
            }
          }
        }
      }
      String newText = "";
      if (selectedModel == null) {
        newText = dataList.get(0).line_glide_text;
      } else {
        newText = selectedModel.line_glide_text;
      }
      // Notifies only when the user is not dragging, so a relayout does not overwrite text chosen
      // by touch.
      if (!userTouching && !TextUtils.isEmpty(newText)) {
        String[] split = newText.split("\\n");
        if (dataChangeCallBack != null) {
          dataChangeCallBack.onDataChanged(split);
        }
      }
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Nothing, including the axis, is drawn until there is data.
    if (!(dataList == null || dataList.size() <= 0)) {
      linePath.reset();
      for (int i = 0; i < dataList.size(); ++i) {
        CommonHourModel dataModel = dataList.get(i);
        if (i == 0) {
          // 移动路径的起点
          linePath.moveTo(dataModel.x, dataModel.y);
        } else {
          // 绘制线段到下一个点
          linePath.lineTo(dataModel.x, dataModel.y);
        }
        // 执行绘制
        canvas.drawPath(linePath, lineStrokePaint);
      }
      // While touching, the crosshair follows the position set by selectNearestPoint; otherwise
      // the selection snaps back to selectedModel on every frame.
      if (userTouching) {
        drawCrosshair(canvas);
        drawBubble(canvas);
      } else if (selectedModel != null) {
        selectedX = selectedModel.x;
        selectedY = selectedModel.y;
        selectedText = selectedModel.line_glide_text;
        drawCrosshair(canvas);
        drawBubble(canvas);
      }
      dotPaint.setColor(getResources().getColor(R.color.bg_color_ffffff));
      // The circle is drawn even without a selection, and then uses whatever selectedX and
      // selectedY hold.
      canvas.drawCircle(selectedX, selectedY, pointRadius, circlePaint);
      drawGridLines(canvas);
      for (int i = 0; i < TIME_LABELS.length; ++i) {
        drawTimeLabel(canvas, TIME_LABELS[i], i);
      }
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    viewWidth = getMeasuredWidth();
    viewHeight = getMeasuredHeight();
    // Coordinates depend on the size, so layout is redone here; a zero dimension would leave
    // stepWidth and yScale meaningless.
    if (viewWidth > 0 && viewHeight > 0) {
      computeLayout();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent motionEvent) {
    int action = motionEvent.getAction();
    switch (action) {
      // Claims the gesture from the parent at once so a scrolling container does not steal the
      // drag.
      case MotionEvent.ACTION_DOWN:
        getParent().requestDisallowInterceptTouchEvent(true);
        touchDownX = motionEvent.getX();
        touchDownY = motionEvent.getY();
        userTouching = true;
        break;
      case MotionEvent.ACTION_MOVE:
        float dx = touchDownX - motionEvent.getX();
        float dy = touchDownY - motionEvent.getY();
        // A mostly vertical drag (over 60 px vertically and under 20 px horizontally) hands the
        // gesture back so the parent can scroll. The selection moves only when horizontal travel
        // exceeds vertical.
        if (Math.abs(dy) > 60 && Math.abs(dx) < 20) {
          getParent().requestDisallowInterceptTouchEvent(false);
        } else {
          getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (Math.abs(dx) > Math.abs(dy)) {
          selectNearestPoint(motionEvent.getX());
        }
        break;
      // Up, cancel and any other action release the parent lock.
      default:
        getParent().requestDisallowInterceptTouchEvent(false);
        break;
    }
    return true;
  }

  /**
   * Null data or an empty point list is ignored entirely. An empty max or min string keeps the
   * previous bound.
   */
  public void setData(CommonDayModel dayModel) {
    if (dayModel != null && dayModel.getxVals() != null && !dayModel.getxVals().isEmpty()) {
      if (!TextUtils.isEmpty(dayModel.getLine_max_y_val())) {
        maxYValue = Float.parseFloat(dayModel.getLine_max_y_val());
      }
      if (!TextUtils.isEmpty(dayModel.getLine_min_y_val())) {
        minYValue = Float.parseFloat(dayModel.getLine_min_y_val());
      }
      userTouching = false;
      dataList.clear();
      dataList.addAll(dayModel.getxVals());
      computeLayout();
      invalidate();
    }
  }

  public void setOnDataChangeCallBack(OnDataChangeListener callBack) {
    dataChangeCallBack = callBack;
  }
}
