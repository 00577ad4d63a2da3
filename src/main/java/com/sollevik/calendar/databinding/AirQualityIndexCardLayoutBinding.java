/*
 * Binds the index chart view and three TextViews of the air_quality_index_card_layout into a
 * container the caller supplies. inflate puts the layout's views into that parent and binds
 * against it, so the binding's root is the caller's own view. bind returns a binding only when all
 * four children are found and otherwise throws a NullPointerException naming the missing one.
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
import com.sollevik.calendar.module.weather.view.AirQualityIndexChartView;

public final class AirQualityIndexCardLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AirQualityIndexChartView chartView;

  @NonNull
  public final TextView airQualityDesc;

  @NonNull
  public final TextView indexTitle;

  @NonNull
  public final TextView pm25Text;

  public AirQualityIndexCardLayoutBinding(@NonNull View rootView,
      @NonNull AirQualityIndexChartView chartView, @NonNull TextView airQualityDesc,
      @NonNull TextView indexTitle, @NonNull TextView pm25Text) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.airQualityDesc = airQualityDesc;
    this.indexTitle = indexTitle;
    this.pm25Text = pm25Text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AirQualityIndexCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent at runtime; this check throws with the
    // message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root to this two-argument call attaches the views to parent, and the
    // returned view, parent itself, is dropped.
    inflater.inflate(R.layout.air_quality_index_card_layout, parent);
    // bind searches parent's children, so the four views must be found under the container passed
    // in.
    return bind(parent);
  }

  @NonNull
  public static AirQualityIndexCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first id not found. The exception then names it, e.g.
    // "com.sollevik.calendar:id/tv_pm_25" when only the PM2.5 text is absent.
    missingId: {
      id = R.id.chart_view;
      AirQualityIndexChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.tv_air_quality_desc;
      TextView airQualityDesc = ViewBindings.findChildViewById(rootView, id);
      if (airQualityDesc == null) {
        break missingId;
      }

      id = R.id.tv_index_title;
      TextView indexTitle = ViewBindings.findChildViewById(rootView, id);
      if (indexTitle == null) {
        break missingId;
      }

      id = R.id.tv_pm_25;
      TextView pm25Text = ViewBindings.findChildViewById(rootView, id);
      if (pm25Text == null) {
        break missingId;
      }

      // rootView goes in uncast, so the container may be any View type.
      return new AirQualityIndexCardLayoutBinding(rootView, chartView, airQualityDesc, indexTitle,
          pm25Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
