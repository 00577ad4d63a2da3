/*
 * Shows one of three cards for a single port: tide, wave or sea temperature. Three tab buttons
 * pick the card, and a fourth button opens a date calendar. setData stores the port model, resets
 * to the first day and shows the tide tab. A tab click points the static PortSelectionStore.dates
 * at that tab's date list, and refreshSelectedDate then either maps the shared selectedDate to
 * dayIndex or falls back to day 0 and opens the calendar. A date picked in the calendar comes back
 * through onDateSelected, which looks it up in the same shared list. setActivity must be called
 * before any calendar can open.
 */
package com.sollevik.calendar.module.tide.view;

import ui.view.ClickUtils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.tide.calendar.CalendarDialog;
import com.sollevik.calendar.module.tide.model.CommonDayModel;
import com.sollevik.calendar.module.tide.model.PortTotalModel;

import java.util.List;

import app.common.EventTracker;
import app.common.PortSelectionStore;

public class TidePageView extends LinearLayout implements View.OnClickListener, CalendarDialog.OnDateSelectedListener {

    public TextView tideButton;
    public TextView waveButton;
    public TextView sshButton;

    public TideCardView tideCardView;
    public WaveCardView waveCardView;
    public SstCardView sstCardView;
    public ImageView selectDateView;

    /**
     * Stays null until setData runs. While it is null, onClick ignores the three tab buttons.
     */
    public PortTotalModel portTotalModel;

    /**
     * Every updateTabSelection call in this class passes exactly one true, so exactly one of these
     * three flags is set.
     */
    public boolean tideSelected = true;
    public boolean waveSelected = false;
    public boolean sstSelected = false;

    //模型索引
    public int portIndex = 0;
    //日期索引
    public int dayIndex = 0;

    /**
     * showCalendarDialog opens nothing while this is null.
     */
    public Activity activity;

    public TidePageView(Context context) {
        this(context, null);
    }

    public TidePageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TidePageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated detached and added as the only child. findViews reads from
        // rootView, so this step must come first.
        rootView = LayoutInflater.from(context).inflate(R.layout.tide_page_view_layout, null, false);

        addView(rootView);

        findViews();

