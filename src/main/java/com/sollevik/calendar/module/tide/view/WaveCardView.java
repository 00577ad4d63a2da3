/*
 * Shows one day of wave forecast: a chart, a readout of the hour under the chart's lines, and a
 * list with a header row followed by one row per hourly point. setData switches between the
 * content layout and an empty placeholder, hands the day to the chart and rebuilds the list. The
 * chart reports line moves back through onLinesChanged, which fills the readout texts. The
 * constructor creates the adapter in initRecyclerView before calling updateWaveList, so the list
 * has an adapter on its first refresh.
 */
package com.sollevik.calendar.module.tide.view;

import ui.view.DimensionUtils;
import com.sollevik.calendar.common.AppConstants;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.tide.adapter.WaveAdapter;
import com.sollevik.calendar.module.tide.model.CommonDayModel;
import com.sollevik.calendar.module.tide.model.CommonHourModel;
import com.sollevik.calendar.module.tide.model.WaveModel;

import java.util.ArrayList;
import java.util.List;

import lunar.LunarTideUtils;

public class WaveCardView extends LinearLayout implements PortWaveView.OnDataChangeCallBack {

    public static final String TAG = "SshCardView";
    public View rootView;
    public LinearLayout waveLayout;
    public View emptyView;
    public PortWaveView waveView;
    public TextView dateText;
    public TextView hourText;
    public TextView valueText;
    public TextView directionText;
    public TextView periodText;
    public RecyclerView recyclerView;
    public WaveAdapter adapter;
    public Context context;
    public CommonDayModel dayModel;

    public WaveCardView(Context context) {
        this(context, null);
    }

    public WaveCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WaveCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        rootView = LayoutInflater.from(context).inflate(R.layout.wave_card_view_layout, null, false);
        addView(rootView);
        findViews();

        initRecyclerView();

        updateWaveList();
    }

    public final void findViews() {
        if (rootView != null) {
            waveLayout = rootView.findViewById(R.id.ll_wave);
            emptyView = rootView.findViewById(R.id.port_empty);
            // The placeholder gets FrameLayout params sized to the full screen width, with a 65dp
            // top margin.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.width = AppConstants.getScreenWidth();
            params.topMargin = DimensionUtils.dpToPxInt(65.0F);
            emptyView.setLayoutParams(params);

            waveView = rootView.findViewById(R.id.port_wave_view);
            dateText = rootView.findViewById(R.id.tv_date);
            hourText = rootView.findViewById(R.id.tv_hour);
            valueText = rootView.findViewById(R.id.tv_wave_value);
            directionText = rootView.findViewById(R.id.tv_wave_direction);
            periodText = rootView.findViewById(R.id.tv_wave_period);
            recyclerView = rootView.findViewById(R.id.wave_recycle);
        }
    }

    /**
     * A null or empty day only swaps in the placeholder. dayModel keeps the previous day, so a
     * later updateWaveList redraws that earlier day.
     */
    public void setData(CommonDayModel commonDayModel) {
        if (commonDayModel != null && commonDayModel.getxVals() != null && !commonDayModel.getxVals().isEmpty()) {
            waveLayout.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);

            this.dayModel = commonDayModel;
            if (waveView != null) {
                waveView.setData(dayModel);
            }
            updateWaveList();
        } else {
            waveLayout.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
        }
    }

    public final void updateWaveList() {

        // Right after construction dayModel is still null. The list is then left unfilled, but the
        // chart callback below is still registered.
        if (dayModel != null && dayModel.getxVals() != null && !dayModel.getxVals().isEmpty()) {
            String date = LunarTideUtils.describeDate(dayModel.getTime());
            dateText.setText(date);

            int size = dayModel.getxVals().size();
            List<WaveModel> waveModels = new ArrayList<>();
            // The header row goes first, so the list holds size + 1 rows. For example, 24 hourly
            // points give 25 rows.
            WaveModel headerModel = new WaveModel();
            headerModel.setTitle(true);
            waveModels.add(headerModel);
            for (int i = 0; i < size; i++) {
                WaveModel waveModel = new WaveModel();
                CommonHourModel commonHourModel = dayModel.getxVals().get(i);
                waveModel.setItemData(false, commonHourModel.line_show_time, commonHourModel.line_show_val, commonHourModel.wave_direction, commonHourModel.wave_period);
                waveModels.add(waveModel);
            }
            if (adapter != null) {
                adapter.setList(waveModels);
            }
        }
        if (waveView != null) {
            // Registers the chart callback again on each refresh, so onLinesChanged keeps updating
            // the readout.
            waveView.setOnDataChangeCallBack(this);
        }
    }

    public final void initRecyclerView() {
        //初始化列表
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        adapter = new WaveAdapter();

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLinesChanged(String[] info) {
        // The array is read as hour, value, direction and period. At least two entries are
        // required. With three entries, the direction is set and the period text keeps its old
        // value.
        if (info != null && info.length >= 2) {
            hourText.setText(info[0]);
            valueText.setText(info[1]);
            if (info.length > 2) directionText.setText(info[2]);
            if (info.length > 3) periodText.setText(info[3]);
        }
    }
}
