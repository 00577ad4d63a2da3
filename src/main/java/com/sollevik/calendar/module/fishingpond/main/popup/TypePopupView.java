/*
 * Multi-select filter popup for pond types, with groups built from pond_search.filt_type in the
 * init config. Each group's id "0" entry starts checked and is exclusive: checking it clears the
 * rest of its group, and checking any other entry clears it. State lives in
 * PondTypeModel.isChecked on the adapter's data; confirm packs the checked ids into one filt_value
 * string for the listener, and reset returns each group to its "0" entry.
 */
package com.sollevik.calendar.module.fishingpond.main.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollevik.calendar.R;
import com.sollevik.calendar.common.SpacingItemDecoration;
import com.sollevik.calendar.module.fishingpond.module.PondSearchModel;
import com.sollevik.calendar.module.fishingpond.module.PondTypeModel;
import com.sollevik.calendar.module.fishingpond.module.SectionConfigModel;

import com.sollevik.calendar.common.config.AppInitConfig;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

import section.PondTypeSection;

import ui.view.DimensionUtils;

public class TypePopupView extends BasePopupWindow implements View.OnClickListener {

    /**
     * Receives a map whose only key is filt_value; its format is built in confirmSelection.
     */
    public interface OnTypeChangedListener {
        void onTypeChanged(Map<String, String> selectedTypes);
    }

    public OnTypeChangedListener listener;

    public TypePopupView(Context context, OnTypeChangedListener listener) {
        super(context);
        this.listener = listener;

        // The back key does not close this popup.
        setBackPressEnable(false);
        setAlignBackground(true);

        setContentView(R.layout.fishingpond_filter_type_layout);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        initViews();
    }

    public final void initViews() {
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_reset).setOnClickListener(this);

        typeList = findViewById(R.id.rv_type);

        typeList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        typeList.addItemDecoration(new SpacingItemDecoration(
                DimensionUtils.dpToPxInt(8.0F),
                DimensionUtils.dpToPxInt(10.0F)
        ));

        // A flattened list: one header section per group, followed by one child section per option
        // in that group.
        List<PondTypeSection> sections = new ArrayList<>();

        PondSearchModel model = AppInitConfig.loadInitInfo().pond_search;
        if (model != null) {
            List<SectionConfigModel> types = model.filt_type;
            if (types != null) {
                for (SectionConfigModel type : types) {
                    sections.add(new PondTypeSection(true, type.name));
                    List<SingleConfigModel> items = type.value;
                    if (items != null) {
                        for (SingleConfigModel item : items) {
                            PondTypeModel checkedType = new PondTypeModel();
                            checkedType.id = item.id;
                            checkedType.name = item.name;
                            // Each child keeps its group's type, which the click handler and
                            // confirmSelection use to find its siblings.
                            checkedType.type = type.type;
                            // Only the id "0" entry of a group starts checked.
                            checkedType.isChecked = "0".equals(checkedType.id);
                            sections.add(new PondTypeSection(false, checkedType));
                        }
                    }
                }
            }
        }

        typeAdapter = new PondTypeItemAdapter(sections);
        typeList.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PondTypeSection section = (PondTypeSection) adapter.getItem(position);
                if (section != null) {
                    // Taps on header rows are ignored.
                    if (section.isHeader) return;
                    PondTypeModel model = section.model;
                    // Tapping a non-"0" entry toggles it, so a second tap unchecks it, and a group
                    // can end up with nothing checked.
                    if (!"0".equals(model.id)) {
                        // 选中非"0"项时，取消同组"0"项的选中状态
                        List<PondTypeSection> data = typeAdapter.getData();
                        for (PondTypeSection s : data) {
                            if (!s.isHeader && s.model.type.equals(model.type) &&
                                    "0".equals(s.model.id)) {
                                s.model.isChecked = false;
                                // The loop stops at the first "0" entry found in the group.
                                break;
                            }
                        }
                        model.isChecked = !model.isChecked;
                    } else {
                        // 选中"0"项时，同组其它项都取消选中状态
                        List<PondTypeSection> data = typeAdapter.getData();
                        for (PondTypeSection s : data) {
                            if (!s.isHeader && s.model.type.equals(model.type)) {
                                s.model.isChecked = false;
                            }
                        }
                        // The "0" entry is set rather than toggled, so tapping it again keeps it
                        // checked.
                        model.isChecked = true;
                    }
                    // The whole list is refreshed because sibling rows in the group may have
                    // changed too.
                    typeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public RecyclerView typeList;
    public PondTypeItemAdapter typeAdapter;

    public final void confirmSelection() {
        // Returns without doing anything before the adapter exists or when there is no listener,
        // and the popup stays open.
        if (typeAdapter == null || listener == null) return;
        /*
        如果没有分组的，那么'filt_value':'1:2,3,4'
        如果有其它的分组，那么通过'|'来分割，如'filt_value':'1:2,3,4|2:10001,10002,10003'
         */
        Map<String, String> map = new LinkedHashMap<>();
        List<PondTypeSection> data = typeAdapter.getData();
        // Because the map is a LinkedHashMap, groups appear in the order they are first met in the
        // list.
        for (PondTypeSection section : data) {
            if (section.isHeader) continue;
            if (section.model.isChecked) {
                // The first checked id of a type starts its entry, and later ones are appended
                // with commas; for example, ids 2 then 3 of type 1 give "2,3".
                if (map.get(section.model.type) == null) {
                    map.put(section.model.type, section.model.id);
                } else {
                    // 表示不止一个，如1:2,3,4
                    map.put(section.model.type, map.get(section.model.type) + "," + section.model.id);
                }
            }
        }
        // 拼接数据
        StringBuilder sb = new StringBuilder();
        // Groups are joined as type:ids with | between them, so {1:"2,3", 2:"10001"} becomes
        // "1:2,3|2:10001"; with nothing checked the result is an empty string.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) sb.append("|");
            sb.append(entry.getKey().concat(":").concat(entry.getValue()));
        }
        // The same map is reused: the per-type entries are dropped, and only filt_value is sent.
        map.clear();
        map.put("filt_value", sb.toString());

        listener.onTypeChanged(map);
        dismiss();
    }

    /**
     * Rechecks only each group's "0" entry, unchecks everything else, and leaves the popup open.
     */
    public final void resetSelection() {
        if (typeAdapter != null) {
            List<PondTypeSection> data = typeAdapter.getData();
            for (PondTypeSection section : data) {
                if (section.isHeader) continue;
                section.model.isChecked = "0".equals(section.model.id);
            }
            typeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
                confirmSelection();
        } else if (id == R.id.tv_reset) {
                resetSelection();
        }
    }
}
