/*
 * Draws each day cell of a one-week calendar row for the com.haibin CalendarView library: a filled
 * circle behind the selected day and behind today, a small corner badge with the scheme text, a
 * dot under scheme days, and the day number above its lunar text. The constructor sizes the
 * private paints in pixels through dipToPx. onPreviewHook then sets mRadius from the cell size and
 * matches the solar-term text to the library's lunar text, so the selected and today circles have
 * radius 0 until it has run. onDrawText recolours the library's shared text paints on every cell
 * before drawing with them.
 */
package com.sollevik.calendar.module.tide.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

@Keep
public class CustomWeekView extends WeekView {

    /**
     * Radius of the selected and today circles; it stays 0 until onPreviewHook computes it from
     * the cell size.
     */
    private int mRadius;

    /**
     * Draws the scheme text inside the corner badge; its colour is reset to the day's scheme
     * colour before each use.
     */
    private Paint mTextPaint = new Paint();
    private Paint mSolarTermTextPaint = new Paint();

    /**
     * The RED set in the constructor is replaced on every onDrawScheme call, with white or gray.
     */
    private Paint mPointPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    /**
     * Pixel sizes fixed in the constructor: badge radius 7dp, padding 3dp and dot radius 2dp;
     * mSchemeBaseLine is the badge text's offset below the padded cell top.
     */
    private float mCircleRadius;
    private int mPadding;
    private float mSchemeBaseLine;
    private float mPointRadius;

    public CustomWeekView(Context context) {
        super(context);

        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSolarTermTextPaint.setColor(0xff489dff);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(0xffffffff);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xffeaeaea);


        mCircleRadius = (dipToPx(getContext(), 7));
        mPadding = dipToPx(getContext(), 3);
        mPointRadius = dipToPx(context, 2);

        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // The offset is the badge radius, plus half the font's full height, minus its descent,
        // plus 1dp, using the font metrics of mSchemeBasicPaint.
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);
    }

    /**
     * Draws the scheme dot centred across the cell and three paddings above its bottom, for
     * example 3 × 8 = 24px at density 2.75; it is white on the selected day and gray otherwise.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        if (isSelected(calendar)) {
            mPointPaint.setColor(Color.WHITE);
        } else {
            mPointPaint.setColor(Color.GRAY);
        }
        canvas.drawCircle(
                x + mItemWidth / 2,
                mItemHeight - mPadding * 3,
                mPointRadius, mPointPaint);
    }

    /**
     * Fills a circle of mRadius at the cell centre with the library's selected paint; returning
     * true tells the base WeekView to still call onDrawScheme, so a scheme dot is drawn over the
     * circle.
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar,
                                  int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x,
                           boolean hasScheme, boolean isSelected) {

        // cx and cy are the cell centre; top lifts the day number by a sixth of the cell height,
        // and the lunar line is pushed down by a tenth, e.g. height 120 gives −20 and +12 around
        // mTextBaseLine.
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        int top = -mItemHeight / 6;

        // Today gets a light gray circle only when it is not selected, because a selected cell
        // already has the onDrawSelected circle at the same spot.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, mRadius, mCurrentDayPaint);
        }

        // Corner badge: a white circle near the top-right edge, then the scheme string in the
        // day's scheme colour, drawn from an x half a badge radius left of the circle's centre.
        if (hasScheme) {
            canvas.drawCircle(x + mItemWidth - mPadding - mCircleRadius / 2, mPadding + mCircleRadius, mCircleRadius, mSchemeBasicPaint);
            mTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(), x + mItemWidth - mPadding - mCircleRadius, mPadding + mSchemeBaseLine, mTextPaint);
        }

        // These six paints are reused for every cell, so both branches set all of them; otherwise
        // a weekend's blue would stay on later cells. Weekend days of the shown month turn blue,
        // and every other day goes back to dark and light grays. This must come before the
        // drawText calls below.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(0xff489dff);
            mCurMonthLunarTextPaint.setColor(0xff489dff);
            mSchemeTextPaint.setColor(0xff489dff);
            mSchemeLunarTextPaint.setColor(0xff489dff);
            mOtherMonthLunarTextPaint.setColor(0xff489dff);
            mOtherMonthTextPaint.setColor(0xff489dff);

        } else {
            mCurMonthTextPaint.setColor(0xff333333);
            mCurMonthLunarTextPaint.setColor(0xffcfcfcf);
            mSchemeTextPaint.setColor(0xff333333);
            mSchemeLunarTextPaint.setColor(0xffcfcfcf);
            mOtherMonthTextPaint.setColor(0xffe1e1e1);
            mOtherMonthLunarTextPaint.setColor(0xffe1e1e1);
        }

        // The selected day uses the select paints, whatever its month or scheme.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    mSelectTextPaint);
            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + mItemHeight / 10,
                    mSelectedLunarTextPaint);
        } else if (hasScheme) {

            // Scheme days outside the shown month fall back to the other-month paint; the lunar
            // line takes the solar-term colour whenever a solar term is set, regardless of month.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + mItemHeight / 10,
                    !TextUtils.isEmpty(calendar.getSolarTerm()) ?
                            mSolarTermTextPaint : mSchemeLunarTextPaint);

        } else {
            // For plain days, today takes precedence over month colouring on both lines, and a
            // solar term takes precedence over month on the lunar line. For example, a weekday in
            // another month that is not today but has a solar term gets mOtherMonthTextPaint for
            // its number and mSolarTermTextPaint for its lunar text.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ?
                            mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + mItemHeight / 10,
                    calendar.isCurrentDay() ?
                            mCurDayLunarTextPaint :
                            !TextUtils.isEmpty(calendar.getSolarTerm()) ?
                                    mSolarTermTextPaint :
                                    calendar.isCurrentMonth() ?
                                            mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }

    }

    /**
     * Runs before the cells are drawn; sets mRadius to five elevenths of the shorter cell side
     * using integer division, e.g. 100px gives 100/11 = 9, times 5 = 45px.
     */
    @Override
    public void onPreviewHook() {
        this.mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        this.mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    /**
     * Converts dp to px and rounds half up by adding 0.5 before truncating, e.g. 7dp at density
     * 2.75 is 19.25 + 0.5 → 19px, and 2dp is 5.5 + 0.5 → 6px.
     */
    private static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
