/*
 * Binds the filter bar row and its three TextViews at tv_filter_range, tv_filter_sort and
 * tv_filter_type. bind casts the root to LinearLayout and then searches for the three text views
 * by id in that order. inflate creates the layout and routes through bind.
 * FishingpondFragmentLayoutBinding reaches this class through the layout_filter child it finds.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

/**
 * Binding for the filter bar. Its root doubles as anchor, so both fields hold the same
 * LinearLayout.
 */
public final class FishingpondListIncludeFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout anchor;

  @NonNull
  public final TextView tvFilterRange;

  @NonNull
  public final TextView tvFilterSort;

  @NonNull
  public final TextView tvFilterType;

  public FishingpondListIncludeFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFilter, @NonNull TextView tvFilterRange,
      @NonNull TextView tvFilterSort, @NonNull TextView tvFilterType) {
    this.rootView = rootView;
    this.anchor = layoutFilter;
    this.tvFilterRange = tvFilterRange;
    this.tvFilterSort = tvFilterSort;
    this.tvFilterType = tvFilterType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingpondListIncludeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingpondListIncludeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout params. An attachToParent of true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fishingpond_list_include_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingpondListIncludeFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if that view is missing.
    int id;
    missingId: {
      // The root itself is cast, not searched for, because the lookups below search the root's
      // children. A root of another type throws ClassCastException here.
      LinearLayout layoutFilter = (LinearLayout) rootView;

      // Lookups run in field order, and the first null breaks out with id still naming that view.
      // Example: a layout lacking tv_filter_sort reports tv_filter_sort even if tv_filter_type is
      // also absent.
      id = R.id.tv_filter_range;
      TextView tvFilterRange = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterRange == null) {
        break missingId;
      }

      id = R.id.tv_filter_sort;
      TextView tvFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSort == null) {
        break missingId;
      }

      id = R.id.tv_filter_type;
      TextView tvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterType == null) {
        break missingId;
      }

      return new FishingpondListIncludeFilterBinding((LinearLayout) rootView, layoutFilter,
          tvFilterRange, tvFilterSort, tvFilterType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
