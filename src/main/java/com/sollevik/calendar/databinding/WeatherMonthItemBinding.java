/*
 * Gives typed handles to a month-list item whose top view is a RelativeLayout with eight children:
 * seven texts and one icon. inflate builds the layout detached and optionally adds it to a parent.
 * bind then looks up each child by id in a fixed order and casts the root to build the binding, or
 * throws naming the first missing id.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class WeatherMonthItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateDesc;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView morningDesc;

  @NonNull
  public final TextView maxTemp;

  @NonNull
  public final TextView minTemp;

  @NonNull
  public final TextView windDirection;

  @NonNull
  public final TextView windGrade;

  /**
   * Stores the given views as they are; bind is the path that ensures they were found under
   * rootView.
   */
  public WeatherMonthItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull TextView dateDesc, @NonNull ImageView weatherIcon, @NonNull TextView morningDesc,
      @NonNull TextView maxTemp, @NonNull TextView minTemp, @NonNull TextView windDirection,
      @NonNull TextView windGrade) {
    this.rootView = rootView;
    this.date = date;
    this.dateDesc = dateDesc;
    this.weatherIcon = weatherIcon;
    this.morningDesc = morningDesc;
    this.maxTemp = maxTemp;
    this.minTemp = minTemp;
    this.windDirection = windDirection;
    this.windGrade = windGrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params without attaching; attachment
    // happens at most once, below.
    View root = inflater.inflate(R.layout.weather_month_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static WeatherMonthItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids and field names differ: month_weather_date feeds date, tv_temp_max feeds maxTemp, and
      // so on, in the order the constructor takes them.
      id = R.id.month_weather_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.month_weather_datedesc;
      TextView dateDesc = ViewBindings.findChildViewById(rootView, id);
      if (dateDesc == null) {
        break missingId;
      }

      id = R.id.month_weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.month_weather_morningdesc;
      TextView morningDesc = ViewBindings.findChildViewById(rootView, id);
      if (morningDesc == null) {
        break missingId;
      }

      id = R.id.tv_temp_max;
      TextView maxTemp = ViewBindings.findChildViewById(rootView, id);
      if (maxTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_min;
      TextView minTemp = ViewBindings.findChildViewById(rootView, id);
      if (minTemp == null) {
        break missingId;
      }

      id = R.id.tv_wind_direction;
      TextView windDirection = ViewBindings.findChildViewById(rootView, id);
      if (windDirection == null) {
        break missingId;
      }

      id = R.id.tv_wind_grade;
      TextView windGrade = ViewBindings.findChildViewById(rootView, id);
      if (windGrade == null) {
        break missingId;
      }

      // All eight lookups have succeeded here; a root that is not a RelativeLayout fails at this
      // cast with ClassCastException rather than with the missing-id message.
      return new WeatherMonthItemBinding((RelativeLayout) rootView, date, dateDesc, weatherIcon,
          morningDesc, maxTemp, minTemp, windDirection, windGrade);
    }
    // Resolves the failed id to its resource name; if only tv_wind_grade is absent, for example,
    // the message names that id after the first seven lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
