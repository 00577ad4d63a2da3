/*
 * Binds the fireworks screen layout: a ConstraintLayout root with eleven required children, among
 * them a video player view, a cover image, an app bar layout with back icon and title, style
 * controls and a click area. inflate builds the tree and hands it to bind, which resolves the
 * children one by one in field order; the first absent id stops the search and is reported by
 * resource name, otherwise all eleven go into a new binding.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeRelativeLayout;
import com.sollevik.calendar.R;
import com.sollevik.calendar.view.videoplayer.EmptyControlVideo;

public final class FireworksLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAnimationPromptLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final ImageView ivNewStyle;

  @NonNull
  public final RelativeLayout rlAppBarLayout;

  @NonNull
  public final ShapeRelativeLayout rlMoreStyle;

  @NonNull
  public final TextView tvClickTips;

  @NonNull
  public final TextView tvMoreStyle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the custom video view, so the layout's video_view must be that class or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final EmptyControlVideo videoView;

  /**
   * Declared as plain View, so any view class carrying view_click_area's id is accepted.
   */
  @NonNull
  public final View viewClickArea;

  public FireworksLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAnimationPromptLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivCoverImage, @NonNull ImageView ivNewStyle,
      @NonNull RelativeLayout rlAppBarLayout, @NonNull ShapeRelativeLayout rlMoreStyle,
      @NonNull TextView tvClickTips, @NonNull TextView tvMoreStyle, @NonNull TextView tvTitle,
      @NonNull EmptyControlVideo videoView, @NonNull View viewClickArea) {
    this.rootView = rootView;
    this.flAnimationPromptLayout = flAnimationPromptLayout;
    this.ivBack = ivBack;
    this.ivCoverImage = ivCoverImage;
    this.ivNewStyle = ivNewStyle;
    this.rlAppBarLayout = rlAppBarLayout;
    this.rlMoreStyle = rlMoreStyle;
    this.tvClickTips = tvClickTips;
    this.tvMoreStyle = tvMoreStyle;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
    this.viewClickArea = viewClickArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FireworksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FireworksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the tree detached while a parent supplies layout params; the addView below
    // attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fireworks_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FireworksLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters; each one first sets id, so on a
      // break id names the child that failed, for example iv_new_style if the first three exist,
      // leaving the remaining seven unsearched.
      id = R.id.fl_animation_prompt_layout;
      FrameLayout flAnimationPromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (flAnimationPromptLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover_image;
      ImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.iv_new_style;
      ImageView ivNewStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivNewStyle == null) {
        break missingId;
      }

      id = R.id.rl_app_bar_layout;
      RelativeLayout rlAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAppBarLayout == null) {
        break missingId;
      }

      id = R.id.rl_more_style;
      // The generic lookup casts to the declared type, so an rl_more_style view that isn't a
      // ShapeRelativeLayout throws ClassCastException rather than reporting a missing id.
      ShapeRelativeLayout rlMoreStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreStyle == null) {
        break missingId;
      }

      id = R.id.tv_click_tips;
      TextView tvClickTips = ViewBindings.findChildViewById(rootView, id);
      if (tvClickTips == null) {
        break missingId;
      }

      id = R.id.tv_more_style;
      TextView tvMoreStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreStyle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      EmptyControlVideo videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_click_area;
      View viewClickArea = ViewBindings.findChildViewById(rootView, id);
      if (viewClickArea == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout surfaces only after all
      // eleven children are found.
      return new FireworksLayoutBinding((ConstraintLayout) rootView, flAnimationPromptLayout, ivBack,
          ivCoverImage, ivNewStyle, rlAppBarLayout, rlMoreStyle, tvClickTips, tvMoreStyle, tvTitle,
          videoView, viewClickArea);
    }
    // getResourceName turns the failed id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
