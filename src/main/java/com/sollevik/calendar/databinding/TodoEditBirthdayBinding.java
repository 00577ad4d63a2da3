package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeButton;
import com.sollevik.calendar.R;

public final class TodoEditBirthdayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnSave;

  @NonNull
  public final EditText etBirthdayName;

  @NonNull
  public final LinearLayout llBirthdayNameLayout;

  @NonNull
  public final SuperTextView tvBirthdayDate;

  @NonNull
  public final SuperTextView tvBirthdayReminderTime;

  public TodoEditBirthdayBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnSave,
      @NonNull EditText etBirthdayName, @NonNull LinearLayout llBirthdayNameLayout,
      @NonNull SuperTextView tvBirthdayDate, @NonNull SuperTextView tvBirthdayReminderTime) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etBirthdayName = etBirthdayName;
    this.llBirthdayNameLayout = llBirthdayNameLayout;
    this.tvBirthdayDate = tvBirthdayDate;
    this.tvBirthdayReminderTime = tvBirthdayReminderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoEditBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoEditBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.todo_edit_birthday, parent, false);
    // Attaching is a separate step after inflation and needs a non-null parent when requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoEditBirthdayBinding bind(@NonNull View rootView) {
    // Set before each lookup and read only on the failure path, where it becomes the resource name
    // in the exception message.
    int id;
    missingId: {
      id = R.id.btn_save;
      ShapeButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_birthday_name;
      EditText etBirthdayName = ViewBindings.findChildViewById(rootView, id);
      if (etBirthdayName == null) {
        break missingId;
      }

      id = R.id.ll_birthday_name_layout;
      LinearLayout llBirthdayNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBirthdayNameLayout == null) {
        break missingId;
      }

      id = R.id.tv_birthday_date;
      SuperTextView tvBirthdayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayDate == null) {
        break missingId;
      }

      // Last lookup: if only tv_birthday_reminder_time is absent, the four earlier views are found
      // but discarded, and the message names this ID.
      id = R.id.tv_birthday_reminder_time;
      SuperTextView tvBirthdayReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayReminderTime == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new TodoEditBirthdayBinding((LinearLayout) rootView, btnSave, etBirthdayName,
          llBirthdayNameLayout, tvBirthdayDate, tvBirthdayReminderTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
