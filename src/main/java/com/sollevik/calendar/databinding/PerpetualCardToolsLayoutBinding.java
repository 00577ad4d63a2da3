/*
 * Finds the tools list and its surrounding shape frame inside a parent view and holds them.
 * inflate adds the views of perpetual_card_tools_layout straight into the given parent and then
 * binds that parent. As a result, rootView is the parent itself rather than a separate root. bind
 * checks each required id in turn and stops at the first one that is missing.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeFrameLayout;
import com.sollevik.calendar.R;

public final class PerpetualCardToolsLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView toolsList;

  @NonNull
  public final ShapeFrameLayout toolsFrame;

  public PerpetualCardToolsLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView toolsList, @NonNull ShapeFrameLayout toolsFrame) {
    this.rootView = rootView;
    this.toolsList = toolsList;
    this.toolsFrame = toolsFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PerpetualCardToolsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // A parent is required because the layout's views are added directly to it, with nothing
      // else to return.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.perpetual_card_tools_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PerpetualCardToolsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return with id still holding the view that was not found, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.rv_tools;
      RecyclerView toolsList = ViewBindings.findChildViewById(rootView, id);
      if (toolsList == null) {
        break missingId;
      }

      id = R.id.sfl_tools;
      ShapeFrameLayout toolsFrame = ViewBindings.findChildViewById(rootView, id);
      if (toolsFrame == null) {
        break missingId;
      }

      return new PerpetualCardToolsLayoutBinding(rootView, toolsList, toolsFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if rv_tools is absent, the message names that resource and sfl_tools is never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
