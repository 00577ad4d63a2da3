package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

public final class TodoReminderRepeatItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeTextView tvOptionItem;

  public TodoReminderRepeatItemBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView tvOptionItem) {
    this.rootView = rootView;
    this.tvOptionItem = tvOptionItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoReminderRepeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoReminderRepeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the FrameLayout root; addView attaches it afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.todo_reminder_repeat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoReminderRepeatItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_option_item;
      ShapeTextView tvOptionItem = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionItem == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws a ClassCastException here, not
      // the missing-view error.
      return new TodoReminderRepeatItemBinding((FrameLayout) rootView, tvOptionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
