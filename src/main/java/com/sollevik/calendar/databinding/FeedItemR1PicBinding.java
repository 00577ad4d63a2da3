/*
 * Binds the single-picture feed item: a ConstraintLayout root with a required thumbnail drawee and
 * title text. inflate builds the tree and passes it to bind, which resolves both children in order
 * and exposes the root twice, as rootView and as itemLayout, both the same object.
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

public final class FeedItemR1PicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final SimpleDraweeView ivThumb;

  @NonNull
  public final TextView tvTitle;

  public FeedItemR1PicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull SimpleDraweeView ivThumb,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivThumb = ivThumb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemR1PicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemR1PicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the tree detached while a parent supplies layout params; the addView below
    // attaches on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_item_r1_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemR1PicBinding bind(@NonNull View rootView) {
    // The root view doubles as the item layout.
    ConstraintLayout itemLayout = (ConstraintLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    // The root cast above runs before any lookup, so a root of another type fails with
    // ClassCastException before a missing child can be reported.
    missingId: {
      id = R.id.iv_thumb;
      SimpleDraweeView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // Reached only once iv_thumb exists; if only tv_title is absent, id holds tv_title when the
      // break jumps to the message.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FeedItemR1PicBinding((ConstraintLayout) rootView, itemLayout, ivThumb, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
