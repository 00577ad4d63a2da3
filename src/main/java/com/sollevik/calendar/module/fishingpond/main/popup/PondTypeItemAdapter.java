/*
 * Sectioned RecyclerView adapter for the pond type filter grid: header rows show a group title,
 * and child rows show one type as a chip. Selection lives in each item's model.isChecked, which
 * TypePopupView flips; this adapter only renders that flag as blue selected styling or gray normal
 * styling.
 */
package com.sollevik.calendar.module.fishingpond.main.popup;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sollevik.calendar.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import section.PondTypeSection;

public class PondTypeItemAdapter extends BaseSectionQuickAdapter<PondTypeSection, BaseViewHolder> {

    /**
     * The header layout goes to the base class, and the child layout is registered for
     * SectionEntity.NORMAL_TYPE so that non-header rows use it.
     */
    public PondTypeItemAdapter(List<PondTypeSection> data) {
        super(R.layout.fishingpond_filter_type_recycle_item_header, data);
        // 普通项使用子项布局
        addItemType(SectionEntity.NORMAL_TYPE, R.layout.fishingpond_filter_type_recycle_item_child);
    }

    @Override
    public void convertHeader(@NotNull BaseViewHolder holder, @NotNull PondTypeSection item) {
        ((TextView) holder.getView(R.id.tv_item)).setText(item.header);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, PondTypeSection item) {
        TextView textView = holder.getView(R.id.tv_type_text);
        textView.setText(item.model.name); // 名称

        // Both branches set the background and the text color, so a recycled row never keeps the
        // previous item's styling.
        if (item.model.isChecked) {
            textView.setBackgroundResource(R.drawable.pond_filter_type_textview_bg_selected);
            textView.setTextColor(Color.parseColor("#3997FF"));
        } else {
            textView.setBackgroundResource(R.drawable.pond_filter_type_textview_bg_normal);
            textView.setTextColor(Color.parseColor("#333333"));
        }
    }
}
