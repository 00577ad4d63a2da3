/*
 * Binds the forecast_40_days_card_layout children directly under a parent the caller supplies, not
 * under a root of its own. inflate adds the layout's views into the parent and then binds against
 * the parent itself. As a result, rootView and getRoot return that parent, and there is no
 * overload without one.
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

import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

public final class Forecast40DaysCardLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout dressingIndexLayout;

  @NonNull
  public final ShapeTextView titleMarkerView;

  @NonNull
  public final TextView forecastText;

  public Forecast40DaysCardLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout dressingIndexLayout, @NonNull ShapeTextView titleMarkerView,
      @NonNull TextView forecastText) {
    this.rootView = rootView;
    this.dressingIndexLayout = dressingIndexLayout;
    this.titleMarkerView = titleMarkerView;
    this.forecastText = forecastText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Forecast40DaysCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail before any inflation, with "parent" as the
    // exception message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the parent, so the new views join it straight away.
    // bind then searches all of the parent's children, not only the ones just added.
    inflater.inflate(R.layout.forecast_40_days_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static Forecast40DaysCardLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_dressing_index;
      LinearLayout dressingIndexLayout = ViewBindings.findChildViewById(rootView, id);
      if (dressingIndexLayout == null) {
        break missingId;
      }

      id = R.id.stv_title_marker;
      ShapeTextView titleMarkerView = ViewBindings.findChildViewById(rootView, id);
      if (titleMarkerView == null) {
        break missingId;
      }

      id = R.id.tv_forecast_text;
      TextView forecastText = ViewBindings.findChildViewById(rootView, id);
      if (forecastText == null) {
        break missingId;
      }

      // No cast is made here: the root is kept as a plain View, so any parent type is accepted.
      return new Forecast40DaysCardLayoutBinding(rootView, dressingIndexLayout, titleMarkerView,
          forecastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
