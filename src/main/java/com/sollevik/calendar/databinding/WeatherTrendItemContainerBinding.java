/*
 * Binds the weather_trend_item_container layout, a LinearLayoutCompat root holding a LinearLayout,
 * an arrow ImageView and a MaxHeightRecyclerView. Callers get a holder from one of the inflate
 * overloads or from bind on an existing root. Every path funnels into bind, which fails fast if
 * any of the three children is missing. getRoot hands back the same root the holder was built
 * from.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.view.MaxHeightRecyclerView;

public final class WeatherTrendItemContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout gridLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final MaxHeightRecyclerView rvDetail;

  public WeatherTrendItemContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout gridLayout, @NonNull ImageView ivArrow,
      @NonNull MaxHeightRecyclerView rvDetail) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.ivArrow = ivArrow;
    this.rvDetail = rvDetail;
  }

  @NonNull
  public static WeatherTrendItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against, and
    // the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherTrendItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_trend_item_container, parent, false);
    // Attaching happens by hand, after inflating with attach set to false, so that bind receives
    // the inflated root rather than the parent. A true flag with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherTrendItemContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grid_layout;
      LinearLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      MaxHeightRecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      return new WeatherTrendItemContainerBinding((LinearLayoutCompat) rootView, gridLayout,
          ivArrow, rvDetail);
    }
    // getResourceName turns the integer left in id into its full resource name, so the message
    // shows which view the layout lacks. For example, a layout without rv_detail reports that ID
    // after grid_layout and iv_arrow were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
