/*
 * Shows one day's tide data as a card: tideView gets the day, the date is shown, up to two
 * low-tide and two high-tide times with heights are listed, and two text views take lines from
 * tideView's listener callback. The constructor inflates the layout, finds the children and runs
 * bindData once with no day, which only resets the slots, schedules sizing of the bottom spacer
 * and registers this card as the listener. setData switches between content and the empty view,
 * passes the day to tideView and reruns bindData to fill the slots from entries tagged low_tide or
 * full_tide. findViews must run before bindData, which writes to the views it finds.
 */
package com.sollevik.calendar.module.tide.view;

import ui.view.DimensionUtils;
import com.sollevik.calendar.common.AppConstants;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.tide.model.CommonDayModel;
import com.sollevik.calendar.module.tide.model.CommonHourModel;

import lunar.LunarTideUtils;

/**
 * TideCardView
 * 包含潮汐view和滑动后水位信息
 */
public class TideCardView extends LinearLayout implements PortTideView.TideChangeListener {
    public static final String TAG = "TideCardView";
    /**
     * Values of line_show_style that mark an entry as a low or high tide; bindData skips other
     * styles.
     */
    public static final String LOW_TIDE_STYLE = "low_tide"; // 低潮
    public static final String FULL_TIDE_STYLE = "full_tide"; // 高潮
    public View rootView;
    public LinearLayout contentLayout;
    public PortTideView tideView;
    public TextView dateView;
    public TextView hourView;
    public TextView waterView;
    public TextView lowTideTime1;
    public TextView lowTideTime2;
    public TextView lowTideValue1;
    public TextView lowTideValue2;
    public TextView highTideTime1;
    public TextView highTideTime2;
    public TextView highTideValue1;
    public TextView highTideValue2;
    public View bottomView;
    public CommonDayModel dayModel;
    public View emptyView;

    public TideCardView(Context context) {
        this(context, null);
    }

    public TideCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TideCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent and added as the only child, so the root's XML layout params are
        // not applied.
        rootView = inflater.inflate(R.layout.tide_card_view_layout, null, false);
        addView(rootView);
        findViews();
        bindData();
    }

    public final void findViews() {
        if (rootView != null) {
            contentLayout = rootView.findViewById(R.id.ll_tide);
            emptyView = rootView.findViewById(R.id.port_empty);
            // The empty view spans the screen width and sits 65dp below the top.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.width = AppConstants.getScreenWidth();
            params.topMargin = DimensionUtils.dpToPxInt(65f);
            emptyView.setLayoutParams(params);
            tideView = rootView.findViewById(R.id.port_tide_view);
            dateView = rootView.findViewById(R.id.tv_date);
            hourView = rootView.findViewById(R.id.tv_hour);
            waterView = rootView.findViewById(R.id.tv_water);
            lowTideTime1 = rootView.findViewById(R.id.low_tide_time1);
            lowTideTime2 = rootView.findViewById(R.id.low_tide_time2);
            lowTideValue1 = rootView.findViewById(R.id.low_tide_value1);
            lowTideValue2 = rootView.findViewById(R.id.low_tide_value2);
            highTideTime1 = rootView.findViewById(R.id.high_tide_time1);
            highTideTime2 = rootView.findViewById(R.id.high_tide_time2);
            highTideValue1 = rootView.findViewById(R.id.high_tide_value1);
            highTideValue2 = rootView.findViewById(R.id.high_tide_value2);
            bottomView = rootView.findViewById(R.id.bottom_view);
        }
    }

    public void setData(CommonDayModel dayModel) {
        // Null or empty data shows the empty view and keeps the previous day and slot texts.
        if (dayModel == null || dayModel.getxVals() == null || dayModel.getxVals().isEmpty()) {
            contentLayout.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
            return;
        }
        contentLayout.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
        this.dayModel = dayModel;
        if (tideView != null) {
            tideView.setData(dayModel);
        }
        bindData();
    }

    public final void bindData() {
        // Posted so it runs after layout, when the on-screen position is known; each bindData call
        // posts another run.
        bottomView.post(new Runnable() {
            @Override
            public void run() {
                // 获取View当前的位置坐标::绝对位置
                int[] location = new int[2];
                bottomView.getLocationOnScreen(location);
                int screenHeight = AppConstants.getScreenHeight();
                // bottomView位于屏幕下半部分时，拉伸其高度填满剩余空间
                if (location[1] > screenHeight / 2 && location[1] < screenHeight) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    int minusHeight = 123;
                    // E.g. a 2000 px screen with the spacer's top at 1200 gives 2000 - 1200 - 123
                    // = 677 px; the new params replace any width and height set in XML.
                    params.height = AppConstants.getScreenHeight() - location[1] - minusHeight;
                    bottomView.setLayoutParams(params);
                }
            }
        });
        // Slots go back to "-" first so a day with fewer tides keeps none of the previous day's
        // values.
        resetTexts();
        if (dayModel != null && dayModel.getxVals() != null && !dayModel.getxVals().isEmpty()) {
            dateView.setText(LunarTideUtils.describeDate(dayModel.getTime()));
            int lowTideCount = 0;
            int highTideCount = 0;
            // Walks entries in order: the first two low_tide entries fill the low slots and the
            // first two full_tide entries fill the high slots, each height with an "m" suffix;
            // later matches are counted but not shown.
            for (int i = 0; i < dayModel.getxVals().size(); i++) {
                CommonHourModel hourModel = dayModel.getxVals().get(i);
                if (TextUtils.isEmpty(hourModel.line_show_style)) {
                    continue;
                }
                if (!TextUtils.isEmpty(hourModel.line_show_style) && hourModel.line_show_style.equals(LOW_TIDE_STYLE)) {
                    lowTideCount++;
                    if (lowTideCount == 1) {
                        lowTideTime1.setText(hourModel.line_show_time);
                        lowTideValue1.setText(hourModel.line_show_val + "m");
                    } else if (lowTideCount == 2) {
                        lowTideTime2.setText(hourModel.line_show_time);
                        lowTideValue2.setText(hourModel.line_show_val + "m");
                    }
                } else if (!TextUtils.isEmpty(hourModel.line_show_style) && hourModel.line_show_style.equals(FULL_TIDE_STYLE)) {
                    highTideCount++;
                    if (highTideCount == 1) {
                        highTideTime1.setText(hourModel.line_show_time);
                        highTideValue1.setText(hourModel.line_show_val + "m");
                    } else if (highTideCount == 2) {
                        highTideTime2.setText(hourModel.line_show_time);
                        highTideValue2.setText(hourModel.line_show_val + "m");
                    }
                }
            }
        }
        // Registered on every call, so the listener is set even before data arrives.
        if (tideView != null) {
            tideView.setOnTideChangeCallBack(this);
        }
    }

    public final void resetTexts() {
        lowTideTime1.setText("-");
        lowTideValue1.setText("-");
        lowTideTime2.setText("-");
        lowTideValue2.setText("-");
        highTideTime1.setText("-");
        highTideValue1.setText("-");
        highTideTime2.setText("-");
        highTideValue2.setText("-");
    }

    @Override
    public void onTideTextChanged(String[] data) {
        // Arrays shorter than two are ignored; the first string goes to the hour text and the
        // second to the water text.
        if (data == null || data.length < 2) {
            return;
        }
        hourView.setText(data[0]);
        waterView.setText(data[1]);
    }
}
