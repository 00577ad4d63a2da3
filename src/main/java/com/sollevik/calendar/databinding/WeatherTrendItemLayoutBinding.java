/*
 * Binds the weather_trend_item_layout, a LinearLayoutCompat root holding a date TextView, an icon
 * ImageView and a second TextView. Construction goes through inflate or bind, and bind resolves
 * each child by ID before building the holder. The view found under item_date is exposed as the
 * field dateView, so its ID and field name differ.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class WeatherTrendItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  public WeatherTrendItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView itemDate, @NonNull ImageView itemIcon, @NonNull TextView itemText) {
    this.rootView = rootView;
    // The constructor parameter itemDate is stored in dateView. Code reading the date label must
    // use that field, not a field named after the ID.
    this.dateView = itemDate;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
  }

  @NonNull
  public static WeatherTrendItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherTrendItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_trend_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherTrendItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, item_date, item_icon and then item_text, and stop at the
      // first miss. A layout lacking both the icon and the text therefore reports only item_icon.
      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat; a different root type
      // throws ClassCastException.
      return new WeatherTrendItemLayoutBinding((LinearLayoutCompat) rootView, itemDate, itemIcon,
          itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
