/*
 * Gives typed access to select_port_item_layout, a ConstraintLayout holding the tvPortCityName
 * text and the view_Line view. inflate builds the tree from the layout resource and hands its root
 * to bind, which must find both children before it builds the holder.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class SelectPortItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvPortCityName;

  @NonNull
  public final View viewLine;

  public SelectPortItemLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvPortCityName, @NonNull View viewLine) {
    this.rootLayout = rootLayout;
    this.tvPortCityName = tvPortCityName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SelectPortItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPortItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding by hand keeps one path for both cases. The
    // parent still lends its layout params to the root.
    View root = inflater.inflate(R.layout.select_port_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPortItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPortCityName;
      TextView tvPortCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvPortCityName == null) {
        break missingId;
      }

      // The field viewLine is read from the id view_Line, so renaming that id in the layout means
      // changing this reference too.
      id = R.id.view_Line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new SelectPortItemLayoutBinding((ConstraintLayout) rootView, tvPortCityName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
