/*
 * Holds a reference to the single shaped content container of the reminder card. inflate merges
 * the layout into the given parent and binds against that parent, so the parent becomes the root.
 * bind fails with the container's resource name if no view with that id is found.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.sollevik.calendar.R;

public final class ViewRemindCardLayoutBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final ShapeLinearLayout llContentLayout;

  public ViewRemindCardLayoutBinding(@NonNull View rootView,
      @NonNull ShapeLinearLayout llContentLayout) {
    this.rootView = rootView;
    this.llContentLayout = llContentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemindCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // Merging needs a parent, so a null one fails here with the message "parent" before any
      // inflation.
      throw new NullPointerException("parent");
    }
    // Given a root, inflate attaches the card's views to parent, so parent is what bind searches.
    inflater.inflate(R.layout.view_remind_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRemindCardLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id reported when a required child is missing.
    int id;
    // There is only one lookup, so a failure here always reports ll_content_layout.
    missingId: {
      id = R.id.ll_content_layout;
      ShapeLinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      return new ViewRemindCardLayoutBinding(rootView, llContentLayout);
    }
    // The int id is converted to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
