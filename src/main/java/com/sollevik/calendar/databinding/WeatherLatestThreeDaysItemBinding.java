/*
 * Gives typed handles to a self-contained item layout whose top view is a ConstraintLayout holding
 * two images and two texts. inflate creates the layout detached and optionally adds it to a
 * parent. bind then finds the four children by id and casts the given root to ConstraintLayout.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;

public final class WeatherLatestThreeDaysItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAirQuality;

  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final TextView tvTemperatureRange;

  @NonNull
  public final ImageView weatherNImg;

  public WeatherLatestThreeDaysItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivAirQuality, @NonNull TextView tvDateText,
      @NonNull TextView tvTemperatureRange, @NonNull ImageView weatherNImg) {
    this.rootView = rootView;
    this.ivAirQuality = ivAirQuality;
    this.tvDateText = tvDateText;
    this.tvTemperatureRange = tvTemperatureRange;
    this.weatherNImg = weatherNImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherLatestThreeDaysItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherLatestThreeDaysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params; attachment happens once, through the
    // addView below.
    View root = inflater.inflate(R.layout.weather_latest_three_days_item, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload passes
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must itself be a ConstraintLayout because the success path casts it; a
   * different root type fails with ClassCastException after all four lookups pass.
   */
  @NonNull
  public static WeatherLatestThreeDaysItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_air_quality;
      SimpleDraweeView ivAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivAirQuality == null) {
        break missingId;
      }

      id = R.id.tv_date_text;
      TextView tvDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateText == null) {
        break missingId;
      }

      id = R.id.tv_temperature_range;
      TextView tvTemperatureRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureRange == null) {
        break missingId;
      }

      id = R.id.weatherNImg;
      ImageView weatherNImg = ViewBindings.findChildViewById(rootView, id);
      if (weatherNImg == null) {
        break missingId;
      }

      return new WeatherLatestThreeDaysItemBinding((ConstraintLayout) rootView, ivAirQuality,
          tvDateText, tvTemperatureRange, weatherNImg);
    }
    // id still holds the failed lookup, so for example a missing tv_temperature_range is reported
    // by that name even though the two lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
