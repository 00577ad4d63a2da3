/*
 * Binds the date_convert_fragment_layout layout, three ShapeTextView buttons, a LinkageWheelLayout
 * picker, a ShapeLinearLayout switch row, two text views and a divider, to final fields under a
 * LinearLayoutCompat root. The inflate overloads inflate the layout and pass its root to bind;
 * bind resolves the eight ids in alphabetical order and returns a binding only if each one is
 * present. A missing id stops the lookups at once and becomes a NullPointerException carrying that
 * id's resource name, so bind never builds a binding with a null field.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.sollevik.calendar.R;

public final class DateConvertFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeTextView btnDateNow;

  @NonNull
  public final ShapeTextView btnLunar;

  @NonNull
  public final ShapeTextView btnSolar;

  @NonNull
  public final LinkageWheelLayout dateWheelLayout;

  @NonNull
  public final ShapeLinearLayout llSwitchMode;

  @NonNull
  public final TextView tvDateMode;

  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final View viewDivider;

  /**
   * Plain assignment of the nine views; the NonNull annotations are not checked at run time, so
   * only bind guarantees non-null fields.
   */
  public DateConvertFragmentLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView btnDateNow, @NonNull ShapeTextView btnLunar,
      @NonNull ShapeTextView btnSolar, @NonNull LinkageWheelLayout dateWheelLayout,
      @NonNull ShapeLinearLayout llSwitchMode, @NonNull TextView tvDateMode,
      @NonNull TextView tvDateText, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnDateNow = btnDateNow;
    this.btnLunar = btnLunar;
    this.btnSolar = btnSolar;
    this.dateWheelLayout = dateWheelLayout;
    this.llSwitchMode = llSwitchMode;
    this.tvDateMode = tvDateMode;
    this.tvDateText = tvDateText;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DateConvertFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateConvertFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView after inflation rather than by the inflater; with
    // no parent, the root's own layout_ attributes produce no LayoutParams.
    View root = inflater.inflate(R.layout.date_convert_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateConvertFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Looked up first, so a layout that lacks btn_date_now reports that id even if later ids are
      // also absent.
      id = R.id.btn_date_now;
      ShapeTextView btnDateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnDateNow == null) {
        break missingId;
      }

      id = R.id.btn_lunar;
      ShapeTextView btnLunar = ViewBindings.findChildViewById(rootView, id);
      if (btnLunar == null) {
        break missingId;
      }

      id = R.id.btn_solar;
      ShapeTextView btnSolar = ViewBindings.findChildViewById(rootView, id);
      if (btnSolar == null) {
        break missingId;
      }

      // The null test only catches an absent id; a view with this id but of another class fails
      // with ClassCastException at this assignment instead.
      id = R.id.date_wheel_layout;
      LinkageWheelLayout dateWheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateWheelLayout == null) {
        break missingId;
      }

      id = R.id.ll_switch_mode;
      ShapeLinearLayout llSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchMode == null) {
        break missingId;
      }

      id = R.id.tv_date_mode;
      TextView tvDateMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDateMode == null) {
        break missingId;
      }

      id = R.id.tv_date_text;
      TextView tvDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only once all eight lookups have succeeded; the root is cast here.
      return new DateConvertFragmentLayoutBinding((LinearLayoutCompat) rootView, btnDateNow,
          btnLunar, btnSolar, dateWheelLayout, llSwitchMode, tvDateMode, tvDateText, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
