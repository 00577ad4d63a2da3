package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;

public final class TodoHomeHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BGABadgeImageView ivActionMsg;

  @NonNull
  public final BGABadgeImageView ivSetting;

  @NonNull
  public final SimpleDraweeView ivUserAvatar;

  @NonNull
  public final TextView tvUserName;

  public TodoHomeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull BGABadgeImageView ivActionMsg, @NonNull BGABadgeImageView ivSetting,
      @NonNull SimpleDraweeView ivUserAvatar, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivActionMsg = ivActionMsg;
    this.ivSetting = ivSetting;
    this.ivUserAvatar = ivUserAvatar;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets this layout's root; with attachToParent true, the root is
    // added to the parent before bind runs its checks.
    View root = inflater.inflate(R.layout.todo_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path below with id naming the child that was not found.
    missingId: {
      id = R.id.iv_action_msg;
      BGABadgeImageView ivActionMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivActionMsg == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      BGABadgeImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      SimpleDraweeView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new TodoHomeHeaderBinding((LinearLayout) rootView, ivActionMsg, ivSetting, ivUserAvatar,
          tvUserName);
    }
    // Example: if iv_action_msg is found but iv_setting is not, id is R.id.iv_setting here and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
