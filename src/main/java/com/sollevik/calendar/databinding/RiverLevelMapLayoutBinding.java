/*
 * Binds the river-level map overlay layout, whose root is a ConstraintLayout, to two ImageViews
 * and a ShapeLinearLayout. inflate builds the tree and passes its root to bind. bind checks each
 * required ID in order and throws if one is absent, so a returned binding has every field set.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.sollevik.calendar.R;

public final class RiverLevelMapLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView applyPermissionImage;

  @NonNull
  public final ImageView backToCurrentImage;

  @NonNull
  public final ShapeLinearLayout noPermissionLayout;

  public RiverLevelMapLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView applyPermissionImage, @NonNull ImageView backToCurrentImage,
      @NonNull ShapeLinearLayout noPermissionLayout) {
    this.rootView = rootView;
    this.applyPermissionImage = applyPermissionImage;
    this.backToCurrentImage = backToCurrentImage;
    this.noPermissionLayout = noPermissionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiverLevelMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiverLevelMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with the parent only supplying layout params; addView does any attaching,
    // so bind receives the layout root.
    View root = inflater.inflate(R.layout.river_level_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiverLevelMapLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_apply_permission, iv_back_to_current, ll_no_permission; the
    // first null ends the block and leaves id set to that ID.
    missingId: {
      id = R.id.iv_apply_permission;
      ImageView applyPermissionImage = ViewBindings.findChildViewById(rootView, id);
      if (applyPermissionImage == null) {
        break missingId;
      }

      id = R.id.iv_back_to_current;
      ImageView backToCurrentImage = ViewBindings.findChildViewById(rootView, id);
      if (backToCurrentImage == null) {
        break missingId;
      }

      id = R.id.ll_no_permission;
      ShapeLinearLayout noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all children were found.
      return new RiverLevelMapLayoutBinding((ConstraintLayout) rootView, applyPermissionImage,
          backToCurrentImage, noPermissionLayout);
    }
    // getResourceName renders the missing ID as a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
