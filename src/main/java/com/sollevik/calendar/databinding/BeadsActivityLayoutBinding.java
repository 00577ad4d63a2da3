/*
 * Binds the views of R.layout.beads_activity_layout to typed final fields so callers do not have
 * to repeat findViewById. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up twenty-two required child views in a fixed order, then hands them to the
 * constructor together with the root cast to ConstraintLayout. The instance only holds references
 * set once in the constructor, and getRoot returns that root. If any child is absent, binding
 * stops with a NullPointerException that names the child's resource.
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

public final class BeadsActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout beadsLayout;

  @NonNull
  public final FrameLayout flAnimationPromptLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivBead0 to ivBead9 map one-to-one to ids iv_bead_0 to iv_bead_9 and are separate fields; this
   * class offers no array or list of them, so indexed access has to be built by the caller.
   */
  @NonNull
  public final ImageView ivBead0;

  @NonNull
  public final ImageView ivBead1;

  @NonNull
  public final ImageView ivBead2;

  @NonNull
  public final ImageView ivBead3;

  @NonNull
  public final ImageView ivBead4;

  @NonNull
  public final ImageView ivBead5;

  @NonNull
  public final ImageView ivBead6;

  @NonNull
  public final ImageView ivBead7;

  @NonNull
  public final ImageView ivBead8;

  @NonNull
  public final ImageView ivBead9;

  @NonNull
  public final ImageView ivBeadLine;

  /**
   * Typed as Fresco's SimpleDraweeView, so the layout must declare that type or a subclass for
   * iv_bg, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivBg;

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

  @NonNull
  public final View viewClickArea;

  /**
   * Arguments are positional and thirteen of them are ImageView, so swapping two, for example
   * ivBead3 and ivBead4, still compiles but binds each field to the other's view; the call in bind
   * must keep this order.
   */
  public BeadsActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout beadsLayout, @NonNull FrameLayout flAnimationPromptLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivBead0, @NonNull ImageView ivBead1,
      @NonNull ImageView ivBead2, @NonNull ImageView ivBead3, @NonNull ImageView ivBead4,
      @NonNull ImageView ivBead5, @NonNull ImageView ivBead6, @NonNull ImageView ivBead7,
      @NonNull ImageView ivBead8, @NonNull ImageView ivBead9, @NonNull ImageView ivBeadLine,
      @NonNull SimpleDraweeView ivBg, @NonNull ImageView ivNewStyle,
      @NonNull RelativeLayout rlAppBarLayout, @NonNull ShapeRelativeLayout rlMoreStyle,
      @NonNull TextView tvClickTips, @NonNull TextView tvMoreStyle, @NonNull TextView tvTitle,
      @NonNull View viewClickArea) {
    this.rootView = rootView;
    this.beadsLayout = beadsLayout;
    this.flAnimationPromptLayout = flAnimationPromptLayout;
    this.ivBack = ivBack;
    this.ivBead0 = ivBead0;
    this.ivBead1 = ivBead1;
    this.ivBead2 = ivBead2;
    this.ivBead3 = ivBead3;
    this.ivBead4 = ivBead4;
    this.ivBead5 = ivBead5;
    this.ivBead6 = ivBead6;
    this.ivBead7 = ivBead7;
    this.ivBead8 = ivBead8;
    this.ivBead9 = ivBead9;
    this.ivBeadLine = ivBeadLine;
    this.ivBg = ivBg;
    this.ivNewStyle = ivNewStyle;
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
    return rootView;
  }

  @NonNull
  public static BeadsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams, so use
    // the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeadsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root, and attach is
    // forced off. With attach on, inflate would return the parent instead of the layout root, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.beads_activity_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException; a null
      // parent works only with attachToParent false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeadsActivityLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a check breaks out of the labeled block it still holds
    // the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.beads_layout;
      // Lookups stop at the first null. For example, if both iv_bead_2 and tv_title are absent,
      // only iv_bead_2 is reported.
      FrameLayout beadsLayout = ViewBindings.findChildViewById(rootView, id);
      if (beadsLayout == null) {
        break missingId;
      }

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

      id = R.id.iv_bead_0;
      ImageView ivBead0 = ViewBindings.findChildViewById(rootView, id);
      if (ivBead0 == null) {
        break missingId;
      }

      id = R.id.iv_bead_1;
      ImageView ivBead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBead1 == null) {
        break missingId;
      }

      id = R.id.iv_bead_2;
      ImageView ivBead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBead2 == null) {
        break missingId;
      }

      id = R.id.iv_bead_3;
      ImageView ivBead3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBead3 == null) {
        break missingId;
      }

      id = R.id.iv_bead_4;
      ImageView ivBead4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBead4 == null) {
        break missingId;
      }

      id = R.id.iv_bead_5;
      ImageView ivBead5 = ViewBindings.findChildViewById(rootView, id);
      if (ivBead5 == null) {
        break missingId;
      }

      id = R.id.iv_bead_6;
      ImageView ivBead6 = ViewBindings.findChildViewById(rootView, id);
      if (ivBead6 == null) {
        break missingId;
      }

      id = R.id.iv_bead_7;
      ImageView ivBead7 = ViewBindings.findChildViewById(rootView, id);
      if (ivBead7 == null) {
        break missingId;
      }

      id = R.id.iv_bead_8;
      ImageView ivBead8 = ViewBindings.findChildViewById(rootView, id);
      if (ivBead8 == null) {
        break missingId;
      }

      id = R.id.iv_bead_9;
      ImageView ivBead9 = ViewBindings.findChildViewById(rootView, id);
      if (ivBead9 == null) {
        break missingId;
      }

      id = R.id.iv_bead_line;
      ImageView ivBeadLine = ViewBindings.findChildViewById(rootView, id);
      if (ivBeadLine == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child has been found.
      return new BeadsActivityLayoutBinding((ConstraintLayout) rootView, beadsLayout,
          flAnimationPromptLayout, ivBack, ivBead0, ivBead1, ivBead2, ivBead3, ivBead4, ivBead5,
          ivBead6, ivBead7, ivBead8, ivBead9, ivBeadLine, ivBg, ivNewStyle, rlAppBarLayout,
          rlMoreStyle, tvClickTips, tvMoreStyle, tvTitle, viewClickArea);
    }
    // This is reached only through a break, because success returns inside the block;
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
