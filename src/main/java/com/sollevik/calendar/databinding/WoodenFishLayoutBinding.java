/*
 * Binds the main wooden fish screen: a ConstraintLayout root with twelve required child views of
 * frame, image, drawee, relative-layout, shape-layout, text and plain View types. inflate builds
 * the tree from wooden_fish_layout and passes its root to bind. bind looks the children up in a
 * fixed order and builds the binding only when every one is present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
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

public final class WoodenFishLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id fl_animation_prompt_layout; the field name and the id differ, so
   * trace it to the layout by the id.
   */
  @NonNull
  public final FrameLayout clPromptLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final SimpleDraweeView bg;

  /**
   * Stored from the constructor argument newStyleIv; the view's id is iv_new_style.
   */
  @NonNull
  public final ImageView newStyleIcon;

  @NonNull
  public final ImageView woodenFishImg;

  /**
   * Stored from the constructor argument woodenHammerImg; the view's id is iv_wooden_hammer.
   */
  @NonNull
  public final ImageView woodenHammerImage;

  @NonNull
  public final RelativeLayout appBarLayout;

  @NonNull
  public final ShapeRelativeLayout rlMoreStyle;

  /**
   * Filled from the view with id tv_click_tips.
   */
  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView tvMoreStyle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a view of any class under view_click_area satisfies the lookup.
   */
  @NonNull
  public final View clickArea;

  /**
   * Arguments come in the same order bind resolves them, and each is stored unchanged in its
   * field.
   */
  public WoodenFishLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clPromptLayout, @NonNull ImageView backIv,
      @NonNull SimpleDraweeView bg, @NonNull ImageView newStyleIv,
      @NonNull ImageView woodenFishImg, @NonNull ImageView woodenHammerImg,
      @NonNull RelativeLayout appBarLayout, @NonNull ShapeRelativeLayout rlMoreStyle,
      @NonNull TextView tipsTv, @NonNull TextView tvMoreStyle, @NonNull TextView tvTitle,
      @NonNull View clickArea) {
    this.rootView = rootView;
    this.clPromptLayout = clPromptLayout;
    this.backIv = backIv;
    this.bg = bg;
    this.newStyleIcon = newStyleIv;
    this.woodenFishImg = woodenFishImg;
    this.woodenHammerImage = woodenHammerImg;
    this.appBarLayout = appBarLayout;
    this.rlMoreStyle = rlMoreStyle;
    this.tipsTv = tipsTv;
    this.tvMoreStyle = tvMoreStyle;
    this.tvTitle = tvTitle;
    this.clickArea = clickArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WoodenFishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WoodenFishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not the parent, and bind
    // casts the right object. The parent, when present, only provides layout params.
    View root = inflater.inflate(R.layout.wooden_fish_layout, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WoodenFishLayoutBinding bind(@NonNull View rootView) {
    // Resolves each child view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names whichever
      // comes first here. For example, a layout lacking both iv_bg and tv_title reports iv_bg.
      id = R.id.fl_animation_prompt_layout;
      FrameLayout clPromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPromptLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      // findChildViewById returns its result cast to the declared type. A view with this id but
      // another class raises ClassCastException at this assignment instead of the missing-view
      // exception.
      SimpleDraweeView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_new_style;
      ImageView newStyleIv = ViewBindings.findChildViewById(rootView, id);
      if (newStyleIv == null) {
        break missingId;
      }

      id = R.id.iv_wooden_fish;
      ImageView woodenFishImg = ViewBindings.findChildViewById(rootView, id);
      if (woodenFishImg == null) {
        break missingId;
      }

      id = R.id.iv_wooden_hammer;
      ImageView woodenHammerImg = ViewBindings.findChildViewById(rootView, id);
      if (woodenHammerImg == null) {
        break missingId;
      }

      id = R.id.rl_app_bar_layout;
      RelativeLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rl_more_style;
      ShapeRelativeLayout rlMoreStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreStyle == null) {
        break missingId;
      }

      id = R.id.tv_click_tips;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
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
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast fails after all twelve children
      // were found.
      return new WoodenFishLayoutBinding((ConstraintLayout) rootView, clPromptLayout, backIv, bg,
          newStyleIv, woodenFishImg, woodenHammerImg, appBarLayout, rlMoreStyle, tipsTv,
          tvMoreStyle, tvTitle, clickArea);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
