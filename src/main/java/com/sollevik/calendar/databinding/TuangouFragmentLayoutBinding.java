/*
 * Binds a layout whose only bound view is its FrameLayout root, exposed both as the root and as
 * container. Both inflate methods create the layout and wrap the new root with bind.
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

public final class TuangouFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  public TuangouFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuangouFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuangouFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tuangou_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuangouFragmentLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null view with a NullPointerException whose message is rootView, before any cast
    // is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: container is the root itself, so both fields name the same
    // FrameLayout, and a root of any other type fails this cast.
    FrameLayout container = (FrameLayout) rootView;

    return new TuangouFragmentLayoutBinding((FrameLayout) rootView, container);
  }
}
