/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent rather than under
 * their own root, exposing a WeatherTrendChartView, a LinearLayout container and a text view.
 * Because of that, inflate requires a parent and has no single-argument overload. The parent
 * itself becomes rootView, and getRoot returns it.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.weather.forecast40days.view.WeatherTrendChartView;

public final class WeatherTrendViewLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final WeatherTrendChartView chartView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tv15DaysForecastText;

  public WeatherTrendViewLayoutBinding(@NonNull View rootView,
      @NonNull WeatherTrendChartView chartView, @NonNull LinearLayout container,
      @NonNull TextView tv15DaysForecastText) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.container = container;
    this.tv15DaysForecastText = tv15DaysForecastText;
  }

  @NonNull
  public static WeatherTrendViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a named message before the inflater runs, since the NonNull
    // annotation enforces nothing at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and returns parent, so bind
    // then searches parent's descendants for the three IDs.
    inflater.inflate(R.layout.weather_trend_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WeatherTrendViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_view;
      WeatherTrendChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_15days_forecast_text;
      TextView tv15DaysForecastText = ViewBindings.findChildViewById(rootView, id);
      if (tv15DaysForecastText == null) {
        break missingId;
      }

      // No cast is applied: rootView stays a plain View because it is whatever container the
      // caller supplied.
      return new WeatherTrendViewLayoutBinding(rootView, chartView, container,
          tv15DaysForecastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
