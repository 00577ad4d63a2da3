/*
 * Popup for choosing a pond search range, with two tabs (distance and region) that share one list
 * and one adapter. Each tab keeps its own selected index, and the custom-distance row is shown
 * only on the distance tab; its visibility is what the item-click handler uses to tell which tab
 * is active. Picking a row, or confirming a typed kilometer value, builds or reads a
 * PondRangeModel, hands it to the listener and dismisses the popup. Both range lists are built
 * once in initViews from the selected address's city code.
 */
package com.sollevik.calendar.module.fishingpond.main.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollevik.calendar.R;
import com.sollevik.calendar.common.database.region.table.RegionTableArea;
import com.sollevik.calendar.module.fishingpond.module.PondRangeModel;
import com.sollevik.calendar.module.weather.model.SelectedAddressModel;

import pond.AddressManager;

import com.sollevik.calendar.common.AppConstants;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import region.CityRepository;

public class RangePopupView extends BasePopupWindow implements View.OnClickListener {

    /**
     * Called with the chosen range just before the popup dismisses itself.
     */
    public interface OnRangeChangedListener {
        void onRangeChanged(PondRangeModel range);
    }

    public Context context;
    public OnRangeChangedListener listener;

    public RelativeLayout distanceLayout;
    public View distanceMark;
    public RelativeLayout regionLayout;
    public View regionMark;
    public TextView regionText;
    public RecyclerView rangeList;

    public RelativeLayout customDistanceLayout;
    public EditText distanceInput;
    public Button confirmButton;

    public List<PondRangeModel> cityRanges = new ArrayList<>(); // 距离范围列表
    public List<PondRangeModel> regionRanges = new ArrayList<>(); // 地区区域列表

    public PondRangeItemAdapter rangeAdapter = null;

    /**
     * Selected row in the distance list; 0 starts the first entry (全城) as selected, and -1 means
     * the region list or the custom input holds the selection.
     */
    public int selectedDistanceIndex = 0; // 范围下标
    /**
     * -1 means no region row is selected; it is set only by a click while the region tab is
     * showing.
     */
    public int selectedRegionIndex = -1; // 地区下标

    public RangePopupView(@NonNull Context context, OnRangeChangedListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        // The back key does not close this popup.
        setBackPressEnable(false);
        setAlignBackground(true);

        setContentView(R.layout.fishingpond_filter_range_layout);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        // initViews needs the inflated content, so it runs here rather than in the constructor.
        initViews();
    }

