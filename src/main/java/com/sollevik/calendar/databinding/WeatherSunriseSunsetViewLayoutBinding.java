/*
 * Binds the sunrise and sunset section by inflating its layout into a supplied parent and then
 * looking up ten required children under that parent, which becomes the root. The children are two
 * SunriseSunsetSubView instances, a title marker and seven TextViews. bind checks them one by one
 * in a fixed order. The first absent view ends the search and raises a NullPointerException with
 * its resource name, so a returned binding has every field set.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;
import com.sollevik.calendar.module.weather.view.SunriseSunsetSubView;

public final class WeatherSunriseSunsetViewLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SunriseSunsetSubView sunriseSunsetView1;

  @NonNull
  public final SunriseSunsetSubView sunriseSunsetView2;

  @NonNull
  public final ShapeTextView titleMarker;

  @NonNull
  public final TextView dayLengthView;

  @NonNull
  public final TextView moonRiseSetDescView;

  @NonNull
  public final TextView moonRiseTimeView;

  @NonNull
  public final TextView moonSetTimeView;

  @NonNull
  public final TextView sunriseSunsetDescView;

  @NonNull
  public final TextView sunriseTimeView;

  @NonNull
  public final TextView sunsetTimeView;

  public WeatherSunriseSunsetViewLayoutBinding(@NonNull View rootView,
      @NonNull SunriseSunsetSubView sunriseSunsetView1,
      @NonNull SunriseSunsetSubView sunriseSunsetView2, @NonNull ShapeTextView titleMarker,
      @NonNull TextView dayLengthView, @NonNull TextView moonRiseSetDescView,
      @NonNull TextView moonRiseTimeView, @NonNull TextView moonSetTimeView,
      @NonNull TextView sunriseSunsetDescView, @NonNull TextView sunriseTimeView,
      @NonNull TextView sunsetTimeView) {
    this.rootView = rootView;
    this.sunriseSunsetView1 = sunriseSunsetView1;
    this.sunriseSunsetView2 = sunriseSunsetView2;
    this.titleMarker = titleMarker;
    this.dayLengthView = dayLengthView;
    this.moonRiseSetDescView = moonRiseSetDescView;
    this.moonRiseTimeView = moonRiseTimeView;
    this.moonSetTimeView = moonSetTimeView;
    this.sunriseSunsetDescView = sunriseSunsetDescView;
    this.sunriseTimeView = sunriseTimeView;
    this.sunsetTimeView = sunsetTimeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherSunriseSunsetViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check guards the inflate below, which attaches the children straight into
    // parent; a null parent would leave nothing for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.weather_sunrise_sunset_view_layout, parent);
    // Passing parent rather than an inflated root is required, because the two-argument inflate
    // returns the parent once it has attached the children.
    return bind(parent);
  }

  @NonNull
  public static WeatherSunriseSunsetViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both sub views are fetched first, so a layout missing ssv_2 fails before any TextView is
      // searched.
      id = R.id.ssv_1;
      SunriseSunsetSubView sunriseSunsetView1 = ViewBindings.findChildViewById(rootView, id);
      if (sunriseSunsetView1 == null) {
        break missingId;
      }

      id = R.id.ssv_2;
      SunriseSunsetSubView sunriseSunsetView2 = ViewBindings.findChildViewById(rootView, id);
      if (sunriseSunsetView2 == null) {
        break missingId;
      }

      id = R.id.stv_title_marker;
      ShapeTextView titleMarker = ViewBindings.findChildViewById(rootView, id);
      if (titleMarker == null) {
        break missingId;
      }

      // The TextViews follow in a fixed order; when several are missing, for example tv_day_length
      // and tv_sunset_time, only tv_day_length is reported because the break happens at the first
      // null.
      id = R.id.tv_day_length;
      TextView dayLengthView = ViewBindings.findChildViewById(rootView, id);
      if (dayLengthView == null) {
        break missingId;
      }

      id = R.id.tv_moon_rise_set_desc;
      TextView moonRiseSetDescView = ViewBindings.findChildViewById(rootView, id);
      if (moonRiseSetDescView == null) {
        break missingId;
      }

      id = R.id.tv_moon_rise_time;
      TextView moonRiseTimeView = ViewBindings.findChildViewById(rootView, id);
      if (moonRiseTimeView == null) {
        break missingId;
      }

      id = R.id.tv_moon_set_time;
      TextView moonSetTimeView = ViewBindings.findChildViewById(rootView, id);
      if (moonSetTimeView == null) {
        break missingId;
      }

      id = R.id.tv_sunrise_sunset_desc;
      TextView sunriseSunsetDescView = ViewBindings.findChildViewById(rootView, id);
      if (sunriseSunsetDescView == null) {
        break missingId;
      }

      id = R.id.tv_sunrise_time;
      TextView sunriseTimeView = ViewBindings.findChildViewById(rootView, id);
      if (sunriseTimeView == null) {
        break missingId;
      }

      id = R.id.tv_sunset_time;
      TextView sunsetTimeView = ViewBindings.findChildViewById(rootView, id);
      if (sunsetTimeView == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameters; swapping two TextView arguments
      // would still compile and would send text to the wrong view.
      return new WeatherSunriseSunsetViewLayoutBinding(rootView, sunriseSunsetView1,
          sunriseSunsetView2, titleMarker, dayLengthView, moonRiseSetDescView, moonRiseTimeView,
          moonSetTimeView, sunriseSunsetDescView, sunriseTimeView, sunsetTimeView);
    }
    // id is still the value set just before the failed lookup, which is why every lookup assigns
    // id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
