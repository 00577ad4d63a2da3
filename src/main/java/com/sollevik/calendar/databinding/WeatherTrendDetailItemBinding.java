/*
 * Holds typed references to the three child views of the weather_trend_detail_item layout, whose
 * root is a ShapeRelativeLayout. Both inflate overloads end in bind, and a root inflated elsewhere
 * can also be passed to bind directly. bind looks up each required child by ID and builds the
 * holder. The fields are final, so a holder stays tied to one inflated view tree.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeRelativeLayout;
import com.sollevik.calendar.R;

public final class WeatherTrendDetailItemBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTemperatureRange;

  public WeatherTrendDetailItemBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvDate, @NonNull TextView tvTemperatureRange) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDate = tvDate;
    this.tvTemperatureRange = tvTemperatureRange;
  }

  @NonNull
  public static WeatherTrendDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherTrendDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout params can be resolved against it.
    // Passing false keeps the inflater from attaching, so the inflated root comes back rather than
    // the parent. If attachToParent is true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.weather_trend_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherTrendDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up, so a break leaves the first missing one in
    // it. For example, if iv_icon is found but tv_date is not, the exception names tv_date and
    // tv_temperature_range is never searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_temperature_range;
      TextView tvTemperatureRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureRange == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeRelativeLayout; any other root type fails
      // here with a ClassCastException.
      return new WeatherTrendDetailItemBinding((ShapeRelativeLayout) rootView, ivIcon, tvDate,
          tvTemperatureRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }
}
