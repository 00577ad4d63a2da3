/*
 * Holds typed references to a web activity card's close icon and its web container frame. inflate
 * merges the layout into the given parent and binds that parent, so the parent becomes the root.
 * bind looks up the close icon and then the container by id, and throws, naming the first one
 * missing.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class ViewWebActivityCardLayoutBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout webContainer;

  public ViewWebActivityCardLayoutBinding(@NonNull View rootView, @NonNull ImageView ivClose,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebActivityCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are merged into parent, so a null parent fails here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a root attaches the inflated views to parent, which is why parent, not a new view,
    // is bound.
    inflater.inflate(R.layout.view_web_activity_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWebActivityCardLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id reported when a required child is missing.
    int id;
    // Each missing child breaks out of this block with id set to it, which skips the constructor.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This is checked only after iv_close was found, so a report naming web_container means the
      // close icon exists.
      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new ViewWebActivityCardLayoutBinding(rootView, ivClose, webContainer);
    }
    // getResourceName converts the numeric id so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
