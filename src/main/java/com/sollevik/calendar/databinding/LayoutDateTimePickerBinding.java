/*
 * Binds the date-time picker layout with separate lunar and solar wheels, lunar and solar selector
 * views, OK and cancel buttons, and two container layouts. The inflate overloads inflate the
 * layout and pass the root to bind. bind finds all eight children in a fixed order and throws a
 * NullPointerException naming the first one missing. Switching between the two wheels is done by
 * callers through these fields; the binding holds no state beyond the references.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.sollevik.calendar.R;
import com.sollevik.calendar.view.datepicker.LunarDateTimeWheelLayout;

public final class LayoutDateTimePickerBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnCancel;

  /**
   * btnLunar and btnSolar are ShapeTextView, not ShapeButton like btnOk and btnCancel, so only
   * text-view methods are available on them.
   */
  @NonNull
  public final ShapeTextView btnLunar;

  @NonNull
  public final ShapeButton btnOk;

  @NonNull
  public final ShapeTextView btnSolar;

  /**
   * Bound from date_time_lunar_layout; solarDateTimeWheel below comes from date_time_solar_layout.
   */
  @NonNull
  public final LunarDateTimeWheelLayout lunarDateTimeWheel;

  @NonNull
  public final DatimeWheelLayout solarDateTimeWheel;

  @NonNull
  public final ShapeLinearLayout llSwitchMode;

  @NonNull
  public final RelativeLayout rlCalendarMode;

  /**
   * Assigns the views with no checks; bind is the path that ensures each is non-null.
   */
  public LayoutDateTimePickerBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeButton btnCancel, @NonNull ShapeTextView btnLunar, @NonNull ShapeButton btnOk,
      @NonNull ShapeTextView btnSolar, @NonNull LunarDateTimeWheelLayout dateTimeLunarLayout,
      @NonNull DatimeWheelLayout dateTimeSolarLayout, @NonNull ShapeLinearLayout llSwitchMode,
      @NonNull RelativeLayout rlCalendarMode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLunar = btnLunar;
    this.btnOk = btnOk;
    this.btnSolar = btnSolar;
    this.lunarDateTimeWheel = dateTimeLunarLayout;
    this.solarDateTimeWheel = dateTimeSolarLayout;
    this.llSwitchMode = llSwitchMode;
    this.rlCalendarMode = rlCalendarMode;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but never attaches here; the next step attaches when
    // asked.
    View root = inflater.inflate(R.layout.layout_date_time_picker, parent, false);
    if (attachToParent) {
      // Dereferences parent, so callers passing true must pass a non-null parent; the one-argument
      // overload passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateTimePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves id set and breaks to the exception. For example, with btn_lunar and
    // rl_calendar_mode both missing, the message names btn_lunar, since it is checked earlier.
    missingId: {
      id = R.id.btn_cancel;
      ShapeButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_lunar;
      ShapeTextView btnLunar = ViewBindings.findChildViewById(rootView, id);
      if (btnLunar == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ShapeButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_solar;
      ShapeTextView btnSolar = ViewBindings.findChildViewById(rootView, id);
      if (btnSolar == null) {
        break missingId;
      }

      id = R.id.date_time_lunar_layout;
      LunarDateTimeWheelLayout dateTimeLunarLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLunarLayout == null) {
        break missingId;
      }

      id = R.id.date_time_solar_layout;
      DatimeWheelLayout dateTimeSolarLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeSolarLayout == null) {
        break missingId;
      }

      id = R.id.ll_switch_mode;
      ShapeLinearLayout llSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchMode == null) {
        break missingId;
      }

      id = R.id.rl_calendar_mode;
      RelativeLayout rlCalendarMode = ViewBindings.findChildViewById(rootView, id);
      if (rlCalendarMode == null) {
        break missingId;
      }

      // Throws ClassCastException if the top-level view is not a ShapeConstraintLayout.
      return new LayoutDateTimePickerBinding((ShapeConstraintLayout) rootView, btnCancel, btnLunar,
          btnOk, btnSolar, dateTimeLunarLayout, dateTimeSolarLayout, llSwitchMode, rlCalendarMode);
    }
    // Maps the numeric id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
