/*
 * Binds the views of tide_card_view_layout, rooted at a NestedScrollView, to typed final fields.
 * Among them are numbered time and value text views for high and low tide, and a nested
 * PortEmptyLayoutBinding. Both inflate overloads finish in bind, which checks fifteen child ids in
 * a fixed order. It throws on the first absent id and otherwise passes every view to the
 * constructor.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.tide.view.PortTideView;

public final class TideCardViewLayoutBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView highTideTime1;

  @NonNull
  public final TextView highTideTime2;

  @NonNull
  public final TextView highTideValue1;

  @NonNull
  public final TextView highTideValue2;

  @NonNull
  public final LinearLayout llTide;

  @NonNull
  public final TextView lowTideTime1;

  @NonNull
  public final TextView lowTideTime2;

  @NonNull
  public final TextView lowTideValue1;

  @NonNull
  public final TextView lowTideValue2;

  /**
   * Holds the binding built from the port_empty view, not that view itself.
   */
  @NonNull
  public final PortEmptyLayoutBinding portEmpty;

  @NonNull
  public final PortTideView portTideView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvWater;

  /**
   * Argument order must match the call in bind: many parameters share the TextView type, so a swap
   * would still compile but store views in the wrong fields.
   */
  public TideCardViewLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull View bottomView, @NonNull TextView highTideTime1,
      @NonNull TextView highTideTime2, @NonNull TextView highTideValue1,
      @NonNull TextView highTideValue2, @NonNull LinearLayout llTide,
      @NonNull TextView lowTideTime1, @NonNull TextView lowTideTime2,
      @NonNull TextView lowTideValue1, @NonNull TextView lowTideValue2,
      @NonNull PortEmptyLayoutBinding portEmpty, @NonNull PortTideView portTideView,
      @NonNull TextView tvDate, @NonNull TextView tvHour, @NonNull TextView tvWater) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.highTideTime1 = highTideTime1;
    this.highTideTime2 = highTideTime2;
    this.highTideValue1 = highTideValue1;
    this.highTideValue2 = highTideValue2;
    this.llTide = llTide;
    this.lowTideTime1 = lowTideTime1;
    this.lowTideTime2 = lowTideTime2;
    this.lowTideValue1 = lowTideValue1;
    this.lowTideValue2 = lowTideValue2;
    this.portEmpty = portEmpty;
    this.portTideView = portTideView;
    this.tvDate = tvDate;
    this.tvHour = tvHour;
    this.tvWater = tvWater;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TideCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TideCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind casts to
    // NestedScrollView; a non-null parent only contributes layout params here.
    View root = inflater.inflate(R.layout.tide_card_view_layout, parent, false);
    // With attachToParent true, parent cannot be null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TideCardViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every failed lookup leaves this block by break and reaches the throw; on success the method
    // returns from inside it.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Each id maps to the field of the same name in camel case, for example high_tide_time1 to
      // highTideTime1, which keeps the mapping easy to check.
      id = R.id.high_tide_time1;
      TextView highTideTime1 = ViewBindings.findChildViewById(rootView, id);
      if (highTideTime1 == null) {
        break missingId;
      }

      id = R.id.high_tide_time2;
      TextView highTideTime2 = ViewBindings.findChildViewById(rootView, id);
      if (highTideTime2 == null) {
        break missingId;
      }

      id = R.id.high_tide_value1;
      TextView highTideValue1 = ViewBindings.findChildViewById(rootView, id);
      if (highTideValue1 == null) {
        break missingId;
      }

      id = R.id.high_tide_value2;
      TextView highTideValue2 = ViewBindings.findChildViewById(rootView, id);
      if (highTideValue2 == null) {
        break missingId;
      }

      id = R.id.ll_tide;
      LinearLayout llTide = ViewBindings.findChildViewById(rootView, id);
      if (llTide == null) {
        break missingId;
      }

      id = R.id.low_tide_time1;
      TextView lowTideTime1 = ViewBindings.findChildViewById(rootView, id);
      if (lowTideTime1 == null) {
        break missingId;
      }

      id = R.id.low_tide_time2;
      TextView lowTideTime2 = ViewBindings.findChildViewById(rootView, id);
      if (lowTideTime2 == null) {
        break missingId;
      }

      id = R.id.low_tide_value1;
      TextView lowTideValue1 = ViewBindings.findChildViewById(rootView, id);
      if (lowTideValue1 == null) {
        break missingId;
      }

      id = R.id.low_tide_value2;
      TextView lowTideValue2 = ViewBindings.findChildViewById(rootView, id);
      if (lowTideValue2 == null) {
        break missingId;
      }

      id = R.id.port_empty;
      // Found as a plain View, since only the binding built from it is kept.
      View portEmpty = ViewBindings.findChildViewById(rootView, id);
      if (portEmpty == null) {
        break missingId;
      }
      // The nested binding is created before the later lookups, so it is built and then dropped if
      // one of them fails.
      PortEmptyLayoutBinding binding_portEmpty = PortEmptyLayoutBinding.bind(portEmpty);

      id = R.id.port_tide_view;
      PortTideView portTideView = ViewBindings.findChildViewById(rootView, id);
      if (portTideView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of the layout is not a NestedScrollView.
      return new TideCardViewLayoutBinding((NestedScrollView) rootView, bottomView, highTideTime1,
          highTideTime2, highTideValue1, highTideValue2, llTide, lowTideTime1, lowTideTime2,
          lowTideValue1, lowTideValue2, binding_portEmpty, portTideView, tvDate, tvHour, tvWater);
    }
    // id holds the last value assigned, the one whose lookup failed; for example, if only tv_water
    // is absent, the message names tv_water.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
