package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.sollevik.calendar.R;

public final class TodoReminderRepeatOptionsPopupBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeButton btnOk;

  @NonNull
  public final RecyclerView rvList;

  public TodoReminderRepeatOptionsPopupBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeButton btnCancel, @NonNull ShapeButton btnOk, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoReminderRepeatOptionsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoReminderRepeatOptionsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets this layout's root; addView attaches it afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.todo_reminder_repeat_options_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoReminderRepeatOptionsPopupBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id left at the ID that was not found.
    missingId: {
      id = R.id.btn_cancel;
      ShapeButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ShapeButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout; any other root type throws a ClassCastException
      // here.
      return new TodoReminderRepeatOptionsPopupBinding((ShapeConstraintLayout) rootView, btnCancel,
          btnOk, rvList);
    }
    // Example: with btn_cancel present but btn_ok absent, id is R.id.btn_ok and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
