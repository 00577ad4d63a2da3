/*
 * Holds typed references to the views of the phone-number input layout, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands its top-level
 * view to bind, which finds each required child by id and builds the binding. Code that already
 * has an inflated view can call bind directly. bind throws a NullPointerException naming the first
 * id it cannot find, so a binding it returns has all eight child fields set. getRoot returns the
 * top-level view, cast to ConstraintLayout.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;
import com.sollevik.calendar.module.user.login.widget.ObserverEditText;

public final class InputPhoneFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the view with id cb_agree_privacy. Several fields here are named differently from
   * their ids, so search the layout by id, not by field name.
   */
  @NonNull
  public final CheckBox agreePrivacyCheckBox;

  /**
   * Bound from the view with id et_mobile_number.
   */
  @NonNull
  public final ObserverEditText mobileNumberEdit;

  @NonNull
  public final ImageView imgClearPhone;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ShapeTextView tvGetVerifyCode;

  @NonNull
  public final TextView tvPhoneName;

  @NonNull
  public final TextView tvUserLoginAgreePrivacy;

  @NonNull
  public final View viewHorizontal;

  /**
   * Stores the views as given without checking them; only bind performs the null checks before
   * calling this.
   */
  public InputPhoneFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgreePrivacy, @NonNull ObserverEditText etMobileNumber,
      @NonNull ImageView imgClearPhone, @NonNull ImageView ivWechat,
      @NonNull ShapeTextView tvGetVerifyCode, @NonNull TextView tvPhoneName,
      @NonNull TextView tvUserLoginAgreePrivacy, @NonNull View viewHorizontal) {
    this.rootView = rootView;
    this.agreePrivacyCheckBox = cbAgreePrivacy;
    this.mobileNumberEdit = etMobileNumber;
    this.imgClearPhone = imgClearPhone;
    this.ivWechat = ivWechat;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvPhoneName = tvPhoneName;
    this.tvUserLoginAgreePrivacy = tvUserLoginAgreePrivacy;
    this.viewHorizontal = viewHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputPhoneFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputPhoneFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the inflater build layout params for the parent's
    // type. Attaching is done separately below, so one path serves both cases.
    View root = inflater.inflate(R.layout.input_phone_fragment_layout, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so callers passing true must supply one. The one-argument
      // overload always passes null and false and never reaches it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputPhoneFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, so control falls to
    // the exception with id still holding the id that failed. Lookups run in a fixed order: if
    // both et_mobile_number and iv_wechat were absent, the message would name et_mobile_number.
    missingId: {
      id = R.id.cb_agree_privacy;
      CheckBox cbAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      ObserverEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.img_clear_phone;
      ImageView imgClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgClearPhone == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      ShapeTextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_name;
      TextView tvPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneName == null) {
        break missingId;
      }

      id = R.id.tv_user_login_agree_privacy;
      TextView tvUserLoginAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLoginAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.view_horizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout. Any other type
      // throws ClassCastException here, after every child was already found.
      return new InputPhoneFragmentLayoutBinding((ConstraintLayout) rootView, cbAgreePrivacy,
          etMobileNumber, imgClearPhone, ivWechat, tvGetVerifyCode, tvPhoneName,
          tvUserLoginAgreePrivacy, viewHorizontal);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
