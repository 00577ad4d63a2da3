/*
 * Wraps the LinearLayout root of sst_title_layout; no child views are exposed, so bind makes no
 * lookups and only checks and casts the root.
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

public final class SstTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SstTitleLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SstTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SstTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.sst_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SstTitleLayoutBinding bind(@NonNull View rootView) {
    // Null input throws NullPointerException with the message rootView; a non-null root that is
    // not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SstTitleLayoutBinding((LinearLayout) rootView);
  }
}
