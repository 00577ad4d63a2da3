/*
 * Builds or attaches to the guide_shengxiao_popup tree: a ConstraintLayout root with two
 * ImageViews under iv_1 and iv_2. inflate creates the views and passes the root to bind. bind
 * throws a NullPointerException naming the first of those ids it cannot find.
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

import com.sollevik.calendar.R;

public final class GuideShengxiaoPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon1Image;

  @NonNull
  public final ImageView icon2Image;

  public GuideShengxiaoPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon1Image, @NonNull ImageView icon2Image) {
    this.rootView = rootView;
    this.icon1Image = icon1Image;
    this.icon2Image = icon2Image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideShengxiaoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideShengxiaoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. attachToParent true needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.guide_shengxiao_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideShengxiaoPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If iv_1 is missing, the message names iv_1 even when iv_2 is also missing, because the
      // break happens at the first lookup.
      id = R.id.iv_1;
      ImageView icon1Image = ViewBindings.findChildViewById(rootView, id);
      if (icon1Image == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView icon2Image = ViewBindings.findChildViewById(rootView, id);
      if (icon2Image == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new GuideShengxiaoPopupBinding((ConstraintLayout) rootView, icon1Image, icon2Image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
