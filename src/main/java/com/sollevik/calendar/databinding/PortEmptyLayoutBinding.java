/*
 * Holds the root LinearLayout of port_empty_layout, which has no child views referenced by id.
 * inflate inflates it unattached and adds the root to the parent only when attachToParent is true.
 * bind just null-checks and casts the root.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollevik.calendar.R;

public final class PortEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PortEmptyLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.port_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortEmptyLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Null is rejected before the cast, with the parameter name as the message.
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new PortEmptyLayoutBinding((LinearLayout) rootView);
  }
}
