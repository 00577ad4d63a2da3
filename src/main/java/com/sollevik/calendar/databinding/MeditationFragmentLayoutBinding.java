/*
 * Wraps the meditation fragment layout, whose root FrameLayout is also exposed as contentFrame.
 * inflate creates the view and passes it to bind. bind builds the binding without any child
 * lookups, so there is no missing-view case.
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

public final class MeditationFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, because bind stores the cast root in both fields.
   */
  @NonNull
  public final FrameLayout contentFrame;

  public MeditationFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeditationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeditationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meditation_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeditationFragmentLayoutBinding bind(@NonNull View rootView) {
    // With no lookups that can fail, this null check and the casts below are bind's only failure
    // points. A root that is not a FrameLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout contentFrame = ((FrameLayout) rootView);

    return new MeditationFragmentLayoutBinding((FrameLayout) rootView, contentFrame);
  }
}
