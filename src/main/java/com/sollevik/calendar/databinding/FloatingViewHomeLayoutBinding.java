/*
 * Builds or attaches to the floating_view_home_layout tree: a RelativeLayout root with a close
 * ImageView and a SimpleDraweeView icon. The inflate methods create the views and pass the root to
 * bind. bind finds both children by id and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;

public final class FloatingViewHomeLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final SimpleDraweeView ivFloatingIcon;

  public FloatingViewHomeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImage, @NonNull SimpleDraweeView iconImage) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    // The iconImage argument is exposed through the field ivFloatingIcon, so the field and
    // parameter names differ.
    this.ivFloatingIcon = iconImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingViewHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingViewHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps layout params from a non-null
    // parent while leaving attachment to the flag. A true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.floating_view_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingViewHomeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_floating_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_floating_icon;
      SimpleDraweeView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise this cast throws a ClassCastException.
      return new FloatingViewHomeLayoutBinding((RelativeLayout) rootView, closeImage, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
