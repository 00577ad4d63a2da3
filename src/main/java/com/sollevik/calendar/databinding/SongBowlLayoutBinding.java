/*
 * Binds the views of the song_bowl_layout resource to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and callers can also pass an
 * already inflated tree to bind directly. bind looks up eleven child views by id, stops at the
 * first one that is absent and throws, and otherwise hands them all to the constructor with the
 * root cast to ConstraintLayout.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the view tree
 * it was built from.
 */
public final class SongBowlLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAnimationPromptLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final ImageView ivNewStyle;

  @NonNull
  public final ImageView ivWoodenFish;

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

  @NonNull
  public final View viewClickArea;

  /**
   * Stores the given views without checking them; bind checks each one for null before this runs.
   */
  public SongBowlLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAnimationPromptLayout, @NonNull ImageView ivBack,
      @NonNull SimpleDraweeView ivBg, @NonNull ImageView ivNewStyle,
      @NonNull ImageView ivWoodenFish, @NonNull RelativeLayout rlAppBarLayout,
      @NonNull ShapeRelativeLayout rlMoreStyle, @NonNull TextView tvClickTips,
      @NonNull TextView tvMoreStyle, @NonNull TextView tvTitle, @NonNull View viewClickArea) {
    this.rootView = rootView;
    this.flAnimationPromptLayout = flAnimationPromptLayout;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivNewStyle = ivNewStyle;
    this.ivWoodenFish = ivWoodenFish;
    this.rlAppBarLayout = rlAppBarLayout;
    this.rlMoreStyle = rlMoreStyle;
    this.tvClickTips = tvClickTips;
    this.tvMoreStyle = tvMoreStyle;
    this.tvTitle = tvTitle;
    this.viewClickArea = viewClickArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to the constructor, typed as ConstraintLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static SongBowlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongBowlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build layout params for the root
    // while the check below handles attaching, so the returned view is the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.song_bowl_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongBowlLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each missing view leaves this block through break, skips the return and falls through to the
    // throw below; when every lookup succeeds, the return exits the method first.
    missingId: {
      // Lookups run in this fixed order, so if several views are absent only the first one in the
      // sequence is reported.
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

      id = R.id.iv_bg;
      SimpleDraweeView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_new_style;
      ImageView ivNewStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivNewStyle == null) {
        break missingId;
      }

      id = R.id.iv_wooden_fish;
      ImageView ivWoodenFish = ViewBindings.findChildViewById(rootView, id);
      if (ivWoodenFish == null) {
        break missingId;
      }

      id = R.id.rl_app_bar_layout;
      RelativeLayout rlAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAppBarLayout == null) {
        break missingId;
      }

      id = R.id.rl_more_style;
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

      id = R.id.view_click_area;
      View viewClickArea = ViewBindings.findChildViewById(rootView, id);
      if (viewClickArea == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException after all lookups pass.
      return new SongBowlLayoutBinding((ConstraintLayout) rootView, flAnimationPromptLayout,
          ivBack, ivBg, ivNewStyle, ivWoodenFish, rlAppBarLayout, rlMoreStyle, tvClickTips,
          tvMoreStyle, tvTitle, viewClickArea);
    }
    // id still holds the value set just before the failed lookup, so the resolved resource name
    // identifies the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
