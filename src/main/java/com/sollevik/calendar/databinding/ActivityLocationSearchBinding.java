/*
 * Wraps the inflated location-search layout so callers reach its root LinearLayout through a typed
 * field. Both inflate overloads end in bind, which only checks the root for null and casts it. No
 * child is looked up, so any layout whose root is a LinearLayout binds.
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

/**
 * Binds R.layout.activity_location_search, whose only bound view is the root.
 */
public final class ActivityLocationSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityLocationSearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards. The returned root is therefore
    // the layout's own root and never the parent, whatever attachToParent says.
    View root = inflater.inflate(R.layout.activity_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ActivityLocationSearchBinding((LinearLayout) rootView);
  }
}
