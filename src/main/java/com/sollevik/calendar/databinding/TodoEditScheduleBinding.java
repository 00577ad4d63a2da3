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

public final class TodoEditScheduleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnSave;

  @NonNull
  public final EditText etScheduleTitle;

  @NonNull
  public final LinearLayout llScheduleContentLayout;

  @NonNull
  public final SuperTextView tvScheduleReminderTime;

  @NonNull
  public final SuperTextView tvScheduleRepeatType;

  @NonNull
  public final SuperTextView tvScheduleStartTime;

  /**
   * Only bind checks that each view was found; this constructor stores whatever it is given.
   */
  public TodoEditScheduleBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnSave,
      @NonNull EditText etScheduleTitle, @NonNull LinearLayout llScheduleContentLayout,
      @NonNull SuperTextView tvScheduleReminderTime, @NonNull SuperTextView tvScheduleRepeatType,
      @NonNull SuperTextView tvScheduleStartTime) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etScheduleTitle = etScheduleTitle;
    this.llScheduleContentLayout = llScheduleContentLayout;
    this.tvScheduleReminderTime = tvScheduleReminderTime;
    this.tvScheduleRepeatType = tvScheduleRepeatType;
    this.tvScheduleStartTime = tvScheduleStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoEditScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoEditScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so bind receives the layout's own root;
    // the parent still supplies layout params here, and addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.todo_edit_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoEditScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below, leaving
    // id set to the ID that was not found.
    missingId: {
      id = R.id.btn_save;
      ShapeButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_schedule_title;
      EditText etScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (etScheduleTitle == null) {
        break missingId;
      }

      id = R.id.ll_schedule_content_layout;
      LinearLayout llScheduleContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llScheduleContentLayout == null) {
        break missingId;
      }

      id = R.id.tv_schedule_reminder_time;
      SuperTextView tvScheduleReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleReminderTime == null) {
        break missingId;
      }

      id = R.id.tv_schedule_repeat_type;
      SuperTextView tvScheduleRepeatType = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleRepeatType == null) {
        break missingId;
      }

      id = R.id.tv_schedule_start_time;
      SuperTextView tvScheduleStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleStartTime == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root fails here with a
      // ClassCastException instead of the missing-view error.
      return new TodoEditScheduleBinding((LinearLayout) rootView, btnSave, etScheduleTitle,
          llScheduleContentLayout, tvScheduleReminderTime, tvScheduleRepeatType,
          tvScheduleStartTime);
    }
    // Example: with no et_schedule_title child, the second check breaks with id equal to
    // R.id.et_schedule_title, so that ID's resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
