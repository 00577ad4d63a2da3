/*
 * View binding for a layout whose only bound view is its root FragmentContainerView. inflate
 * always inflates without attaching and adds the root to the parent itself when asked. Both paths
 * end in bind, which checks for null and casts the root.
 */
package com.ixvatec.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.ixvatec.scaffold.R;

/**
 * Binds R.layout.scaffold_navigation_container, whose root is the nav_host_fragment container.
 */
public final class ScaffoldNavigationContainerBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public ScaffoldNavigationContainerBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldNavigationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldNavigationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, or addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.scaffold_navigation_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldNavigationContainerBinding bind(@NonNull View rootView) {
    // This check runs despite @NonNull because Java callers can still pass null, and the exception
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout root is not a FragmentContainerView.
    return new ScaffoldNavigationContainerBinding((FragmentContainerView) rootView);
  }
}
