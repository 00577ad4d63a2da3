/*
 * Binds a picker layout that holds a single DateWheelLayout with OK and cancel buttons under a
 * ShapeConstraintLayout root. The inflate overloads inflate the layout and pass it to bind. bind
 * looks up the three children in a fixed order and throws a NullPointerException naming the first
 * missing id, so an instance it returns has every field set.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.sollevik.calendar.R;

public final class LayoutYmPickerBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeButton btnOk;

  /**
   * The only wheel in this layout, bound from date_wheel_layout. The range and format the wheel
   * shows are set by callers.
   */
  @NonNull
  public final DateWheelLayout dateWheelLayout;

  /**
   * Stores the views unchecked; bind performs the null checks before calling this.
   */
  public LayoutYmPickerBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeButton btnCancel, @NonNull ShapeButton btnOk,
      @NonNull DateWheelLayout dateWheelLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.dateWheelLayout = dateWheelLayout;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYmPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYmPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attaching follows when requested.
    View root = inflater.inflate(R.layout.layout_ym_picker, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since it is reached only with attachToParent true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYmPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run as btn_cancel, btn_ok, then date_wheel_layout; the first one missing is the one
    // named in the exception.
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

      id = R.id.date_wheel_layout;
      DateWheelLayout dateWheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateWheelLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the top-level view is not a ShapeConstraintLayout.
      return new LayoutYmPickerBinding((ShapeConstraintLayout) rootView, btnCancel, btnOk,
          dateWheelLayout);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
