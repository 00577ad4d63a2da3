/*
 * Holds typed references to the views of the user profile layout: a LinearLayout root, a shaped
 * content container, an avatar holder and its image, and four text rows. inflate builds the layout
 * detached, optionally adds it to the parent, and passes it to bind. bind looks up every child by
 * id and either returns a filled binding or throws, naming the first id it could not find. All
 * fields are final and set once in the constructor.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeLinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;

public final class UserProfileLayoutBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout llContentLayout;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final SuperTextView stvBirthday;

  @NonNull
  public final SuperTextView stvGender;

  @NonNull
  public final SuperTextView stvMobile;

  @NonNull
  public final SuperTextView stvNickName;

  public UserProfileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout llContentLayout, @NonNull RelativeLayout rlAvatar,
      @NonNull SimpleDraweeView sdvAvatar, @NonNull SuperTextView stvBirthday,
      @NonNull SuperTextView stvGender, @NonNull SuperTextView stvMobile,
      @NonNull SuperTextView stvNickName) {
    this.rootView = rootView;
    this.llContentLayout = llContentLayout;
    this.rlAvatar = rlAvatar;
    this.sdvAvatar = sdvAvatar;
    this.stvBirthday = stvBirthday;
    this.stvGender = stvGender;
    this.stvMobile = stvMobile;
    this.stvNickName = stvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the inflated layout's own root, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static UserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false even when attachToParent is true, so the inflated root is
    // returned rather than the parent, and it is then added by hand below.
    View root = inflater.inflate(R.layout.user_profile_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id reported when a required child is missing.
    int id;
    // In this labeled block, each missing child breaks out with id still holding that child's id,
    // which skips the constructor call.
    missingId: {
      id = R.id.ll_content_layout;
      // The lookups run in a fixed order, so if two views are absent the error names the one
      // checked first; for example, ll_content_layout is reported before rl_avatar.
      ShapeLinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.stv_birthday;
      SuperTextView stvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (stvBirthday == null) {
        break missingId;
      }

      id = R.id.stv_gender;
      SuperTextView stvGender = ViewBindings.findChildViewById(rootView, id);
      if (stvGender == null) {
        break missingId;
      }

      id = R.id.stv_mobile;
      SuperTextView stvMobile = ViewBindings.findChildViewById(rootView, id);
      if (stvMobile == null) {
        break missingId;
      }

      id = R.id.stv_nick_name;
      SuperTextView stvNickName = ViewBindings.findChildViewById(rootView, id);
      if (stvNickName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new UserProfileLayoutBinding((LinearLayout) rootView, llContentLayout, rlAvatar,
          sdvAvatar, stvBirthday, stvGender, stvMobile, stvNickName);
    }
    // This line is reached only through a break; getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
