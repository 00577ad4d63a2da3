/*
 * Binds the wheel_picker_lunar_datime layout, a LinearLayout root holding a LinkageWheelLayout and
 * a TimeWheelLayout. Each inflate overload ends in bind, which resolves both wheels by ID and
 * throws if either is absent. The returned holder keeps the root and both wheels as final fields,
 * so callers configure the wheels through these references.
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

import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.sollevik.calendar.R;

public final class WheelPickerLunarDatimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinkageWheelLayout wheelPickerDateWheel;

  @NonNull
  public final TimeWheelLayout wheelPickerTimeWheel;

  public WheelPickerLunarDatimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinkageWheelLayout wheelPickerDateWheel,
      @NonNull TimeWheelLayout wheelPickerTimeWheel) {
    this.rootView = rootView;
    this.wheelPickerDateWheel = wheelPickerDateWheel;
    this.wheelPickerTimeWheel = wheelPickerTimeWheel;
  }

  @NonNull
  public static WheelPickerLunarDatimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no container for layout params; the caller must add getRoot() to
    // a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerLunarDatimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means the returned binding always wraps the
    // inflated LinearLayout, whether or not it was attached.
    View root = inflater.inflate(R.layout.wheel_picker_lunar_datime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerLunarDatimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The date wheel is checked first. If it is missing, the time wheel is never looked up and
      // the error names wheel_picker_date_wheel.
      id = R.id.wheel_picker_date_wheel;
      LinkageWheelLayout wheelPickerDateWheel = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerDateWheel == null) {
        break missingId;
      }

      id = R.id.wheel_picker_time_wheel;
      TimeWheelLayout wheelPickerTimeWheel = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerTimeWheel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise this throws
      // ClassCastException.
      return new WheelPickerLunarDatimeBinding((LinearLayout) rootView, wheelPickerDateWheel,
          wheelPickerTimeWheel);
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
