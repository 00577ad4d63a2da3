/*
 * Binds the chart view and title of the air_quality_hourly_card_layout into a container the caller
 * supplies, rather than into a root of its own. inflate adds the layout's views to that parent and
 * then binds against the parent, so getRoot returns the caller's container. bind throws a
 * NullPointerException naming the first of the two views it cannot find.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.weather.view.AirQualityHourlyChartView;

public final class AirQualityHourlyCardLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AirQualityHourlyChartView chartView;

  @NonNull
  public final TextView hourlyTitle;

  public AirQualityHourlyCardLayoutBinding(@NonNull View rootView,
      @NonNull AirQualityHourlyChartView chartView, @NonNull TextView hourlyTitle) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.hourlyTitle = hourlyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AirQualityHourlyCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check fails fast with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent and returns parent, so its
    // result is not kept.
    inflater.inflate(R.layout.air_quality_hourly_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AirQualityHourlyCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_view;
      AirQualityHourlyChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.tv_hourly_title;
      TextView hourlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTitle == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View can be the root.
      return new AirQualityHourlyCardLayoutBinding(rootView, chartView, hourlyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
