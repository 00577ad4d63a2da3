/*
 * Binds the daily quote feed item: a ConstraintLayout root with five required children, a like
 * action view, share icon, thumbnail drawee, date and title texts. inflate builds the tree from
 * its layout and hands it to bind, which resolves the children in a fixed order and stops at the
 * first absent one, throwing with its resource name; otherwise it returns a binding holding all of
 * them.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;
import com.sollevik.calendar.view.FeedActionView;

public final class FeedItemDailyQuoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FeedActionView favLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final SimpleDraweeView ivThumb;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  public FeedItemDailyQuoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeedActionView favLike, @NonNull ImageView ivShare,
      @NonNull SimpleDraweeView ivThumb, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.favLike = favLike;
    this.ivShare = ivShare;
    this.ivThumb = ivThumb;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemDailyQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemDailyQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the tree detached while a non-null parent supplies layout params; the addView
    // below attaches only when asked and then requires a parent.
    View root = inflater.inflate(R.layout.feed_item_daily_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemDailyQuoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and each search covers all descendants of the root; if fav_like
      // is found but iv_share is not, id still holds iv_share at the break and tv_date and
      // tv_title are never searched.
      id = R.id.fav_like;
      FeedActionView favLike = ViewBindings.findChildViewById(rootView, id);
      if (favLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      // The generic lookup casts to the declared type, so a view with this id of another class
      // fails with ClassCastException instead of reporting a missing id.
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      SimpleDraweeView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FeedItemDailyQuoteBinding((ConstraintLayout) rootView, favLike, ivShare, ivThumb,
          tvDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
