/*
 * Binds the hourly_index_tab_item layout, whose root is a ShapeLinearLayout, to two TextViews,
 * tabTitle and tabSubTitle. bind stores the root twice, as rootView and as layout, then looks up
 * tab_sub_title before tab_title. The first one missing ends in a NullPointerException carrying
 * its resource name.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.sollevik.calendar.R;

public final class HourlyIndexTabItemBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout layout;

  @NonNull
  public final TextView tabSubTitle;

  @NonNull
  public final TextView tabTitle;

  public HourlyIndexTabItemBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout layout, @NonNull TextView tabSubTitle,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.tabSubTitle = tabSubTitle;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyIndexTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyIndexTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the item itself; a true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.hourly_index_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyIndexTabItemBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type fails with ClassCastException ahead of the
    // ID checks; layout and rootView are the same instance.
    ShapeLinearLayout layout = (ShapeLinearLayout) rootView;

    // id keeps the last ID tried, which is the one reported after a break.
    int id;
    missingId: {
      id = R.id.tab_sub_title;
      TextView tabSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabSubTitle == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      return new HourlyIndexTabItemBinding((ShapeLinearLayout) rootView, layout, tabSubTitle,
          tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
