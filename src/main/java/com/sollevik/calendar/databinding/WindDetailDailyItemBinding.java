/*
 * Binds the wind_detail_daily_item layout, a RelativeLayout root containing a ShapeLinearLayout
 * and four text views for date, weekday, wind direction and wind level. Both inflate overloads end
 * in bind, which resolves the five children by ID in a fixed order and throws on the first one
 * missing. The resulting holder stores every view in a final field, and getRoot returns the
 * RelativeLayout.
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

import com.allen.library.shape.ShapeLinearLayout;
import com.sollevik.calendar.R;

public final class WindDetailDailyItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeLinearLayout llItemLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayOfWeek;

  @NonNull
  public final TextView tvWindDirection;

  @NonNull
  public final TextView tvWindLevel;

  /**
   * The four TextView parameters share one type, so their order (date, day of week, direction,
   * level) must match. Swapped arguments compile and misplace the text.
   */
  public WindDetailDailyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeLinearLayout llItemLayout, @NonNull TextView tvDate,
      @NonNull TextView tvDayOfWeek, @NonNull TextView tvWindDirection,
      @NonNull TextView tvWindLevel) {
    this.rootView = rootView;
    this.llItemLayout = llItemLayout;
    this.tvDate = tvDate;
    this.tvDayOfWeek = tvDayOfWeek;
    this.tvWindDirection = tvWindDirection;
    this.tvWindLevel = tvWindLevel;
  }

  @NonNull
  public static WindDetailDailyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied against a container; the
    // caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindDetailDailyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params; addView does the attaching so bind always gets
    // the item's own root.
    View root = inflater.inflate(R.layout.wind_detail_daily_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindDetailDailyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups are made in the order ll_item_layout, tv_date, tv_day_of_week,
      // tv_wind_direction and tv_wind_level. For example, if tv_date and tv_wind_level are both
      // absent, id still holds tv_date when the loop breaks, so only that ID is reported.
      id = R.id.ll_item_layout;
      ShapeLinearLayout llItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (llItemLayout == null) {
        break missingId;
      }

      // The same tv_date ID appears in WeatherTrendDetailItemBinding. The search is confined to
      // this root's descendants, so the two layouts do not interfere.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week;
      TextView tvDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek == null) {
        break missingId;
      }

      id = R.id.tv_wind_direction;
      TextView tvWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvWindDirection == null) {
        break missingId;
      }

      id = R.id.tv_wind_level;
      TextView tvWindLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWindLevel == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // before the holder is built.
      return new WindDetailDailyItemBinding((RelativeLayout) rootView, llItemLayout, tvDate,
          tvDayOfWeek, tvWindDirection, tvWindLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
