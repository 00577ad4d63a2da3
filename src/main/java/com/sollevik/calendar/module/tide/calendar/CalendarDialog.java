/*
 * Centred popup that shows a month calendar in which only dates listed in allowedDates can be
 * picked. After the content view is created, it finds its views and sets the title to the current
 * year and month. It then takes the allowed dates from PortSelectionStore.dates and wires the
 * arrow buttons and calendar listeners. Picking a date passes the integer parsed from the
 * Calendar's string form to the listener and closes the popup. The arrows move to the previous or
 * next month, and each month change rewrites the title.
 */
package com.sollevik.calendar.module.tide.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.PortSelectionStore;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.sollevik.calendar.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CalendarDialog extends BasePopupWindow implements CalendarView.OnCalendarInterceptListener, View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    public TextView monthDayText;
    public CalendarView calendarView;
    public RelativeLayout toolBar;
    public ImageView dateLeftButton;
    public ImageView dateRightButton;

    /**
     * Replaced in initTitle by the list held in PortSelectionStore.dates, so those dates must be
     * filled before the popup's view is created.
     */
    public List<Integer> allowedDates = new ArrayList<>();
    public OnDateSelectedListener dateSelectedListener;

    public interface OnDateSelectedListener {
        void onDateSelected(Integer dateInt);
    }

    /**
     * Only the layout is set here; the views are looked up later in onViewCreated, once the popup
     * has built its content.
     */
    public CalendarDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(true);
        setContentView(R.layout.activity_custom);
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // 返回 true 表示禁止点击
        int dateInt = Integer.valueOf(calendar.toString());
        // Returns true to block a day; a date is compared as the integer form of
        // Calendar.toString(), so an empty allowedDates blocks every day.
        return !allowedDates.contains(dateInt);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // With no listener set, a selection neither reports anything nor closes the popup.
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(Integer.parseInt(calendar.toString()));
            dismiss();
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Zero year or month is ignored so the title is not overwritten with a meaningless value.
        if (year == 0 || month == 0) {
            return;
        }
        // Title reads as year then month with Chinese unit characters, for example 2024 and 3 give
        // 2024年3月.
        monthDayText.setText(year + "年" + month + "月");
    }

    @SuppressLint("SetTextI18n")
    public final void initTitle() {
        int curYear = calendarView.getCurYear();
        int curMonth = calendarView.getCurMonth();
        monthDayText.setText(curYear + "年" + curMonth + "月");

        allowedDates = PortSelectionStore.dates;
    }

    public final void bindListeners() {
        dateLeftButton.setOnClickListener(this);
        dateRightButton.setOnClickListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarInterceptListener(this);
    }

    public final void findViews() {
        monthDayText = findViewById(R.id.tv_month_day);
        toolBar = findViewById(R.id.rl_tool);
        calendarView = findViewById(R.id.calendarView);
        dateLeftButton = findViewById(R.id.date_left);
        dateRightButton = findViewById(R.id.date_right);
    }


    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    /**
     * Arrow taps scroll to the adjacent month without animation; the month-change listener then
     * updates the title.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.date_left) {
            calendarView.scrollToPre(false);
        } else if (id == R.id.date_right) {
            calendarView.scrollToNext(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);

        // Order matters: initTitle and bindListeners dereference the fields that findViews fills,
        // so calling them first would throw NullPointerException.
        findViews();

        initTitle();

        bindListeners();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateSelectedListener = listener;
    }

}
