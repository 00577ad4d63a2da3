/*
 * Wraps the demo activity layout, a FrameLayout root with no bound children, so binding only
 * null-checks and casts the root. Callers inflate a fresh tree or bind an existing one, then reach
 * the view through getRoot.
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

public final class DemoActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DemoActivityLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching while a given parent still supplies layout params;
    // the addView below attaches only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.demo_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoActivityLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DemoActivityLayoutBinding((FrameLayout) rootView);
  }
}
