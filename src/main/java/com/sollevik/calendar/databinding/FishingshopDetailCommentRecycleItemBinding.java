/*
 * Binds a comment list item whose root is a LinearLayout and exposes ten child views, among them a
 * RatingBarView, a RecyclerView, a CircleImageView and two ShapeTextViews. inflate creates the
 * tree and delegates to bind. bind checks all ten ids one after another and throws a
 * NullPointerException naming the first one that is missing, so a binding it returns holds no null
 * fields.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;
import com.sollevik.calendar.view.RatingBarView;

public final class FishingshopDetailCommentRecycleItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final RatingBarView rbvScore;

  @NonNull
  public final ShapeTextView rtvToChat;

  /**
   * This class sets no adapter or layout manager on the RecyclerView, so the code using the
   * binding has to supply both before it shows any images.
   */
  @NonNull
  public final RecyclerView rvCommentImage;

  @NonNull
  public final CircleImageView sdrAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final ShapeTextView tvUserLevel;

  @NonNull
  public final TextView tvUserName;

  /**
   * Views are taken in the same order as the fields and stored without any checks; bind is the
   * path that makes sure none is absent.
   */
  public FishingshopDetailCommentRecycleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llScore, @NonNull RatingBarView rbvScore,
      @NonNull ShapeTextView rtvToChat, @NonNull RecyclerView rvCommentImage,
      @NonNull CircleImageView sdrAvatar, @NonNull TextView tvContent, @NonNull TextView tvScore,
      @NonNull TextView tvTimeText, @NonNull ShapeTextView tvUserLevel,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.llScore = llScore;
    this.rbvScore = rbvScore;
    this.rtvToChat = rtvToChat;
    this.rvCommentImage = rvCommentImage;
    this.sdrAvatar = sdrAvatar;
    this.tvContent = tvContent;
    this.tvScore = tvScore;
    this.tvTimeText = tvTimeText;
    this.tvUserLevel = tvUserLevel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingshopDetailCommentRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root's layout_ attributes without LayoutParams
    // until the item is added to a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingshopDetailCommentRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the real parent with attachToRoot false gives matching LayoutParams while
    // leaving attachment to the check below; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fishingshop_detail_comment_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingshopDetailCommentRecycleItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, from ll_score to tv_user_name, so when several are
      // missing the one earliest in that order is reported.
      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.rbv_score;
      RatingBarView rbvScore = ViewBindings.findChildViewById(rootView, id);
      if (rbvScore == null) {
        break missingId;
      }

      id = R.id.rtv_to_chat;
      ShapeTextView rtvToChat = ViewBindings.findChildViewById(rootView, id);
      if (rtvToChat == null) {
        break missingId;
      }

      id = R.id.rv_comment_image;
      RecyclerView rvCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentImage == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment rather than returning null.
      id = R.id.sdr_avatar;
      CircleImageView sdrAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdrAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      ShapeTextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FishingshopDetailCommentRecycleItemBinding((LinearLayout) rootView, llScore,
          rbvScore, rtvToChat, rvCommentImage, sdrAvatar, tvContent, tvScore, tvTimeText,
          tvUserLevel, tvUserName);
    }
    // For example, if only tv_time_text is missing, the seven lookups before it pass and the
    // exception message names tv_time_text with its package and type prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
