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

public final class TodoEditAnniversaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnSave;

  @NonNull
  public final EditText etAnniversaryName;

  @NonNull
  public final LinearLayout llAnniversaryNameLayout;

  /**
   * Filled from the view with ID tv_anniversary_date; the field name does not match that ID.
   */
  @NonNull
  public final SuperTextView stvAnniversaryDate;

  /**
   * Filled from the view with ID tv_anniversary_reminder_time, passed as the last constructor
   * argument.
   */
  @NonNull
  public final SuperTextView stvRemindTime;

  public TodoEditAnniversaryBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnSave, @NonNull EditText etAnniversaryName,
      @NonNull LinearLayout llAnniversaryNameLayout, @NonNull SuperTextView tvAnniversaryDate,
      @NonNull SuperTextView tvAnniversaryReminderTime) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAnniversaryName = etAnniversaryName;
    this.llAnniversaryNameLayout = llAnniversaryNameLayout;
    this.stvAnniversaryDate = tvAnniversaryDate;
    this.stvRemindTime = tvAnniversaryReminderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoEditAnniversaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoEditAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only. Attaching to it happens below when requested and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.todo_edit_anniversary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoEditAnniversaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      ShapeButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_anniversary_name;
      EditText etAnniversaryName = ViewBindings.findChildViewById(rootView, id);
      if (etAnniversaryName == null) {
        break missingId;
      }

      id = R.id.ll_anniversary_name_layout;
      LinearLayout llAnniversaryNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAnniversaryNameLayout == null) {
        break missingId;
      }

      id = R.id.tv_anniversary_date;
      SuperTextView tvAnniversaryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnniversaryDate == null) {
        break missingId;
      }

      id = R.id.tv_anniversary_reminder_time;
      SuperTextView tvAnniversaryReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnniversaryReminderTime == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order, since that alone decides
      // which view lands in stvAnniversaryDate and which in stvRemindTime.
      return new TodoEditAnniversaryBinding((LinearLayout) rootView, btnSave, etAnniversaryName,
          llAnniversaryNameLayout, tvAnniversaryDate, tvAnniversaryReminderTime);
    }
    // id holds the lookup that failed. For example, a missing et_anniversary_name leaves id at
    // R.id.et_anniversary_name, because the save button was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
