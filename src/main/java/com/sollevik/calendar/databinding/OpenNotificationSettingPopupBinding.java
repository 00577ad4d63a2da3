/*
 * Wraps the notification-settings popup layout: inflate loads the layout and hands its root to
 * bind, which finds the settings button, the background image and the close image by id and stores
 * them, with the root, in final fields. Callers can either inflate a new tree or bind one that
 * already exists. In both cases a missing child view stops construction with an exception, so
 * every field of a returned object is non-null.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.sollevik.calendar.R;

/**
 * Description : 设置通知弹窗布局类
 */
public final class OpenNotificationSettingPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeButton btnOpenSettings;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  public OpenNotificationSettingPopupBinding(@NonNull ConstraintLayout root,
      @NonNull ShapeButton btnOpenSettings, @NonNull ImageView ivBg, @NonNull ImageView ivClose) {
    this.root = root;
    this.btnOpenSettings = btnOpenSettings;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OpenNotificationSettingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenNotificationSettingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.open_notification_setting_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenNotificationSettingPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first
    // missing view in the order btn_open_settings, iv_bg, iv_close.
    missingId: {
      id = R.id.btn_open_settings;
      ShapeButton btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSettings == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new OpenNotificationSettingPopupBinding((ConstraintLayout) rootView, btnOpenSettings,
          ivBg, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
