/*
 * Wraps a header layout whose root is itself a TextView. `bind` casts the root and stores that one
 * object as both rootView and headerTextView, so the two fields always refer to the same view.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollevik.calendar.R;

public final class PondSearchResultHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView headerTextView;

  public PondSearchResultHeaderLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView headerTextView) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PondSearchResultHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PondSearchResultHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the TextView root, not parent. Adding it to
    // parent needs a non-null parent.
    View root = inflater.inflate(R.layout.pond_search_result_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PondSearchResultHeaderLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id is done; a root that is not a TextView throws ClassCastException here.
    TextView textView = (TextView) rootView;
    return new PondSearchResultHeaderLayoutBinding(textView, textView);
  }
}
