/*
 * Binds a feed action layout made of an icon and a number text. inflate merges the layout into the
 * caller's parent and binds that parent, so getRoot returns the parent. bind finds the icon and
 * then the text by id, and throws with the resource name of the first one missing.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class ViewFeedActionLayoutBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final TextView tvNum;

  public ViewFeedActionLayoutBinding(@NonNull View rootView, @NonNull ImageView ivAction,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // The views are merged into parent, so a null parent is rejected up front with the message
      // "parent".
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate attaches the views to parent and returns parent, so parent
    // is handed to bind.
    inflater.inflate(R.layout.view_feed_action_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFeedActionLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id reported when a required child is missing.
    int id;
    // Each failed lookup breaks out with id set to that view, so the error names exactly one view.
    missingId: {
      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // This is built only when both lookups returned views.
      return new ViewFeedActionLayoutBinding(rootView, ivAction, tvNum);
    }
    // getResourceName maps the int id to its name for a readable exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
