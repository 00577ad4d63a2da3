/*
 * Popup listing sort options taken from the app's loaded init config. Tapping an option highlights
 * it, passes its SingleConfigModel to the listener and closes the popup. The sort value given to
 * the constructor is held until onViewCreated hands it to initSortList.
 */
package com.sollevik.calendar.module.fishingpond.main.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollevik.calendar.R;
import com.sollevik.calendar.module.fishingpond.module.PondSearchModel;

import com.sollevik.calendar.common.config.AppInitConfig;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import razerdp.basepopup.BasePopupWindow;

public class SortPopupView extends BasePopupWindow {

    public interface OnSortChangedListener {
        void onSortChanged(SingleConfigModel config);
    }

    /**
     * Sort value handed in by the caller and read in onViewCreated.
     */
    public String selectedSort;

    public Context context;
    public OnSortChangedListener listener;

    public SortPopupView(Context context, OnSortChangedListener listener, String currentSort) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.selectedSort = currentSort;

        // The back key does not close this popup.
        setBackPressEnable(false);
        setAlignBackground(true);

        setContentView(R.layout.fishingpond_filter_sort_layout);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        // Runs once the content view exists, because initSortList looks up views.
        initSortList(selectedSort);
    }

    public RecyclerView sortList;
    public PondSortItemAdapter sortAdapter;

    public final void initSortList(String currentSort) {
        sortList = findViewById(R.id.rv_sort);

        sortList.setLayoutManager(new LinearLayoutManager(context));

        sortAdapter = new PondSortItemAdapter();
        sortList.setAdapter(sortAdapter);

        // Options come from pond_search.order_type in the loaded init info; when pond_search is
        // null the list is never filled.
        PondSearchModel model = AppInitConfig.loadInitInfo().pond_search;
        if (model != null) {
            sortAdapter.setList(model.order_type);
        }

        sortAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SingleConfigModel item = (SingleConfigModel) adapter.getItem(position);
                // The highlight is updated before the callback; if no listener is set, the popup
                // stays open showing the new highlight.
                sortAdapter.setSelectedPosition(position, true);

                if (listener != null) {
                    listener.onSortChanged(item);
                    dismiss();
                }
            }
        });
    }
}
