/*
 * Gives typed access to the views of the activity_port_map layout: a FrameLayout root, an app bar,
 * a close control, three images, and refresh and search areas drawn with the shape library's
 * layouts. Both inflate overloads build the view tree and hand its root to bind. bind looks up the
 * seven children by id in field order and passes them, with the root cast to FrameLayout, to the
 * constructor. An absent child ends bind with a NullPointerException naming that view's resource,
 * so a returned binding always has every field set.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.sollevik.calendar.R;

public final class ActivityPortMapBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout appBarLayout;

  @NonNull
  public final ShapeLinearLayout closeLayout;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final ImageView refreshLocationImage;

  @NonNull
  public final ShapeRelativeLayout refreshLayout;

  @NonNull
  public final ShapeRelativeLayout searchLayout;

  @NonNull
  public final ImageView searchImage;

  /**
   * Stores the arguments without checking them; bind is the path that ensures they all come from
   * one inflated tree.
   */
  public ActivityPortMapBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout appBarLayout, @NonNull ShapeLinearLayout closeLayout,
      @NonNull ImageView locationImage, @NonNull ImageView refreshLocationImage,
      @NonNull ShapeRelativeLayout refreshLayout, @NonNull ShapeRelativeLayout searchLayout,
      @NonNull ImageView searchImage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.closeLayout = closeLayout;
    this.locationImage = locationImage;
    this.refreshLocationImage = refreshLocationImage;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.searchImage = searchImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout params for the root. Attaching
    // is done below, so the view is added once and bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_port_map, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so attaching needs a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortMapBinding bind(@NonNull View rootView) {
    int id;
    // The label and the String below both use the name missingId, which Java allows because labels
    // have their own namespace. Each break leaves id holding the view just looked up.
    missingId: {
      id = R.id.ctl_appbar;
      ConstraintLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_close;
      ShapeLinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.location_img;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.refresh_location_img;
      ImageView refreshLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (refreshLocationImage == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      ShapeRelativeLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_search;
      ShapeRelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      // The cast runs only once all seven views are found; a root of another type throws
      // ClassCastException.
      return new ActivityPortMapBinding((FrameLayout) rootView, appBarLayout, closeLayout,
          locationImage, refreshLocationImage, refreshLayout, searchLayout, searchImage);
    }
    // Gives the full resource name, e.g. "com.sollevik.calendar:id/ctl_appbar" when the app bar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
