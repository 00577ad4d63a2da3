/*
 * Binds the map search activity layout: a ConstraintLayout root with a header FrameLayout, back
 * and my-location ImageViews, a ShapeLinearLayout search bar and a search TextView. inflate
 * creates the tree and delegates to bind. bind resolves five ids in order and throws a
 * NullPointerException naming the first one absent, so a returned binding has every field set.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.sollevik.calendar.R;

public final class FpSearchMapActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMyLoc;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final TextView tvSearch;

  /**
   * Stores the views as given with no checks; bind is the path that guarantees none is null.
   */
  public FpSearchMapActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHeader, @NonNull ImageView ivBack, @NonNull ImageView ivMyLoc,
      @NonNull ShapeLinearLayout llSearch, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.flHeader = flHeader;
    this.ivBack = ivBack;
    this.ivMyLoc = ivMyLoc;
    this.llSearch = llSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FpSearchMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FpSearchMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that adding is done only below, where attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fp_search_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FpSearchMapActivityBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run fl_header, iv_back, iv_my_loc, ll_search, tv_search; findChildViewById is
      // generic, so a view of the wrong class under any of these ids throws ClassCastException
      // instead of returning null.
      id = R.id.fl_header;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_my_loc;
      ImageView ivMyLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLoc == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ShapeLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new FpSearchMapActivityBinding((ConstraintLayout) rootView, flHeader, ivBack, ivMyLoc,
          llSearch, tvSearch);
    }
    // For example, if iv_my_loc and tv_search are both missing, only iv_my_loc is reported,
    // because the block is left at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
