/*
 * Lays text out in columns through layoutColumns, once in onMeasure and again in onDraw.
 * layoutColumns fills the shared columns list and one cell size used for every character: the
 * widest single character by the font's ascent-to-descent height. onMeasure sizes the view to the
 * column count times the cell width and the longest column times the cell height, plus padding.
 * onDraw splits again for the real height, places the block by horizontal gravity and each column
 * by vertical gravity, and draws one character per cell, first column on the right.
 */
package com.sollevik.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A TextView that writes its text vertically: characters run top to bottom, and a column that is
 * full (or a line break) starts the next column to its left. Text size, colour, padding and
 * gravity come from the TextView as usual.
 */
public class QMUIVerticalTextView extends AppCompatTextView {

    /** The columns of the last layout, right-most first. */
    private final List<String> columns = new ArrayList<>();
    /**
     * Both cell sizes are zero until layoutColumns first runs.
     */
    private float cellWidth;
    private float cellHeight;

    public QMUIVerticalTextView(Context context) {
        super(context);
    }

    public QMUIVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int available = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        // An unspecified height gives no limit, so only line breaks start new columns.
        layoutColumns(heightMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : available);
        int rows = 0;
        for (String col : columns) {
            rows = Math.max(rows, col.length());
        }
        // For example, 3 columns of 40.2 px round up to 121 px before padding.
        int width = (int) Math.ceil(columns.size() * cellWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(rows * cellHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /** Splits the text into columns of at most availableHeight / cellHeight characters. */
    private void layoutColumns(int availableHeight) {
        TextPaint paint = getPaint();
        Paint.FontMetrics fm = paint.getFontMetrics();
        cellHeight = fm.descent - fm.ascent;
        String text = getText().toString();
        cellWidth = 0f;
        // Each char is measured on its own. An empty text leaves the width at zero.
        for (int i = 0; i < text.length(); i++) {
            cellWidth = Math.max(cellWidth, paint.measureText(text, i, i + 1));
        }
        // With 100 px of room and cells of 30 px, a column holds 3 characters. Cells taller than
        // the room still give 1 per column, so no text is dropped.
        int maxRows = availableHeight == Integer.MAX_VALUE || cellHeight <= 0
                ? Integer.MAX_VALUE : Math.max(1, (int) (availableHeight / cellHeight));
        columns.clear();
        StringBuilder column = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A full column is closed before the current character goes in, and a line break
            // closes the column and is itself dropped. For example, "ABCDE" with 2 rows gives
            // "AB", "CD", "E", and "A\n\nB" gives "A", "", "B"; the empty column still takes a
            // column's width.
            if (c == '\n' || column.length() == maxRows) {
                columns.add(column.toString());
                column.setLength(0);
                if (c == '\n') {
                    continue;
                }
            }
            column.append(c);
        }
        // The last column is always added, so even an empty text has one empty column.
        columns.add(column.toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Split again for the laid-out height: a text set without a new measure is drawn too.
        layoutColumns(contentHeight);
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        // Centred, so the x below is the middle of the column.
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textWidth = columns.size() * cellWidth;
        int gravity = getGravity();
        float right;
        // Only the axis bits are compared, so START masks to LEFT and END to RIGHT whatever the
        // layout direction. With content 300, text 120 and left padding 10, the right edge is 220
        // when centred, 130 for LEFT and 310 otherwise.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                right = getPaddingLeft() + (contentWidth + textWidth) / 2f;
                break;
            case Gravity.LEFT:
                right = getPaddingLeft() + textWidth;
                break;
            default:
                right = getPaddingLeft() + contentWidth;
                break;
        }
        for (int c = 0; c < columns.size(); c++) {
            String col = columns.get(c);
            // Column 0 is centred half a cell left of that right edge.
            float x = right - (c + 0.5f) * cellWidth;
            float top;
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.CENTER_VERTICAL:
                    top = getPaddingTop() + (contentHeight - col.length() * cellHeight) / 2f;
                    break;
                case Gravity.BOTTOM:
                    top = getPaddingTop() + contentHeight - col.length() * cellHeight;
                    break;
                default:
                    top = getPaddingTop();
                    break;
            }
            for (int r = 0; r < col.length(); r++) {
                // The baseline of row r is its cell top minus the ascent, which is negative.
                canvas.drawText(col, r, r + 1, x, top + r * cellHeight - fm.ascent, paint);
            }
        }
    }
}
