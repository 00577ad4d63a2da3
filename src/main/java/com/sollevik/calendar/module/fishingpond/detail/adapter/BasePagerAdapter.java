/*
 * Base pager adapter that caches each page view by position in a SparseArray. A subclass's
 * createView therefore runs once per position, and later instantiateItem calls reattach the same
 * view. The page object is the view itself, as isViewFromObject compares identities.
 */
package com.sollevik.calendar.module.fishingpond.detail.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {

    public Context context;  //上下文
    public LayoutInflater inflater;
    public List<T> items;

    public SparseArray<View> viewCache;

    public BasePagerAdapter(Context context, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        // items.size() is read here, so items must be non-null at construction even though
        // getCount allows null.
        viewCache = new SparseArray<>(items.size());
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewCache.get(position);
        if (view == null) {
            view = createView(container, position);
            // Entries are never removed, so a position keeps its first view for the adapter's life
            // even if items change.
            viewCache.put(position, view);
        }
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = viewCache.get(position);
        // Only detaches the view. It stays cached and is added back by the next instantiateItem
        // for this position.
        container.removeView(view);
    }

    public abstract View createView(ViewGroup container, int position);
}
