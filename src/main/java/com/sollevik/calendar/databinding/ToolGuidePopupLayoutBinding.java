/*
 * Gives typed access to the views of the tool guide popup layout: its ConstraintLayout root, the
 * guide image and a shape layout. Both inflate methods build the layout and pass the new root to
 * bind, which finds each required child by ID and either returns a binding or throws. The three
 * view references are final and set once in the constructor.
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

import com.allen.library.shape.ShapeRelativeLayout;
import com.sollevik.calendar.R;

public final class ToolGuidePopupLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final ShapeRelativeLayout moreStyleLayout;

  public ToolGuidePopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guideImage, @NonNull ShapeRelativeLayout moreStyleLayout) {
    this.rootView = rootView;
    this.guideImage = guideImage;
    this.moreStyleLayout = moreStyleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolGuidePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolGuidePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that root is always the inflated layout root that bind
    // needs, not the parent; the parent is still passed so its layout params apply.
    View root = inflater.inflate(R.layout.tool_guide_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolGuidePopupLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Checks run in order, so when both views are missing the message names iv_guide.
    missingId: {
      id = R.id.iv_guide;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.rl_more_style;
      ShapeRelativeLayout moreStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreStyleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ToolGuidePopupLayoutBinding((ConstraintLayout) rootView, guideImage,
          moreStyleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
