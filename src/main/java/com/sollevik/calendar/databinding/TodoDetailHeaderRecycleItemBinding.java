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

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;

public final class TodoDetailHeaderRecycleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBgImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public TodoDetailHeaderRecycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivBgImage, @NonNull TextView tvDate, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBgImage = ivBgImage;
    this.tvDate = tvDate;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoDetailHeaderRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoDetailHeaderRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root layout parameters derived from
    // parent. Attaching happens below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.todo_detail_header_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoDetailHeaderRecycleItemBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being searched so the failure path can name it. For instance, if
    // tv_sub_title is absent, id is R.id.tv_sub_title and tv_title is never looked up.
    int id;
    missingId: {
      id = R.id.iv_bg_image;
      SimpleDraweeView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TodoDetailHeaderRecycleItemBinding((ConstraintLayout) rootView, ivBgImage, tvDate,
          tvSubTitle, tvTitle);
    }
    // getResourceName returns the full package:type/entry form of the ID, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
