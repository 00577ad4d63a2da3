/*
 * Gives typed access to the share_light_popup_layout views: a ConstraintLayout root, a bottom
 * action bar, a close button, a LightShareView and three LinearLayout action rows. The inflate
 * overloads inflate the layout detached, attach it by hand only when asked, and then delegate to
 * bind. bind resolves the ids in order and throws on the first one that is missing. The holder it
 * returns is immutable and only hands back these views.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.view.LightShareView;

public final class ShareLightPopupLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomActionLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LightShareView lightView;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final LinearLayout llShareWx;

  @NonNull
  public final LinearLayout wechatCircleLayout;

  public ShareLightPopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomActionLayout, @NonNull ImageView closeButton,
      @NonNull LightShareView lightView, @NonNull LinearLayout downloadLayout,
      @NonNull LinearLayout wechatLayout, @NonNull LinearLayout wechatCircleLayout) {
    this.rootView = rootView;
    this.bottomActionLayout = bottomActionLayout;
    this.closeButton = closeButton;
    this.lightView = lightView;
    this.downloadLayout = downloadLayout;
    // The parameter is named wechatLayout, but it is stored as llShareWx, so the ll_share_wx view
    // reaches callers under that field name.
    this.llShareWx = wechatLayout;
    this.wechatCircleLayout = wechatCircleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLightPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLightPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot, so root is the layout's own top view rather than the parent.
    // That keeps the ConstraintLayout cast in bind valid, and parent serves only for layout
    // params.
    View root = inflater.inflate(R.layout.share_light_popup_layout, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLightPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips construction. At that point id still names the
    // lookup that failed, and ids after it are never looked up.
    missingId: {
      id = R.id.ctl_bottom_action;
      ConstraintLayout bottomActionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.light_view;
      // Requires the view with id light_view to be a LightShareView, or the cast throws.
      LightShareView lightView = (LightShareView) ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      id = R.id.ll_share_download;
      LinearLayout downloadLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.ll_share_wx;
      LinearLayout wechatLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      id = R.id.ll_share_wx_circle;
      LinearLayout wechatCircleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wechatCircleLayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout. A root of another type fails this cast even
      // when all six children were found.
      return new ShareLightPopupLayoutBinding((ConstraintLayout) rootView, bottomActionLayout,
          closeButton, lightView, downloadLayout, wechatLayout, wechatCircleLayout);
    }
    // Builds the error from the resource name of the first id that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
