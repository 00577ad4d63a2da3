/*
 * Gives typed access to the air_quality_detail_activity_layout views: a NestedScrollView root
 * holding the hourly and index card views and a RecyclerView for daily entries. Inflation goes
 * through bind, which finds the three children by id in field order. It throws a
 * NullPointerException naming the first one missing, so a returned binding never has a null field.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.weather.view.AirQualityHourlyCardView;
import com.sollevik.calendar.module.weather.view.AirQualityIndexCardView;

public final class AirQualityDetailActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AirQualityHourlyCardView hourlyCardView;

  @NonNull
  public final AirQualityIndexCardView indexCardView;

  @NonNull
  public final RecyclerView dailyAirQualityList;

  public AirQualityDetailActivityLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull AirQualityHourlyCardView hourlyCardView,
      @NonNull AirQualityIndexCardView indexCardView,
      @NonNull RecyclerView dailyAirQualityList) {
    this.rootView = rootView;
    this.hourlyCardView = hourlyCardView;
    this.indexCardView = indexCardView;
    this.dailyAirQualityList = dailyAirQualityList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AirQualityDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, for a caller that places it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirQualityDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the value handed to bind is always the layout's
    // root.
    View root = inflater.inflate(R.layout.air_quality_detail_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirQualityDetailActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup. With both cards absent, the error names hourly_card_view
    // because that lookup runs first.
    missingId: {
      id = R.id.hourly_card_view;
      AirQualityHourlyCardView hourlyCardView = ViewBindings.findChildViewById(rootView, id);
      if (hourlyCardView == null) {
        break missingId;
      }

      id = R.id.index_card_view;
      AirQualityIndexCardView indexCardView = ViewBindings.findChildViewById(rootView, id);
      if (indexCardView == null) {
        break missingId;
      }

      id = R.id.rv_daily_air_quality;
      RecyclerView dailyAirQualityList = ViewBindings.findChildViewById(rootView, id);
      if (dailyAirQualityList == null) {
        break missingId;
      }

      // Reached only when all three views are found; the root must be a NestedScrollView or the
      // cast throws ClassCastException.
      return new AirQualityDetailActivityLayoutBinding((NestedScrollView) rootView, hourlyCardView,
          indexCardView, dailyAirQualityList);
    }
    // A missing list gives "com.sollevik.calendar:id/rv_daily_air_quality" here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
