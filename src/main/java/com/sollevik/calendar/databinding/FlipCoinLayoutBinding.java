/*
 * Builds or attaches to the flip_coin_layout view tree and keeps typed references to its eight
 * id'd children next to the ConstraintLayout root. The static inflate methods create the views and
 * pass the root to bind. A caller with a view that is already inflated can call bind directly.
 * bind looks each id up under the root and constructs an instance only when every one is found.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;

public final class FlipCoinLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final SimpleDraweeView bgImage;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final RelativeLayout appBarLayout;

  @NonNull
  public final TextView clickTipsText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View clickArea;

  public FlipCoinLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage,
      @NonNull SimpleDraweeView bgImage, @NonNull ImageView coinImage,
      @NonNull ImageView menuImage, @NonNull RelativeLayout appBarLayout,
      @NonNull TextView clickTipsText, @NonNull TextView titleText, @NonNull View clickArea) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.bgImage = bgImage;
    this.coinImage = coinImage;
    this.menuImage = menuImage;
    this.appBarLayout = appBarLayout;
    this.clickTipsText = clickTipsText;
    this.titleText = titleText;
    this.clickArea = clickArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipCoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from. The root's layout_
    // attributes from the XML are then not applied until some parent adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipCoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. A non-null parent is used only to generate matching layout params,
    // and attaching is done by hand just below. When attachToParent is true the parent must not be
    // null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.flip_coin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipCoinLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in a fixed order and the first absent one stops the search. For example,
      // if iv_back is present and iv_bg is missing, id still holds R.id.iv_bg at the break. The
      // error then names iv_bg even if later ids are missing too.
      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      SimpleDraweeView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.rl_app_bar_layout;
      RelativeLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_click_tips;
      TextView clickTipsText = ViewBindings.findChildViewById(rootView, id);
      if (clickTipsText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_click_area;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException after all lookups have succeeded.
      return new FlipCoinLayoutBinding((ConstraintLayout) rootView, backImage, bgImage, coinImage,
          menuImage, appBarLayout, clickTipsText, titleText, clickArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
