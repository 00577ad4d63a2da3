/*
 * Binds a screen shown when satellite permission is missing: a ConstraintLayout root with a back
 * ImageView, an app-bar RelativeLayout and a ShapeLinearLayout for applying for the permission.
 * inflate builds the tree and hands it to bind. bind looks up the three ids and either returns a
 * filled binding or throws a NullPointerException naming the first missing id.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.sollevik.calendar.R;

public final class FpSatelliteNoPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHolderBack;

  @NonNull
  public final ShapeLinearLayout llApplyPermission;

  @NonNull
  public final RelativeLayout rlHolderAppbar;

  public FpSatelliteNoPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHolderBack, @NonNull ShapeLinearLayout llApplyPermission,
      @NonNull RelativeLayout rlHolderAppbar) {
    this.rootView = rootView;
    this.ivHolderBack = ivHolderBack;
    this.llApplyPermission = llApplyPermission;
    this.rlHolderAppbar = rlHolderAppbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FpSatelliteNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FpSatelliteNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attachment is handled below; if attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.fp_satellite_no_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FpSatelliteNoPermissionBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids are checked as iv_holder_back, ll_apply_permission, rl_holder_appbar, even though
      // the back view may sit inside the app bar; findChildViewById also finds views nested deeper
      // than the root's direct children.
      id = R.id.iv_holder_back;
      ImageView ivHolderBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHolderBack == null) {
        break missingId;
      }

      id = R.id.ll_apply_permission;
      ShapeLinearLayout llApplyPermission = ViewBindings.findChildViewById(rootView, id);
      if (llApplyPermission == null) {
        break missingId;
      }

      id = R.id.rl_holder_appbar;
      RelativeLayout rlHolderAppbar = ViewBindings.findChildViewById(rootView, id);
      if (rlHolderAppbar == null) {
        break missingId;
      }

      // The layout root has to be a ConstraintLayout for this cast to pass.
      return new FpSatelliteNoPermissionBinding((ConstraintLayout) rootView, ivHolderBack,
          llApplyPermission, rlHolderAppbar);
    }
    // For example, if ll_apply_permission is missing, iv_holder_back passes first and the message
    // names ll_apply_permission with its package and type prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
