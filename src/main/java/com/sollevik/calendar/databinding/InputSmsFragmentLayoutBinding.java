/*
 * Binds the SMS code input layout, exposing four text views and a VerifyCodeView under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the result to bind.
 * bind looks up the five children in a fixed order and throws a NullPointerException naming the
 * first missing id, so an instance it returns has every field set.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.user.login.widget.VerifyCodeView;

public final class InputSmsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvSmsDesc;

  @NonNull
  public final TextView tvSmsName;

  @NonNull
  public final TextView tvSmsTips;

  /**
   * Bound from the view with id view_verify_code, not verify_code_view.
   */
  @NonNull
  public final VerifyCodeView verifyCodeView;

  /**
   * Assigns the views without checks; bind is the path that verifies none is null.
   */
  public InputSmsFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCountdown, @NonNull TextView tvSmsDesc, @NonNull TextView tvSmsName,
      @NonNull TextView tvSmsTips, @NonNull VerifyCodeView viewVerifyCode) {
    this.rootView = rootView;
    this.tvCountdown = tvCountdown;
    this.tvSmsDesc = tvSmsDesc;
    this.tvSmsName = tvSmsName;
    this.tvSmsTips = tvSmsTips;
    this.verifyCodeView = viewVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSmsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputSmsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching layout params; attachToRoot is always false
    // here, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.input_sms_fragment_layout, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true needs a non-null parent. The one-argument
      // overload always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputSmsFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block jumps past the return to the exception, with id set to the failed
    // lookup. For example, if tv_sms_desc and tv_sms_tips were both absent, the message would name
    // tv_sms_desc, because it is checked first.
    missingId: {
      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_sms_desc;
      TextView tvSmsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsDesc == null) {
        break missingId;
      }

      id = R.id.tv_sms_name;
      TextView tvSmsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsName == null) {
        break missingId;
      }

      id = R.id.tv_sms_tips;
      TextView tvSmsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTips == null) {
        break missingId;
      }

      id = R.id.view_verify_code;
      VerifyCodeView viewVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyCode == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top-level view is not a ConstraintLayout.
      return new InputSmsFragmentLayoutBinding((ConstraintLayout) rootView, tvCountdown, tvSmsDesc,
          tvSmsName, tvSmsTips, viewVerifyCode);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
