/*
 * Gives typed access to the nickname editing layout: an XEditText for the name, two TextViews for
 * tips and a remaining count, and a submit ShapeButton under a ConstraintLayout root. Inflating
 * always ends in bind, which looks up the four children in a fixed order and throws on the first
 * one missing. All references are final and non-null once a binding exists.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.sollevik.calendar.R;
import com.xw.repo.XEditText;

public final class UpdateNicknameLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final XEditText nickNameEdit;

  @NonNull
  public final TextView modifyTips;

  @NonNull
  public final TextView remainNum;

  @NonNull
  public final ShapeButton tvSubmit;

  /**
   * The last parameter, submitButton, is stored in the field tvSubmit.
   */
  public UpdateNicknameLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull XEditText nickNameEdit, @NonNull TextView modifyTips, @NonNull TextView remainNum,
      @NonNull ShapeButton submitButton) {
    this.rootView = rootView;
    this.nickNameEdit = nickNameEdit;
    this.modifyTips = modifyTips;
    this.remainNum = remainNum;
    this.tvSubmit = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating so bind gets the layout root, not the parent; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.update_nickname_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateNicknameLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Order matters for errors: with tv_remain_num and tv_submit both absent, only tv_remain_num
    // is reported because the block is left at the first miss.
    missingId: {
      id = R.id.et_nick_name;
      XEditText nickNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEdit == null) {
        break missingId;
      }

      id = R.id.tv_modify_tips;
      TextView modifyTips = ViewBindings.findChildViewById(rootView, id);
      if (modifyTips == null) {
        break missingId;
      }

      id = R.id.tv_remain_num;
      TextView remainNum = ViewBindings.findChildViewById(rootView, id);
      if (remainNum == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      ShapeButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new UpdateNicknameLayoutBinding((ConstraintLayout) rootView, nickNameEdit, modifyTips,
          remainNum, submitButton);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into a
    // readable name for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