    public final void initViews() {
        distanceLayout = findViewById(R.id.rl_distance);
        distanceMark = findViewById(R.id.v_mark_distance);

        regionLayout = findViewById(R.id.rl_region);
        regionMark = findViewById(R.id.v_mark_region);
        regionText = findViewById(R.id.tv_region);

        rangeList = findViewById(R.id.rv_range);

        customDistanceLayout = findViewById(R.id.rl_custom_distance);
        distanceInput = findViewById(R.id.et_distance);
        confirmButton = findViewById(R.id.btn_confirm);

        distanceLayout.setOnClickListener(this);
        regionLayout.setOnClickListener(this);

        rangeList.setLayoutManager(new LinearLayoutManager(context));
        rangeList.setHasFixedSize(true);

        rangeAdapter = new PondRangeItemAdapter();
        rangeList.setAdapter(rangeAdapter);
        rangeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The custom-distance row is visible only on the distance tab, so its visibility
                // shows which list was tapped. The other tab's index is reset to -1, so at most
                // one selection exists across both tabs.
                if (customDistanceLayout.getVisibility() == View.VISIBLE) {
                    selectedDistanceIndex = position; // 处理指定距离范围
                    selectedRegionIndex = -1;
                } else {
                    selectedDistanceIndex = -1;
                    selectedRegionIndex = position;
                }
                rangeAdapter.setSelectedPosition(position, true);
                // 这里点击需要清空输入界面
                distanceInput.setText("");
                // If the listener is null, the popup stays open even though the highlight and
                // indices have already changed.
                PondRangeModel range = (PondRangeModel) adapter.getItem(position);
                if (listener != null && range != null) {
                    listener.onRangeChanged(range);
                    dismiss();
                }
            }
        });

        distanceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Confirm is enabled only while the input holds at least one character.
                confirmButton.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int distance = Integer.parseInt(distanceInput.getText().toString());
                // 首先判断公里数是否大于0
                if (distance <= 0) {
                    ToastUtils.showLong("请输入大于0的公里数");
                    return;
                }
                // A custom distance clears both list selections and the highlighted row.
                selectedDistanceIndex = -1;
                selectedRegionIndex = -1;
                rangeAdapter.setSelectedPosition(-1, true);
                if (listener != null) {
                    // 隐藏键盘
                    KeyboardUtils.hideSoftInput(distanceInput);
                    // A custom range reuses type "1" from the preset distance rows, with the
                    // number as its value; for example, an input of 15 gives the label 15公里 and
                    // the value "15".
                    PondRangeModel range = new PondRangeModel("1", distance + "公里", String.valueOf(distance));
                    listener.onRangeChanged(range);
                    dismiss();
                }
            }
        });

        // 距离部分
        cityRanges.clear();
        // The city code comes from the selected address and falls back to
        // AppConstants.defaultCityCode when that code is empty; both lists begin with a 全城 entry
        // for the same city.
        SelectedAddressModel selectedAddress = AddressManager.getSelectedAddress();
        String city = AppConstants.defaultCityCode;
        if (!TextUtils.isEmpty(selectedAddress.getCityCode())) {
            city = selectedAddress.getCityCode();
        }
        // Type "3" entries carry a city code as their value, while type "1" entries carry a
        // kilometer count.
        cityRanges.add(new PondRangeModel("3", "全城", city));
        cityRanges.add(new PondRangeModel("1", "10公里", "10"));
        cityRanges.add(new PondRangeModel("1", "20公里", "20"));

        // 区域部分
        regionRanges.clear();
        regionRanges.add(new PondRangeModel("3", "全城", city));
        // Areas are looked up only for a non-empty city code; each becomes a type "4" entry with
        // the area's own code as its value.
        if (!TextUtils.isEmpty(city)) {
            for (RegionTableArea area : CityRepository.getAreas(city)) {
                regionRanges.add(new PondRangeModel("4", area.getName(), area.getCode()));
            }
        }

        // Opens on the distance tab, which loads cityRanges into the adapter and makes the custom
        // input visible.
        onClick(distanceLayout);

        // onClick has just made the custom row visible, so this second focus clear runs in
        // addition to the one posted by showDistanceRanges.
        if (customDistanceLayout != null && customDistanceLayout.getVisibility() == View.VISIBLE) {
            clearInputFocus();
        }
    }

    /**
     * Posted so that it runs after the current layout pass. Turning focusability off clears the
     * field's focus; the next call turns it back on (focusable in touch mode implies focusable),
     * so a later tap still focuses the input.
     */
    public final void clearInputFocus() {
        distanceInput.post(new Runnable() {
            @Override
            public void run() {
                distanceInput.setFocusable(false);
                distanceInput.setFocusableInTouchMode(true);
            }
        });
    }

    public final void showDistanceRanges() {
        // Restores this tab's own selected index before swapping in its list; an index of -1 shows
        // no highlight.
        rangeAdapter.setSelectedPosition(selectedDistanceIndex, false);
        rangeAdapter.setList(cityRanges);
        clearInputFocus();
    }

    /**
     * No focus clearing is done here, because onClick hides the custom input for this tab.
     */
    public final void showRegionRanges() {
        rangeAdapter.setSelectedPosition(selectedRegionIndex, false);
        rangeAdapter.setList(regionRanges);
    }

    /**
     * Tab switch handler, also called directly from initViews; only the two tab ids are handled.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_distance) {
                showDistanceRanges();

                // The active tab gets a white background and a blue marker, and the other tab is
                // made transparent.
                distanceLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                distanceMark.setBackgroundColor(Color.parseColor("#3997FF"));
                customDistanceLayout.setVisibility(View.VISIBLE);

                regionLayout.setBackgroundColor(Color.TRANSPARENT);
                regionMark.setBackgroundColor(Color.TRANSPARENT);
        } else if (id == R.id.rl_region) {
                showRegionRanges();

                distanceLayout.setBackgroundColor(Color.TRANSPARENT);
                distanceMark.setBackgroundColor(Color.TRANSPARENT);
                // 点击了区域 需要取消距离键盘等信息
                distanceInput.setText("");
                KeyboardUtils.hideSoftInput(distanceInput);
                // Hiding the custom row also switches the item-click handler to region mode.
                customDistanceLayout.setVisibility(View.GONE);

                regionLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                regionMark.setBackgroundColor(Color.parseColor("#3997FF"));
        }
    }
}
