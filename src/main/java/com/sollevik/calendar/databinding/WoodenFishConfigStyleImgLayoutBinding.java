/*
 * Binds the image-style section layout, whose root is a LinearLayout holding a RecyclerView and a
 * title TextView, and exposes them as final fields. Both inflate overloads lead into bind. bind
 * resolves rv_img_style and then tv_style_title, and throws naming the first id it cannot find.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class WoodenFishConfigStyleImgLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvImgStyle;

  @NonNull
  public final TextView tvStyleTitle;

  public WoodenFishConfigStyleImgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvImgStyle, @NonNull TextView tvStyleTitle) {
    this.rootView = rootView;
    this.rvImgStyle = rvImgStyle;
    this.tvStyleTitle = tvStyleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WoodenFishConfigStyleImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WoodenFishConfigStyleImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns this layout's root, which bind expects;
    // the parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.wooden_fish_config_style_img_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WoodenFishConfigStyleImgLayoutBinding bind(@NonNull View rootView) {
    // Resolves each child view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.rv_img_style;
      RecyclerView rvImgStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvImgStyle == null) {
        break missingId;
      }

      id = R.id.tv_style_title;
      TextView tvStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new WoodenFishConfigStyleImgLayoutBinding((LinearLayout) rootView, rvImgStyle,
          tvStyleTitle);
    }
    // If rv_img_style is absent, id still equals R.id.rv_img_style, because the break happens
    // before tv_style_title is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
