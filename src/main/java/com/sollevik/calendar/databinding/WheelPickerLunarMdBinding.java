/*
 * Binds the wheel_picker_lunar_md layout, a LinearLayout root with two NumberWheelView children,
 * one for day and one for month. inflate creates the view tree and bind looks up both wheels by
 * ID. If either wheel is absent, bind throws a NullPointerException naming the missing resource.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.sollevik.calendar.R;

public final class WheelPickerLunarMdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NumberWheelView wheelPickerDateDayWheel;

  @NonNull
  public final NumberWheelView wheelPickerDateMonthWheel;

  /**
   * The day wheel comes before the month wheel. Both have the same type, so swapping the arguments
   * compiles but wires each field to the other wheel.
   */
  public WheelPickerLunarMdBinding(@NonNull LinearLayout rootView,
      @NonNull NumberWheelView wheelPickerDateDayWheel,
      @NonNull NumberWheelView wheelPickerDateMonthWheel) {
    this.rootView = rootView;
    this.wheelPickerDateDayWheel = wheelPickerDateDayWheel;
    this.wheelPickerDateMonthWheel = wheelPickerDateMonthWheel;
  }

  @NonNull
  public static WheelPickerLunarMdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerLunarMdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the addView call so the inflated
    // root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.wheel_picker_lunar_md, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerLunarMdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The day wheel is looked up first. A layout missing both wheels reports only
      // wheel_picker_date_day_wheel.
      id = R.id.wheel_picker_date_day_wheel;
      NumberWheelView wheelPickerDateDayWheel = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerDateDayWheel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_date_month_wheel;
      NumberWheelView wheelPickerDateMonthWheel = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerDateMonthWheel == null) {
        break missingId;
      }

      return new WheelPickerLunarMdBinding((LinearLayout) rootView, wheelPickerDateDayWheel,
          wheelPickerDateMonthWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
