/*
 * Binds setting_message_layout, rooted in a RelativeLayout, to its ll_1 group and two
 * SuperTextView rows, stv_switch_message and stv_switch_push. inflate builds the tree and hands
 * its root to bind. bind looks up the three ids in order and either returns a holder with every
 * field set or throws, naming the first id it could not find.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeLinearLayout;
import com.sollevik.calendar.R;

public final class SettingMessageLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Bound from the id ll_1, the same id name SettingLayoutBinding uses for its own llFirst.
   */
  @NonNull
  public final ShapeLinearLayout llFirst;

  @NonNull
  public final SuperTextView stvSwitchMessage;

  @NonNull
  public final SuperTextView stvSwitchPush;

  public SettingMessageLayoutBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ShapeLinearLayout llFirst, @NonNull SuperTextView stvSwitchMessage,
      @NonNull SuperTextView stvSwitchPush) {
    this.rootLayout = rootLayout;
    this.llFirst = llFirst;
    this.stvSwitchMessage = stvSwitchMessage;
    this.stvSwitchPush = stvSwitchPush;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SettingMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind receives it rather than the parent. Attaching is done
    // afterwards with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so a break leaves it at the first missing view. If
    // stv_switch_message is absent, stv_switch_push is never looked up.
    missingId: {
      id = R.id.ll_1;
      ShapeLinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.stv_switch_message;
      SuperTextView stvSwitchMessage = ViewBindings.findChildViewById(rootView, id);
      if (stvSwitchMessage == null) {
        break missingId;
      }

      id = R.id.stv_switch_push;
      SuperTextView stvSwitchPush = ViewBindings.findChildViewById(rootView, id);
      if (stvSwitchPush == null) {
        break missingId;
      }

      // The cast is not guarded, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view message.
      return new SettingMessageLayoutBinding((RelativeLayout) rootView, llFirst, stvSwitchMessage,
          stvSwitchPush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
