package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.sollevik.calendar.R;

public final class TodoDetailLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llBottomAction;

  @NonNull
  public final RelativeLayout rlAppBarLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShapeLinearLayout stvEdit;

  @NonNull
  public final ShapeLinearLayout stvShare;

  public TodoDetailLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llBottomAction,
      @NonNull RelativeLayout rlAppBarLayout, @NonNull RecyclerView rv,
      @NonNull ShapeLinearLayout stvEdit, @NonNull ShapeLinearLayout stvShare) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.llBottomAction = llBottomAction;
    this.rlAppBarLayout = rlAppBarLayout;
    this.rv = rv;
    this.stvEdit = stvEdit;
    this.stvShare = stvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.todo_detail_layout, parent, false);
    // Attachment is a separate step after inflation; a true flag with a null parent fails at this
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup is guarded: a null result breaks out of this block, skipping the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_bottom_action;
      LinearLayout llBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAction == null) {
        break missingId;
      }

      id = R.id.rl_app_bar_layout;
      RelativeLayout rlAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAppBarLayout == null) {
        break missingId;
      }

      // If rv is absent, id keeps R.id.rv at the break, so the message names rv, and stv_edit and
      // stv_share are never searched.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stv_edit;
      ShapeLinearLayout stvEdit = ViewBindings.findChildViewById(rootView, id);
      if (stvEdit == null) {
        break missingId;
      }

      id = R.id.stv_share;
      ShapeLinearLayout stvShare = ViewBindings.findChildViewById(rootView, id);
      if (stvShare == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; any other type
      // throws ClassCastException.
      return new TodoDetailLayoutBinding((RelativeLayout) rootView, ivBack, ivDelete,
          llBottomAction, rlAppBarLayout, rv, stvEdit, stvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
