/*
 * Binds the festival fragment layout: a LinearLayout root with a FrameLayout container, an app-bar
 * FrameLayout and a title-bar text, all required. inflate builds the tree and passes it to bind,
 * which resolves the three children in order and stops at the first absent one with an exception
 * naming its resource.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class FestivalFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flAppbarRootLayout;

  @NonNull
  public final TextView tvTitleBarTitle;

  public FestivalFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout flAppbarRootLayout,
      @NonNull TextView tvTitleBarTitle) {
    this.rootView = rootView;
    this.container = container;
    this.flAppbarRootLayout = flAppbarRootLayout;
    this.tvTitleBarTitle = tvTitleBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FestivalFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FestivalFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the tree detached while a parent supplies layout params; the addView below
    // attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.festival_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FestivalFragmentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only after container is found; if fl_appbar_root_layout is absent, id stays at it
      // and tv_title_bar_title is never searched.
      id = R.id.fl_appbar_root_layout;
      FrameLayout flAppbarRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (flAppbarRootLayout == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_title;
      TextView tvTitleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all three
      // lookups have succeeded.
      return new FestivalFragmentLayoutBinding((LinearLayout) rootView, container,
          flAppbarRootLayout, tvTitleBarTitle);
    }
    // The message carries the package-qualified resource name of id, the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
