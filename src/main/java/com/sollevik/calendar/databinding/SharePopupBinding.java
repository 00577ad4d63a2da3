/*
 * Wraps the share_popup layout, whose LinearLayout root holds a RecyclerView of share targets and
 * a cancel text. The inflate methods inflate the layout detached, optionally add it to a parent,
 * and then bind it. bind fails fast on the first missing id.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class SharePopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView shareList;

  @NonNull
  public final TextView cancelText;

  public SharePopupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView shareList,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.shareList = shareList;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot, so root is the layout's own LinearLayout and the cast in bind
    // holds.
    View root = inflater.inflate(R.layout.share_popup, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePopupBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id names the first view that was not found.
    missingId: {
      id = R.id.rv_share;
      RecyclerView shareList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (shareList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws even though both children were
      // found.
      return new SharePopupBinding((LinearLayout) rootView, shareList, cancelText);
    }
    // Names the first missing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
