/*
 * Exposes the recycler view and the weather summary text of the life-tips detail fragment layout
 * as typed fields. The layout's root must be a NestedScrollView. Either inflate overload ends by
 * calling bind, which checks that rv and tv_weather_summary exist, in that order, before building
 * the binding.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class LifeTipsDetailFragmentLayoutBinding implements ViewBinding {
  /**
   * Scrolling root returned by getRoot; it is the view passed to bind, cast to NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvWeatherSummary;

  public LifeTipsDetailFragmentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rv, @NonNull TextView tvWeatherSummary) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvWeatherSummary = tvWeatherSummary;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeTipsDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeTipsDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root even when a parent is
    // given. The parent only shapes layout params, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.life_tips_detail_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeTipsDetailFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_weather_summary;
      TextView tvWeatherSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherSummary == null) {
        break missingId;
      }

      return new LifeTipsDetailFragmentLayoutBinding((NestedScrollView) rootView, rv,
          tvWeatherSummary);
    }
    // Reached only through a break, so id is the first missing view, e.g. tv_weather_summary when
    // rv was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
