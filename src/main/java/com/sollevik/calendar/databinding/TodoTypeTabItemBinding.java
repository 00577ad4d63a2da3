package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class TodoTypeTabItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView tvTabIcon;

  /**
   * Filled from the constructor parameter tvTabName, which bind looks up under R.id.tv_tab_name.
   */
  @NonNull
  public final TextView tabName;

  public TodoTypeTabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvTabIcon,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.tvTabIcon = tvTabIcon;
    this.tabName = tvTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoTypeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoTypeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets this layout's root; addView attaches it afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.todo_type_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoTypeTabItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id left at the ID that was not found.
    missingId: {
      id = R.id.tv_tab_icon;
      ImageView tvTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTabIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws a ClassCastException here.
      return new TodoTypeTabItemBinding((LinearLayout) rootView, tvTabIcon, tvTabName);
    }
    // Example: with tv_tab_icon found but tv_tab_name missing, id is R.id.tv_tab_name and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
