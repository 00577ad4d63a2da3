/*
 * Binds a layout inflated directly into a caller's parent, exposing a WindHourlyChartView, a text
 * view and a WindDirectionView. inflate requires a non-null parent, attaches the layout's views to
 * it and binds against that parent. The parent becomes rootView, so getRoot returns the caller's
 * own container.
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
import com.sollevik.calendar.module.weather.view.WindDirectionView;
import com.sollevik.calendar.module.weather.view.WindHourlyChartView;

public final class WindDetailCardLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final WindHourlyChartView hourlyChartView;

  @NonNull
  public final TextView tv15DaysForecastText;

  @NonNull
  public final WindDirectionView windDirectionView;

  public WindDetailCardLayoutBinding(@NonNull View rootView,
      @NonNull WindHourlyChartView hourlyChartView, @NonNull TextView tv15DaysForecastText,
      @NonNull WindDirectionView windDirectionView) {
    this.rootView = rootView;
    this.hourlyChartView = hourlyChartView;
    this.tv15DaysForecastText = tv15DaysForecastText;
    this.windDirectionView = windDirectionView;
  }

  @NonNull
  public static WindDetailCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time. This check makes a null parent fail with a
    // named message before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the views to parent and returns parent, so the return value
    // is ignored and parent is bound.
    inflater.inflate(R.layout.wind_detail_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WindDetailCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hourly_chart_view;
      WindHourlyChartView hourlyChartView = ViewBindings.findChildViewById(rootView, id);
      if (hourlyChartView == null) {
        break missingId;
      }

      // This ID is also used by WeatherTrendViewLayoutBinding. The lookup is scoped to rootView's
      // descendants, so each binding finds its own text view when bound to its own parent.
      id = R.id.tv_15days_forecast_text;
      TextView tv15DaysForecastText = ViewBindings.findChildViewById(rootView, id);
      if (tv15DaysForecastText == null) {
        break missingId;
      }

      id = R.id.wind_direction_view;
      WindDirectionView windDirectionView = ViewBindings.findChildViewById(rootView, id);
      if (windDirectionView == null) {
        break missingId;
      }

      // rootView is kept uncast because it is the caller's container, of whatever View type that
      // is.
      return new WindDetailCardLayoutBinding(rootView, hourlyChartView, tv15DaysForecastText,
          windDirectionView);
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
