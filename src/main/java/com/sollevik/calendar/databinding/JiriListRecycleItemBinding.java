/*
 * Binds a list item layout whose only view is its ShapeTextView root, so bind does no child
 * lookup. The inflate overloads inflate the layout and pass it to bind. bind casts the root and
 * returns it as both rootView and itemText.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

public final class JiriListRecycleItemBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView itemText;

  public JiriListRecycleItemBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JiriListRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiriListRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent for layout params only; the view is attached in the next step when
    // requested.
    View root = inflater.inflate(R.layout.jiri_list_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiriListRecycleItemBinding bind(@NonNull View rootView) {
    // With no child to look up, this explicit check is the only null guard, and the error message
    // is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemText and rootView are the same object, so changing either changes the one item view. A
    // root of any other type fails this cast with ClassCastException.
    ShapeTextView itemText = (ShapeTextView) rootView;

    return new JiriListRecycleItemBinding((ShapeTextView) rootView, itemText);
  }
}
