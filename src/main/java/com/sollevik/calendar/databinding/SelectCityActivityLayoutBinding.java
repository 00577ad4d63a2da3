/*
 * Binds the city selection screen: a LinearLayoutCompat root with a ShapeRelativeLayout bar, a
 * cancel TextView, a ClearEditText and a FragmentContainerView. inflate builds the layout, and
 * bind looks up the four children by ID, throwing on the first one missing. If all are found, bind
 * wraps them together with the root.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeRelativeLayout;
import com.sollevik.calendar.R;
import com.sollevik.calendar.view.ClearEditText;

public final class SelectCityActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeRelativeLayout rlAppBarLayout;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Holds only the container view; any fragment inside it is not reachable through this binding.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ClearEditText searchFilterEdit;

  /**
   * Constructor order is cancelBtn, navHostFragment, rlAppBarLayout, searchFilterEdit, not the
   * field order, so rlAppBarLayout is passed third.
   */
  public SelectCityActivityLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView cancelBtn, @NonNull FragmentContainerView navHostFragment,
      @NonNull ShapeRelativeLayout rlAppBarLayout, @NonNull ClearEditText searchFilterEdit) {
    this.rootView = rootView;
    this.rlAppBarLayout = rlAppBarLayout;
    this.cancelBtn = cancelBtn;
    this.navHostFragment = navHostFragment;
    this.searchFilterEdit = searchFilterEdit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCityActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCityActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with the parent used only for layout params; addView attaches the root
    // when asked, so the view passed to bind is the layout root.
    View root = inflater.inflate(R.layout.select_city_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCityActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow cancel_btn, nav_host_fragment, rl_app_bar_layout, search_filter_edit; with
    // nav_host_fragment and search_filter_edit both absent, the message names nav_host_fragment.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.rl_app_bar_layout;
      ShapeRelativeLayout rlAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAppBarLayout == null) {
        break missingId;
      }

      id = R.id.search_filter_edit;
      ClearEditText searchFilterEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new SelectCityActivityLayoutBinding((LinearLayoutCompat) rootView, cancelBtn,
          navHostFragment, rlAppBarLayout, searchFilterEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
