/*
 * Binds the empty-state layout for the altitude and pressure records, a single FrameLayout with no
 * children to look up, so bind only checks for null and casts the root.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollevik.calendar.R;

public final class AlitudePressureRecordEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public AlitudePressureRecordEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlitudePressureRecordEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlitudePressureRecordEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches by hand when asked, so bind always receives the
    // FrameLayout root rather than the parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.alitude_pressure_record_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlitudePressureRecordEmptyBinding bind(@NonNull View rootView) {
    // This explicit check is needed because casting null succeeds in Java, so without it a null
    // root would silently produce a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AlitudePressureRecordEmptyBinding((FrameLayout) rootView);
  }
}
