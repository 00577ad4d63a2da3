/*
 * Draws one dashed line, along the top edge when the view is at least as wide as it is tall and
 * otherwise down the left edge. Colour and dash length come from XML attributes. Each dash is
 * followed by a gap of the same length.
 */
package com.sollevik.calendar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.sollevik.calendar.R;

public class DashedLineView extends View {

    public Paint paint;
    public Path path;
    public int lineColor;
    public float dashLength;
    public PathEffect dashEffect;

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The dash length defaults to 6 px and the colour to #dedede.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashedLineView);
        lineColor = typedArray.getColor(R.styleable.DashedLineView_dlv_lineColor, Color.parseColor("#dedede"));
        // getDimension converts an XML dimension to pixels, but the default of 6 is already in raw
        // pixels.
        dashLength = typedArray.getDimension(R.styleable.DashedLineView_dlv_dashLength, 6);
        typedArray.recycle();

        initPaint(context);
    }

    public final void initPaint(Context context) {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // Applying the PX unit returns 1 unchanged, so the stroke stays 1 px on every screen
        // density.
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 1, context.getResources().getDisplayMetrics()));
        paint.setColor(lineColor);
        path = new Path();
        // With equal intervals, a dash length of 6 gives 6 px drawn and then 6 px skipped,
        // starting at phase 0.
        dashEffect = new DashPathEffect(new float[]{dashLength, dashLength}, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setPathEffect(dashEffect);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // A square view counts as horizontal.
        if (height <= width) {
            // 横向虚线
            path.moveTo(0, 0);
            path.lineTo(width, 0);
            canvas.drawPath(path, paint);

        } else {
            // 纵向虚线
            path.moveTo(0, 0);
            path.lineTo(0, height);
            canvas.drawPath(path, paint);
        }

    }
}
