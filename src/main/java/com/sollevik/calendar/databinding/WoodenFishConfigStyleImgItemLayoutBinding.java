/*
 * Binds one item of the image-style list: a ConstraintLayout root with a ShapeFrameLayout, a
 * SimpleDraweeView and a lock ImageView. inflate builds the item from its layout and passes the
 * root to bind. bind resolves the three children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. The root is exposed twice, as rootView and as
 * flImageLayout.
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

import com.allen.library.shape.ShapeFrameLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;

public final class WoodenFishConfigStyleImgItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeFrameLayout flChecked;

  /**
   * Holds the same object as rootView; bind takes it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout flImageLayout;

  @NonNull
  public final SimpleDraweeView ivItemBg;

  @NonNull
  public final ImageView ivLock;

  public WoodenFishConfigStyleImgItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeFrameLayout flChecked, @NonNull ConstraintLayout flImageLayout,
      @NonNull SimpleDraweeView ivItemBg, @NonNull ImageView ivLock) {
    this.rootView = rootView;
    this.flChecked = flChecked;
    this.flImageLayout = flImageLayout;
    this.ivItemBg = ivItemBg;
    this.ivLock = ivLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WoodenFishConfigStyleImgItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WoodenFishConfigStyleImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the item root itself is returned and handed to bind. A
    // non-null parent still supplies layout params, and attachToParent with a null parent is not
    // supported.
    View root = inflater.inflate(R.layout.wooden_fish_config_style_img_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WoodenFishConfigStyleImgItemLayoutBinding bind(@NonNull View rootView) {
    // Resolves each child view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.fl_checked;
      ShapeFrameLayout flChecked = ViewBindings.findChildViewById(rootView, id);
      if (flChecked == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, ClassCastException is thrown here, after fl_checked
      // was found but before iv_item_bg is checked.
      ConstraintLayout flImageLayout = (ConstraintLayout) rootView;

      id = R.id.iv_item_bg;
      SimpleDraweeView ivItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      return new WoodenFishConfigStyleImgItemLayoutBinding((ConstraintLayout) rootView, flChecked,
          flImageLayout, ivItemBg, ivLock);
    }
    // id still holds the last value assigned before the break. For example, it is R.id.iv_lock
    // when fl_checked and iv_item_bg were found but the lock icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
