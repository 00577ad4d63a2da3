/*
 * Binds the mixed date-time picker layout, exposing cancel and OK buttons, two check boxes and
 * four wheel layouts: lunar and solar date-time wheels, and lunar and solar month-day wheels.
 * Inflation goes through bind, which looks up all eight children in a fixed order and throws a
 * NullPointerException naming the first missing id. Which wheel is shown, and how the check boxes
 * affect the wheels, is left to callers; the binding only hands out the references.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.sollevik.calendar.R;
import com.sollevik.calendar.view.datepicker.LunarDateTimeWheelLayout;
import com.sollevik.calendar.view.datepicker.LunarMonthDayWheelLayout;

public final class LayoutDateTimeMixPickerBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeButton btnOk;

  /**
   * Bound from cb_ignore_yt; lunarCheckBox below is bound from cb_lunar.
   */
  @NonNull
  public final AppCompatCheckBox ignoreYtCheckBox;

  @NonNull
  public final AppCompatCheckBox lunarCheckBox;

  /**
   * The four wheel fields are bound from ids ending in _layout: date_time_lunar_layout,
   * date_time_solar_layout, lunar_month_day_layout and solar_month_day_layout.
   */
  @NonNull
  public final LunarDateTimeWheelLayout lunarDateTimeWheel;

  @NonNull
  public final DatimeWheelLayout solarDateTimeWheel;

  @NonNull
  public final LunarMonthDayWheelLayout lunarMonthDayWheel;

  @NonNull
  public final DateWheelLayout solarMonthDayWheel;

  /**
   * Takes the views in bind's lookup order and stores them without checks.
   */
  public LayoutDateTimeMixPickerBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeButton btnCancel, @NonNull ShapeButton btnOk, @NonNull AppCompatCheckBox cbIgnoreYt,
      @NonNull AppCompatCheckBox cbLunar, @NonNull LunarDateTimeWheelLayout dateTimeLunarLayout,
      @NonNull DatimeWheelLayout dateTimeSolarLayout,
      @NonNull LunarMonthDayWheelLayout lunarMonthDayLayout,
      @NonNull DateWheelLayout solarMonthDayLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ignoreYtCheckBox = cbIgnoreYt;
    this.lunarCheckBox = cbLunar;
    this.lunarDateTimeWheel = dateTimeLunarLayout;
    this.solarDateTimeWheel = dateTimeSolarLayout;
    this.lunarMonthDayWheel = lunarMonthDayLayout;
    this.solarMonthDayWheel = solarMonthDayLayout;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateTimeMixPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateTimeMixPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflated root matching layout params, without attaching it yet.
    View root = inflater.inflate(R.layout.layout_date_time_mix_picker, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateTimeMixPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each missing view breaks to the exception with id naming it. The ids btn_cancel, btn_ok,
    // date_time_lunar_layout and date_time_solar_layout also appear in
    // LayoutDateTimePickerBinding. Because lookups are scoped to rootView, the layouts do not
    // interfere with each other.
    missingId: {
      id = R.id.btn_cancel;
      ShapeButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ShapeButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cb_ignore_yt;
      AppCompatCheckBox cbIgnoreYt = ViewBindings.findChildViewById(rootView, id);
      if (cbIgnoreYt == null) {
        break missingId;
      }

      id = R.id.cb_lunar;
      AppCompatCheckBox cbLunar = ViewBindings.findChildViewById(rootView, id);
      if (cbLunar == null) {
        break missingId;
      }

      id = R.id.date_time_lunar_layout;
      LunarDateTimeWheelLayout dateTimeLunarLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLunarLayout == null) {
        break missingId;
      }

      // The solar date-time wheel is the library's DatimeWheelLayout, while the lunar wheels use
      // the project's own layout classes.
      id = R.id.date_time_solar_layout;
      DatimeWheelLayout dateTimeSolarLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeSolarLayout == null) {
        break missingId;
      }

      id = R.id.lunar_month_day_layout;
      LunarMonthDayWheelLayout lunarMonthDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (lunarMonthDayLayout == null) {
        break missingId;
      }

      id = R.id.solar_month_day_layout;
      DateWheelLayout solarMonthDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (solarMonthDayLayout == null) {
        break missingId;
      }

      // Requires a ShapeConstraintLayout as the top-level view; otherwise this cast throws
      // ClassCastException.
      return new LayoutDateTimeMixPickerBinding((ShapeConstraintLayout) rootView, btnCancel, btnOk,
          cbIgnoreYt, cbLunar, dateTimeLunarLayout, dateTimeSolarLayout, lunarMonthDayLayout,
          solarMonthDayLayout);
    }
    // Converts the failed id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
