/*
 * Binds the background-style layout, whose root is a LinearLayout holding a RecyclerView and a
 * title TextView, and exposes those views as final fields. Both inflate overloads lead into bind.
 * bind looks up each child by id and either builds the binding or throws, naming the first id it
 * could not find.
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

public final class WoodenFishConfigStyleBgLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBgStyle;

  @NonNull
  public final TextView tvBgTitle;

  public WoodenFishConfigStyleBgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBgStyle, @NonNull TextView tvBgTitle) {
    this.rootView = rootView;
    this.rvBgStyle = rvBgStyle;
    this.tvBgTitle = tvBgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WoodenFishConfigStyleBgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WoodenFishConfigStyleBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the inflated root rather than the
    // parent, while a non-null parent still supplies layout params. Attachment happens separately
    // below.
    View root = inflater.inflate(R.layout.wooden_fish_config_style_bg_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WoodenFishConfigStyleBgLayoutBinding bind(@NonNull View rootView) {
    // Resolves each child view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.rv_bg_style;
      RecyclerView rvBgStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvBgStyle == null) {
        break missingId;
      }

      id = R.id.tv_bg_title;
      TextView tvBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBgTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type raises ClassCastException at this
      // cast.
      return new WoodenFishConfigStyleBgLayoutBinding((LinearLayout) rootView, rvBgStyle,
          tvBgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
