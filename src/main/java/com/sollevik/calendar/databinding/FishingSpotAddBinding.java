/*
 * Binds the add-fishing-spot screen layout, fishing_spot_add, to fourteen typed child views plus a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind looks up each
 * child by id in a fixed order and stops at the first one that is absent. Only when every lookup
 * succeeds does it call the constructor, so a binding never holds a null view. The three Shape
 * types come from the com.allen.library.shape package, so the layout must declare those exact
 * classes for the lookups to return them.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

public final class FishingSpotAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Guideline from ConstraintLayout, used as a layout reference inside the root rather than as
   * visible content.
   */
  @NonNull
  public final Guideline centerLine;

  /**
   * Kept as a plain View, so callers get no subtype-specific methods without a cast.
   */
  @NonNull
  public final View hView;

  @NonNull
  public final ImageView ivReturnToCurrentLocation;

  @NonNull
  public final ShapeLinearLayout llClose;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView locationDes;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final ShapeRelativeLayout rlAddressLayout;

  @NonNull
  public final ShapeRelativeLayout rlSearch;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final ShapeTextView tvSelect;

  /**
   * Takes fourteen children plus the root in the same order as bind passes them. Because most
   * parameters share types such as TextView and ImageView, swapping two same-typed arguments would
   * still compile, so keep this order in step with bind.
   */
  public FishingSpotAddBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline centerLine,
      @NonNull View hView, @NonNull ImageView ivReturnToCurrentLocation,
      @NonNull ShapeLinearLayout llClose, @NonNull LinearLayout llTop,
      @NonNull TextView locationDes, @NonNull ImageView locationImg,
      @NonNull ShapeRelativeLayout rlAddressLayout, @NonNull ShapeRelativeLayout rlSearch,
      @NonNull ImageView searchImg, @NonNull ShapeTextView tvConfirm, @NonNull TextView tvLocation,
      @NonNull TextView tvModify, @NonNull ShapeTextView tvSelect) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.hView = hView;
    this.ivReturnToCurrentLocation = ivReturnToCurrentLocation;
    this.llClose = llClose;
    this.llTop = llTop;
    this.locationDes = locationDes;
    this.locationImg = locationImg;
    this.rlAddressLayout = rlAddressLayout;
    this.rlSearch = rlSearch;
    this.searchImg = searchImg;
    this.tvConfirm = tvConfirm;
    this.tvLocation = tvLocation;
    this.tvModify = tvModify;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingSpotAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingSpotAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and returned directly; it is added to parent only on request,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fishing_spot_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingSpotAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The center guideline is the first lookup, so if the layout lacks every child, the error
      // names center_line.
      id = R.id.center_line;
      Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.hView;
      // Looked up as a plain View, so any view type under the id hView passes this check.
      View hView = ViewBindings.findChildViewById(rootView, id);
      if (hView == null) {
        break missingId;
      }

      id = R.id.iv_return_to_current_location;
      ImageView ivReturnToCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnToCurrentLocation == null) {
        break missingId;
      }

      id = R.id.ll_close;
      // The close control is a ShapeLinearLayout; if the layout declares a different class under
      // ll_close, the typed assignment fails with ClassCastException rather than with the
      // missing-view error.
      ShapeLinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The text and image around the location are checked before the two ShapeRelativeLayout rows
      // that follow.
      id = R.id.location_des;
      TextView locationDes = ViewBindings.findChildViewById(rootView, id);
      if (locationDes == null) {
        break missingId;
      }

      id = R.id.location_img;
      ImageView locationImg = ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.rl_address_layout;
      ShapeRelativeLayout rlAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAddressLayout == null) {
        break missingId;
      }

      id = R.id.rl_search;
      ShapeRelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      // The confirm and select controls are ShapeTextView, while the location and modify texts are
      // plain TextView.
      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      // The select control is the last lookup; reaching the return means all fourteen children
      // exist.
      id = R.id.tv_select;
      ShapeTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new FishingSpotAddBinding((ConstraintLayout) rootView, centerLine, hView,
          ivReturnToCurrentLocation, llClose, llTop, locationDes, locationImg, rlAddressLayout,
          rlSearch, searchImg, tvConfirm, tvLocation, tvModify, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
