/*
 * Gives typed access to the vibrate switch layout: its ConstraintLayout root and one SwitchButton.
 * Inflating always goes through bind, which looks up the switch by ID and throws a
 * NullPointerException naming the resource if it is absent, so a returned binding never holds a
 * null switch.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.suke.widget.SwitchButton;

public final class ToolVibrateSwitchLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchButton autoSwitch;

  public ToolVibrateSwitchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton autoSwitch) {
    this.rootView = rootView;
    this.autoSwitch = autoSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolVibrateSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolVibrateSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but attaches by hand, so bind receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.tool_vibrate_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolVibrateSwitchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.auto_switch;
      SwitchButton autoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSwitch == null) {
        break missingId;
      }

      return new ToolVibrateSwitchLayoutBinding((ConstraintLayout) rootView, autoSwitch);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
