/*
 * Binds R.layout.burn_incense_layout, a screen with a background image, a burner image,
 * header/body/footer/smoke containers, a title bar and a style selector, to typed fields. inflate
 * builds the tree, and bind looks up seventeen children by id in a fixed order. The first child
 * that is not found ends binding with a NullPointerException naming its resource; otherwise bind
 * casts the root to ConstraintLayout and passes everything to the constructor.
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

public final class BurnIncenseLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAnimationPromptLayout;

  /**
   * Typed as plain View, so any view class carrying id guide_line satisfies the lookup.
   */
  @NonNull
  public final View guideLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final ImageView ivIncenseBurner;

  /**
   * Holds the view found under R.id.iv_new_style, which arrives through the constructor parameter
   * ivNewStyle; the field name matches neither, so search for ivStyleNew when tracing its uses.
   */
  @NonNull
  public final ImageView ivStyleNew;

  @NonNull
  public final ImageView ivSomeCenter;

  @NonNull
  public final RelativeLayout rlAppBarLayout;

  /**
   * Declared as FrameLayout while the other rlIncense fields are RelativeLayout; the layout must
   * supply a FrameLayout or subclass for rl_incense_body, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rlIncenseBody;

  @NonNull
  public final RelativeLayout rlIncenseFooter;

  @NonNull
  public final RelativeLayout rlIncenseHeader;

  @NonNull
  public final RelativeLayout rlIncenseSmoke;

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
   * Positional parameters with repeated types (three RelativeLayouts in a row, several ImageViews)
   * mean a reordered call compiles yet binds the wrong views; the call in bind lists them in
   * exactly this order.
   */
  public BurnIncenseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAnimationPromptLayout, @NonNull View guideLine,
      @NonNull ImageView ivBack, @NonNull SimpleDraweeView ivBg,
      @NonNull ImageView ivIncenseBurner, @NonNull ImageView ivNewStyle,
      @NonNull ImageView ivSomeCenter, @NonNull RelativeLayout rlAppBarLayout,
      @NonNull FrameLayout rlIncenseBody, @NonNull RelativeLayout rlIncenseFooter,
      @NonNull RelativeLayout rlIncenseHeader, @NonNull RelativeLayout rlIncenseSmoke,
      @NonNull ShapeRelativeLayout rlMoreStyle, @NonNull TextView tvClickTips,
      @NonNull TextView tvMoreStyle, @NonNull TextView tvTitle, @NonNull View viewClickArea) {
    this.rootView = rootView;
    this.flAnimationPromptLayout = flAnimationPromptLayout;
    this.guideLine = guideLine;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivIncenseBurner = ivIncenseBurner;
    this.ivStyleNew = ivNewStyle;
    this.ivSomeCenter = ivSomeCenter;
    this.rlAppBarLayout = rlAppBarLayout;
    this.rlIncenseBody = rlIncenseBody;
    this.rlIncenseFooter = rlIncenseFooter;
    this.rlIncenseHeader = rlIncenseHeader;
    this.rlIncenseSmoke = rlIncenseSmoke;
    this.rlMoreStyle = rlMoreStyle;
    this.tvClickTips = tvClickTips;
    this.tvMoreStyle = tvMoreStyle;
    this.tvTitle = tvTitle;
    this.viewClickArea = viewClickArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BurnIncenseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BurnIncenseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is the layout root;
    // attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.burn_incense_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BurnIncenseLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the code below the block can name
    // the absent view.
    int id;
    missingId: {
      id = R.id.fl_animation_prompt_layout;
      FrameLayout flAnimationPromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (flAnimationPromptLayout == null) {
        break missingId;
      }

      id = R.id.guide_line;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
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

      id = R.id.iv_incense_burner;
      ImageView ivIncenseBurner = ViewBindings.findChildViewById(rootView, id);
      if (ivIncenseBurner == null) {
        break missingId;
      }

      // Looked up as iv_new_style and stored in the field ivStyleNew through the constructor
      // parameter ivNewStyle.
      id = R.id.iv_new_style;
      ImageView ivNewStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivNewStyle == null) {
        break missingId;
      }

      id = R.id.iv_some_center;
      ImageView ivSomeCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivSomeCenter == null) {
        break missingId;
      }

      id = R.id.rl_app_bar_layout;
      RelativeLayout rlAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAppBarLayout == null) {
        break missingId;
      }

      id = R.id.rl_incense_body;
      FrameLayout rlIncenseBody = ViewBindings.findChildViewById(rootView, id);
      if (rlIncenseBody == null) {
        break missingId;
      }

      id = R.id.rl_incense_footer;
      RelativeLayout rlIncenseFooter = ViewBindings.findChildViewById(rootView, id);
      if (rlIncenseFooter == null) {
        break missingId;
      }

      id = R.id.rl_incense_header;
      RelativeLayout rlIncenseHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlIncenseHeader == null) {
        break missingId;
      }

      id = R.id.rl_incense_smoke;
      RelativeLayout rlIncenseSmoke = ViewBindings.findChildViewById(rootView, id);
      if (rlIncenseSmoke == null) {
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

      // Reached only when all seventeen lookups are non-null; the cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new BurnIncenseLayoutBinding((ConstraintLayout) rootView, flAnimationPromptLayout,
          guideLine, ivBack, ivBg, ivIncenseBurner, ivNewStyle, ivSomeCenter, rlAppBarLayout,
          rlIncenseBody, rlIncenseFooter, rlIncenseHeader, rlIncenseSmoke, rlMoreStyle, tvClickTips,
          tvMoreStyle, tvTitle, viewClickArea);
    }
    // getResourceName converts the stored id to its package:type/entry name, so the message
    // identifies the view that is absent from the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
