/*
 * Gives typed access to the air_quality_detail_daily_item_layout views: a RelativeLayout root with
 * a ShapeRelativeLayout item area, a ShapeTextView for the colour, and TextViews for the quality
 * text, date and weekday. Each inflate path ends in bind. bind looks the five children up by id
 * and passes them, with the cast root, to the constructor, or throws a NullPointerException naming
 * the first that is absent.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

public final class AirQualityDetailDailyItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeRelativeLayout itemLayout;

  @NonNull
  public final ShapeTextView airQualityColor;

  @NonNull
  public final TextView airQualityText;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dayOfWeek;

  /**
   * Keeps the arguments as given without checking them; only bind ensures they share one tree.
   */
  public AirQualityDetailDailyItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeRelativeLayout itemLayout, @NonNull ShapeTextView airQualityColor,
      @NonNull TextView airQualityText, @NonNull TextView date, @NonNull TextView dayOfWeek) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.airQualityColor = airQualityColor;
    this.airQualityText = airQualityText;
    this.date = date;
    this.dayOfWeek = dayOfWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirQualityDetailDailyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the item root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirQualityDetailDailyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater build layout params for the root. The false flag keeps
    // bind working on the item root rather than on the parent.
    View root = inflater.inflate(R.layout.air_quality_detail_daily_item_layout, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirQualityDetailDailyItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break it names the missing view. A missing
    // weekday reports "com.sollevik.calendar:id/tv_day_of_week".
    missingId: {
      // If tv_date and tv_day_of_week are both absent, only tv_date is named, because the block is
      // left at the first miss.
      id = R.id.ll_item_layout;
      ShapeRelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.tv_air_quality_color;
      ShapeTextView airQualityColor = ViewBindings.findChildViewById(rootView, id);
      if (airQualityColor == null) {
        break missingId;
      }

      id = R.id.tv_air_quality_text;
      TextView airQualityText = ViewBindings.findChildViewById(rootView, id);
      if (airQualityText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week;
      TextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      // All five lookups have passed here; a root that is not a RelativeLayout throws
      // ClassCastException on the cast.
      return new AirQualityDetailDailyItemLayoutBinding((RelativeLayout) rootView, itemLayout,
          airQualityColor, airQualityText, date, dayOfWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
