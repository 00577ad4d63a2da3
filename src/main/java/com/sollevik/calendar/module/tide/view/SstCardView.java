/*
 * Shows one day's data as a card: sshView gets the day, a RecyclerView lists time and value pairs
 * under a header labelled time and sea temperature (°C), and two text views take lines from
 * sshView's listener callback. The constructor inflates the layout, looks up the children,
 * installs the adapter and runs bindList once; with no day yet that only registers this card as
 * the listener. setData switches between the content and the empty view, passes the day to sshView
 * and rebuilds the list. findViews must run before initRecyclerView and setData, which use the
 * views it finds.
 */
package com.sollevik.calendar.module.tide.view;

import ui.view.DimensionUtils;
import com.sollevik.calendar.common.AppConstants;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.tide.adapter.SstAdapter;
import com.sollevik.calendar.module.tide.model.CommonDayModel;
import com.sollevik.calendar.module.tide.model.CommonHourModel;
import com.sollevik.calendar.module.tide.model.SstModel;

import java.util.ArrayList;
import java.util.List;

import lunar.LunarTideUtils;

public class SstCardView extends LinearLayout implements PortSshView.OnDataChangeListener {
    public static final String TAG = "SshCardView";
    public Context context;
    public View rootView;
    public PortSshView sshView;
    public LinearLayout contentLayout;
    public View emptyView;
    public TextView dateView;
    public TextView hourView;
    public TextView waveView;
    public RecyclerView listView;
    public CommonDayModel dayModel;
    public SstAdapter adapter;

    public SstCardView(Context context) {
        this(context, null);
    }

    public SstCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SstCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent and then added as the only child, so the root's XML layout
        // params are not applied.
        rootView = inflater.inflate(R.layout.sst_card_view_layout, null, false);
        addView(rootView);
        findViews();
        initRecyclerView();
        bindList();
    }

    public final void findViews() {
        if (rootView != null) {
            contentLayout = rootView.findViewById(R.id.ll_sst);
            emptyView = rootView.findViewById(R.id.port_empty);
            // The empty view spans the screen width and sits 65dp below the top.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.width = AppConstants.getScreenWidth();
            params.topMargin = DimensionUtils.dpToPxInt(65f);
            emptyView.setLayoutParams(params);
            sshView = rootView.findViewById(R.id.port_sst_view);
            dateView = rootView.findViewById(R.id.tv_date);
            hourView = rootView.findViewById(R.id.tv_hour);
            waveView = rootView.findViewById(R.id.tv_wave);
            listView = rootView.findViewById(R.id.sst_recycle);
        }
    }

    public final void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        adapter = new SstAdapter();
        listView.setAdapter(adapter);
    }

    public void setData(CommonDayModel dayModel) {
        // Null or empty data shows only the empty view and keeps the previous dayModel and list.
        if (dayModel == null || dayModel.getxVals() == null || dayModel.getxVals().isEmpty()) {
            contentLayout.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
            return;
        }
        contentLayout.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
        this.dayModel = dayModel;
        if (sshView != null) {
            sshView.setData(dayModel);
        }
        bindList();
    }

    /**
     * Builds a header row, then one row per pair of consecutive entries, then a last row with
     * blank right cells when the count is odd; e.g. 5 entries give rows (0,1), (2,3) and (4), four
     * items with the header.
     */
    public final void bindList() {
        if (dayModel != null && dayModel.getxVals() != null && !dayModel.getxVals().isEmpty()) {
            dateView.setText(LunarTideUtils.describeDate(dayModel.getTime()));
            int size = dayModel.getxVals().size();
            int leaveRow = size % 2;
            List<SstModel> items = new ArrayList<>();
            SstModel modelTitle = new SstModel();
            modelTitle.setTitle(true, "时间", "海温(°C)");
            items.add(modelTitle);
            for (int i = 0; i < size / 2; i++) {
                SstModel model = new SstModel();
                CommonHourModel leftHour = dayModel.getxVals().get(i * 2);
                CommonHourModel rightHour = dayModel.getxVals().get(i * 2 + 1);
                model.setItemData(false, leftHour.line_show_time, leftHour.line_show_val,
                        rightHour.line_show_time, rightHour.line_show_val);
                items.add(model);
            }
            if (leaveRow > 0) {
                SstModel model = new SstModel();
                CommonHourModel lastHour = dayModel.getxVals().get(size - leaveRow);
                model.setItemData(false, lastHour.line_show_time, lastHour.line_show_val, "", "");
                items.add(model);
            }
            if (adapter != null) {
                adapter.setList(items);
            }
        }
        // Registered on every call, including the constructor's call before any data exists.
        if (sshView != null) {
            sshView.setOnDataChangeCallBack(this);
        }
    }

    @Override
    public void onDataChanged(String[] data) {
        // Arrays shorter than two are ignored; the first string goes to the hour text and the
        // second to the wave text.
        if (data == null || data.length < 2) {
            return;
        }
        hourView.setText(data[0]);
        waveView.setText(data[1]);
    }
}
