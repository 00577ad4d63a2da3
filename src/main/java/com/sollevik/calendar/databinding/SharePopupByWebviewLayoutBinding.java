/*
 * Wraps share_popup_by_webview_layout, which has a close button, a RecyclerView of share options
 * and a FrameLayout that serves as a web container, all under a ConstraintLayout root. Inflation
 * is always detached. The root is added to the parent only when requested and then passed to bind.
 * bind checks the three ids in order and throws on the first one that is missing, so a holder is
 * only ever built with every view present.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class SharePopupByWebviewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView shareOptionsList;

  @NonNull
  public final FrameLayout webContainer;

  public SharePopupByWebviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull RecyclerView shareOptionsList,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.shareOptionsList = shareOptionsList;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePopupByWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePopupByWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is this layout's ConstraintLayout and not the
    // parent. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.share_popup_by_webview_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePopupByWebviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is iv_close, then rv_share_options, then web_container. A break leaves id on the
    // first of these that is absent.
    missingId: {
      id = R.id.iv_close;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rv_share_options;
      RecyclerView shareOptionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (shareOptionsList == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ConstraintLayout.
      return new SharePopupByWebviewLayoutBinding((ConstraintLayout) rootView, closeButton,
          shareOptionsList, webContainer);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