        // Runs after findViews because it registers the views that findViews just looked up.
        setTabClickListeners();

    }

    public View rootView;

    public final void findViews() {
        if (rootView != null) {
            tideButton = rootView.findViewById(R.id.tide_btn);
            waveButton = rootView.findViewById(R.id.wave_btn);
            sshButton = rootView.findViewById(R.id.ssh_btn);

            tideCardView = rootView.findViewById(R.id.tide_card_view);
            sstCardView = rootView.findViewById(R.id.sst_card_view);
            waveCardView = rootView.findViewById(R.id.wave_card_view);
            selectDateView = rootView.findViewById(R.id.select_date);
        }
    }

    /**
     * Reads index 0 of the tide data and date lists without a size check, so both lists are
     * expected to be non-empty. Only the tide card is filled here. The wave and temperature cards
     * get their data on a tab click or a date selection.
     */
    public void setData(PortTotalModel portTotalModel, int portIndex) {
        this.portTotalModel = portTotalModel;
        this.portIndex = portIndex;
        this.dayIndex = 0;

        if (this.portTotalModel != null) {
            tideCardView.setData(portTotalModel.getTides().getData().get(dayIndex));

            // The shared date list starts as the tide list, to match the tide tab that is selected
            // just below.
            PortSelectionStore.dates = portTotalModel.getTides().getHas_date();
            PortSelectionStore.selectedDate = portTotalModel.getTides().getHas_date().get(dayIndex);
            updateTabSelection(true, false, false);
        }
    }

    /**
     * 更新tab选中
     */
    public final void updateTabSelection(boolean tideVisibility, boolean waveVisibility, boolean sstVisibility) {
        // Hides the other two cards entirely with GONE, and gives the matching tab button the
        // selected background.
        tideCardView.setVisibility(tideVisibility ? VISIBLE : GONE);
        waveCardView.setVisibility(waveVisibility ? VISIBLE : GONE);
        sstCardView.setVisibility(sstVisibility ? VISIBLE : GONE);

        this.tideSelected = tideVisibility;
        this.sstSelected = sstVisibility;
        this.waveSelected = waveVisibility;

        tideButton.setBackgroundResource(tideSelected ? R.drawable.tide_select_bg : R.drawable.tide_unselect_bg);
        waveButton.setBackgroundResource(waveSelected ? R.drawable.tide_select_bg : R.drawable.tide_unselect_bg);
        sshButton.setBackgroundResource(sstSelected ? R.drawable.tide_select_bg : R.drawable.tide_unselect_bg);

    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 刷新
     */
    public final void refreshSelectedDate() {
        // After a tab switch, the previously chosen date may not exist in the new tab's list. In
        // that case the view falls back to the tab's first date and opens the calendar. Because
        // only one flag is true, only one branch below runs. When the date is present, dayIndex
        // moves to its position in the new tab's list and the cards are redrawn.
        if (!PortSelectionStore.dates.contains(PortSelectionStore.selectedDate)) {
            //当前选中的日期不在集合里面，那么展示0索引日期，并且弹出日期选项框
            dayIndex = 0;
            if (waveSelected) {
                PortSelectionStore.selectedDate = portTotalModel.getWave().getHas_date().get(dayIndex);
                updateWaveCard();
            }
            if (tideSelected) {
                PortSelectionStore.selectedDate = portTotalModel.getTides().getHas_date().get(dayIndex);
                updateTideCard();
            }
            if (sstSelected) {
                PortSelectionStore.selectedDate = portTotalModel.getSst().getHas_date().get(dayIndex);
                updateSstCard();
            }
            showCalendarDialog();
        } else {
            // The contains check above guarantees that indexOf finds the date here, so dayIndex is
            // a valid position. For example, if selectedDate is the third entry of the new tab's
            // list, dayIndex becomes 2.
            dayIndex = PortSelectionStore.dates.indexOf(PortSelectionStore.selectedDate);
            updateTideCard();
            updateWaveCard();
            updateSstCard();
        }
    }

    /**
     * Builds a new dialog on each call. The picked date comes back through onDateSelected, because
     * this view registers itself as the listener.
     */
    public final void showCalendarDialog() {
        if (activity != null) {
            EventTracker.trackEvent("weather_3days_tide_switchday");
            CalendarDialog calendarDialog = new CalendarDialog(activity);
            if (!calendarDialog.isShowing()) {
                calendarDialog.showPopupWindow();
            }
            calendarDialog.setOnDateSelectedListener(this);
        }
    }

    /**
     * 设置按钮点击事件
     */
    public final void setTabClickListeners() {
        // All four buttons route through the debounced wrapper into onClick, which tells them
        // apart by view id.
        ClickUtils.INSTANCE.setDebouncedClicksDefault(new View[]{tideButton, waveButton, sshButton, selectDateView}, this);
    }


    /**
     * 更新海温页面
     */
    public final void updateSstCard() {
        // When the temperature list has fewer days than dayIndex, the call is skipped and the card
        // keeps whatever it showed before.
        if (dayIndex < portTotalModel.getSst().getData().size()) {
            sstCardView.setData(portTotalModel.getSst().getData().get(dayIndex));
        }
    }

    /**
     * 更新海浪卡片
     */
    public final void updateWaveCard() {
        if (dayIndex < portTotalModel.getWave().getData().size()) {
            waveCardView.setData(portTotalModel.getWave().getData().get(dayIndex));
        }
    }

    /**
     * 更新潮汐卡片
     */
    public final void updateTideCard() {
        // Unlike the wave and temperature updates, this one also tolerates a model that is still
        // null.
        if (portTotalModel != null) {
            if (dayIndex < portTotalModel.getTides().getData().size()) {
                tideCardView.setData(portTotalModel.getTides().getData().get(dayIndex));
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The date button still works before any model is set, while the tab buttons need one.
        if (portTotalModel == null && id != R.id.select_date) {
            return;
        }
        if (id == R.id.tide_btn) {
            EventTracker.trackEvent("tide_tide");
            // The card is drawn first with the old dayIndex. The shared date list then switches to
            // this tab, and refreshSelectedDate may move dayIndex and redraw again.
            updateTideCard();
            PortSelectionStore.dates = portTotalModel.getTides().getHas_date();
            updateTabSelection(true, false, false);
            refreshSelectedDate();
        } else if (id == R.id.wave_btn) {
            EventTracker.trackEvent("tide_wave");
            updateWaveCard();
            PortSelectionStore.dates = portTotalModel.getWave().getHas_date();
            updateTabSelection(false, true, false);
            refreshSelectedDate();
        } else if (id == R.id.ssh_btn) {
            EventTracker.trackEvent("tide_seaTemperature");
            updateSstCard();
            PortSelectionStore.dates = portTotalModel.getSst().getHas_date();
            updateTabSelection(false, false, true);
            refreshSelectedDate();
        } else if (id == R.id.select_date) {
            EventTracker.trackEvent("tide_dateselectionBtn_click");
            showCalendarDialog();
        }
    }


    @Override
    public void onDateSelected(Integer date) {
        // Looks up the date in the active tab's list. All three cards are redrawn, so a hidden
        // card already shows that day when its tab is chosen.
        List<Integer> dates = PortSelectionStore.dates;
        PortSelectionStore.selectedDate = date;
        dayIndex = dates.indexOf(date);
        updateTideCard();
        updateWaveCard();
        updateSstCard();
    }
}
