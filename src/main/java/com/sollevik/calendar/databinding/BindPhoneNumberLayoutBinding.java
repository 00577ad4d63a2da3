/*
 * Binds the phone-binding layout R.layout.bind_phone_number_layout, which holds a bind button, two
 * text inputs with their icons and a send-code label. inflate creates the tree and passes it to
 * bind. bind finds six children by id and builds the instance around the root, which it casts to
 * LinearLayoutCompat.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

public final class BindPhoneNumberLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeTextView btnBind;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvSendCode;

  /**
   * etCode and etPhone are both EditText, and ivCode and ivPhone are both ImageView, so swapping
   * either pair in the call compiles but binds the wrong view to each field.
   */
  public BindPhoneNumberLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView btnBind, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull ImageView ivCode, @NonNull ImageView ivPhone, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivCode = ivCode;
    this.ivPhone = ivPhone;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attach, so the root receives no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done separately by addView so that inflate returns the layout root; with
    // attachToParent true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bind_phone_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneNumberLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in the order btn_bind, et_code, et_phone, iv_code, iv_phone,
      // tv_send_code; only the first one found missing is named in the exception.
      id = R.id.btn_bind;
      ShapeTextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, otherwise this cast throws ClassCastException even
      // though all six children were found.
      return new BindPhoneNumberLayoutBinding((LinearLayoutCompat) rootView, btnBind, etCode,
          etPhone, ivCode, ivPhone, tvSendCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
