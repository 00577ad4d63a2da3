/*
 * Binds the three-picture feed item: a ConstraintLayout root with three thumbnail drawees and a
 * title text, all required. inflate builds the tree and hands it to bind, which checks the
 * children in order and either returns a binding whose rootView and itemLayout are the same root
 * object, or throws naming the first absent id.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;

public final class FeedItemThreePicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final SimpleDraweeView ivThumb1;

  @NonNull
  public final SimpleDraweeView ivThumb2;

  @NonNull
  public final SimpleDraweeView ivThumb3;

  @NonNull
  public final TextView tvTitle;

  public FeedItemThreePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull SimpleDraweeView ivThumb1,
      @NonNull SimpleDraweeView ivThumb2, @NonNull SimpleDraweeView ivThumb3,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivThumb1 = ivThumb1;
    this.ivThumb2 = ivThumb2;
    this.ivThumb3 = ivThumb3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemThreePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemThreePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the tree detached while a parent provides layout params; the addView below
    // attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_item_three_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemThreePicBinding bind(@NonNull View rootView) {
    // The root view doubles as the item layout.
    ConstraintLayout itemLayout = (ConstraintLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    // The root is cast before this block, so a root of another type throws ClassCastException
    // before any child lookup.
    missingId: {
      // Thumbnails are checked 1, 2, 3 then the title; with thumbnail 2 missing, id holds
      // iv_thumb_2 at the break, thumbnail 3 and the title go unchecked, and the message names
      // iv_thumb_2.
      id = R.id.iv_thumb_1;
      SimpleDraweeView ivThumb1 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb1 == null) {
        break missingId;
      }

      id = R.id.iv_thumb_2;
      SimpleDraweeView ivThumb2 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb2 == null) {
        break missingId;
      }

      id = R.id.iv_thumb_3;
      SimpleDraweeView ivThumb3 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FeedItemThreePicBinding((ConstraintLayout) rootView, itemLayout, ivThumb1,
          ivThumb2, ivThumb3, tvTitle);
    }
    // id keeps the last assigned lookup id, which is the one that failed, because every assignment
    // precedes its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
