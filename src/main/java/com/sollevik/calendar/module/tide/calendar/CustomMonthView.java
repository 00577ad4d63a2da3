/*
 * Draws each day cell of the month calendar with the day number and, below it, a tide label
 * derived from the cell's lunar day. The label sits on a rounded pill whose colour comes from that
 * label. onDrawText picks one style per cell in a fixed priority: selected, blocked by the
 * intercept listener, equal to PortSelectionStore.selectedDate, today, or ordinary. Blocked cells
 * show only a grey number with no label. The cell geometry and the base paints come from the
 * MonthView base class.
 */
package com.sollevik.calendar.module.tide.calendar;

import ui.view.DimensionUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.Keep;

import app.common.PortSelectionStore;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import lunar.LunarTideUtils;

@Keep
public class CustomMonthView extends MonthView {

    /**
     * Corner radius of full-cell backgrounds.
     */
    private float mCircleRadius;
    /**
     * Corner radius of the tide-label pill.
     */
    private int mLunarRadius;
    private Paint mSolarTermTextPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();
    private Paint mDisablePaint = new Paint();
    private Paint mClickPaint = new Paint();
    private Paint mLunarTextPaint = new Paint();
    private Paint mRoundPaint = new Paint();

    /**
     * Horizontal inset of the pill from each side of the cell.
     */
    private int mPadding;
    /**
     * Text size of the tide label in pixels, which also sets the pill height: text size plus 5 px
     * above and below.
     */
    private int lunarTextSize = DimensionUtils.dpToPxInt(11f);

    public CustomMonthView(Context context) {
        super(context);
        // Colour and alignment are fixed here; the text size is copied from the base lunar paint
        // in onPreviewHook.
        mSolarTermTextPaint.setColor(0xff489dff);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);

        mRoundPaint.setAntiAlias(true);
        mRoundPaint.setStyle(Paint.Style.FILL);


        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xffEAEAEA);

        mCircleRadius = DimensionUtils.dpToPxInt(5f);
        mLunarRadius = DimensionUtils.dpToPxInt(4f);

        mPadding = DimensionUtils.dpToPxInt(5f);

        // Grey number paint used only for days blocked by the intercept listener.
        mDisablePaint.setColor(0xff999999);
        mDisablePaint.setTextSize(DimensionUtils.dpToPxInt(15.f));
        mDisablePaint.setAntiAlias(true);
        mDisablePaint.setTextAlign(Paint.Align.CENTER);

        // Dark number paint used for ordinary days.
        mClickPaint.setColor(0xff333333);
        mClickPaint.setTextSize(DimensionUtils.dpToPxInt(15.f));
        mClickPaint.setAntiAlias(true);
        mClickPaint.setTextAlign(Paint.Align.CENTER);


        mLunarTextPaint.setColor(Color.WHITE);
        mLunarTextPaint.setTextSize(lunarTextSize);
        mLunarTextPaint.setAntiAlias(true);
        mLunarTextPaint.setTextAlign(Paint.Align.CENTER);


    }

    @Override
    public void onPreviewHook() {
        // Synced before drawing because the base lunar paint's size is only known once the base
        // view has configured it.
        mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // cx centres text horizontally, and top lifts the day number by a sixth of the cell
        // height; for example, a 120 px tall cell puts the number 20 px above the base line.
        int cx = x + mItemWidth / 2;
        int top = y - mItemHeight / 6;
        // The tide label comes from the lunar day text, and its colour is taken as the pill colour
        // unless a branch below overrides it.
        String textByLunar = LunarTideUtils.tideType(calendar.getLunarCalendar().getLunar());
        int textColor = LunarTideUtils.tideColor(textByLunar);
        mRoundPaint.setColor(textColor);


        // Both branches give the number the same dark colour; the lunar paint is dark only for
        // weekend days of the current month and light grey otherwise.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(0xff333333);
            mCurMonthLunarTextPaint.setColor(0xff333333);
        } else {
            mCurMonthTextPaint.setColor(0xff333333);
            mCurMonthLunarTextPaint.setColor(0xffCFCFCF);
        }

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    mSelectTextPaint);

            // The label's baseline sits an eighth of the cell height plus 6 px below the row's
            // text baseline, under the day number.
            canvas.drawText(textByLunar, cx, mTextBaseLine + y + mItemHeight / 8 + 6,
                    mSelectedLunarTextPaint);

        } else if (onCalendarIntercept(calendar)) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    mDisablePaint);

        } else if (PortSelectionStore.selectedDate.equals(Integer.valueOf(calendar.toString()))) {
            // The stored selection gets a blue pill instead of the tide colour, drawn over a full
            // selected-style background.
            mRoundPaint.setColor(0xff4294EA);

            canvas.drawRoundRect(x, y, x + mItemWidth, y + mItemHeight, mCircleRadius,
                    mCircleRadius, mSelectedPaint);

            // The pill runs from 5 px above the text baseline to 5 px below it plus the label
            // size; at 11 dp and a 3x density that is 33 px of text, giving a 43 px tall pill.
            canvas.drawRoundRect(x + mPadding, mTextBaseLine + y - 5, x + mItemWidth - mPadding, mTextBaseLine + y + lunarTextSize + 5, mLunarRadius,
                    mLunarRadius, mRoundPaint);

            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    mSelectTextPaint);

            canvas.drawText(textByLunar, cx, mTextBaseLine + y + mItemHeight / 8 + 6,
                    mSelectedLunarTextPaint);

        } else if (calendar.isCurrentDay()) {
            // Today's pill is light grey rather than the tide colour, so the tide colour is shown
            // only for ordinary days.
            mRoundPaint.setColor(0xffEAEAEA);

            drawBg(canvas, x, y);

            drawBottomBtn(canvas, x, y, mRoundPaint);

            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    mSelectTextPaint);


            canvas.drawText(textByLunar, cx, mTextBaseLine + y + mItemHeight / 8 + 6,
                    mSelectedLunarTextPaint);

        } else {

            // Ordinary days keep the tide colour chosen above for their pill.
            drawBottomBtn(canvas, x, y, mRoundPaint);

            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    mClickPaint);

            canvas.drawText(textByLunar, cx, mTextBaseLine + y + mItemHeight / 8 + 6,
                    mSelectedLunarTextPaint);

        }
    }

    /**
     * Fills the whole cell with the light grey current-day paint; used only for today.
     */
    private void drawBg(Canvas canvas, int x, int y) {
        canvas.drawRoundRect(x, y, x + mItemWidth, y + mItemHeight, mCircleRadius, mCircleRadius, mCurrentDayPaint);
    }

    /**
     * Draws the label pill inset by mPadding on each side, at the same vertical span as the
     * stored-selection pill.
     */
    private void drawBottomBtn(Canvas canvas, int x, int y, Paint paint) {

        canvas.drawRoundRect(x + mPadding, mTextBaseLine + y - 5, x + mItemWidth - mPadding, mTextBaseLine + y + lunarTextSize + 5, mLunarRadius,
                mLunarRadius, paint);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Fills the whole cell with the base selected paint and returns true, so onDrawText can then
     * draw the text in its selected style.
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

        canvas.drawRoundRect(x, y, x + mItemWidth, y + mItemHeight, mCircleRadius, mCircleRadius, mSelectedPaint);

        return true;
    }


    /**
     * Left empty, so scheme markers add nothing to a cell.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {


    }


}
