/*
 * Binds the filter-type header row, whose layout is a single TextView, so the same view serves as
 * both rootView and titleText. Callers get an instance from either inflate overload or from bind
 * on an existing view, and inflate always routes through bind.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollevik.calendar.R;

public final class FishingpondFilterTypeRecycleItemHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleText;

  public FishingpondFilterTypeRecycleItemHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingpondFilterTypeRecycleItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingpondFilterTypeRecycleItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so the parent still supplies layout params,
    // then added by hand. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.fishingpond_filter_type_recycle_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingpondFilterTypeRecycleItemHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast, not looked up, so a root that is not a TextView throws ClassCastException
    // here.
    TextView titleText = (TextView) rootView;

    return new FishingpondFilterTypeRecycleItemHeaderBinding((TextView) rootView, titleText);
  }
}
