/*
 * Binds the more-tab item layout, whose root is a ShapeTextView and which has no children to look
 * up. inflate creates the view unattached and adds it to the parent when asked. bind only
 * null-checks and casts it, so getRoot hands back the label itself for text and styling.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

/**
 * Binds R.layout.perpetual_calendar_more_tab_item, whose root is the tab label itself.
 */
public final class PerpetualCalendarMoreTabItemBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  public PerpetualCalendarMoreTabItemBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PerpetualCalendarMoreTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerpetualCalendarMoreTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root the parent's layout
    // params. The one-argument overload passes a null parent, so its root gets none.
    View root = inflater.inflate(R.layout.perpetual_calendar_more_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerpetualCalendarMoreTabItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout root is not a ShapeTextView.
    return new PerpetualCalendarMoreTabItemBinding((ShapeTextView) rootView);
  }
}
