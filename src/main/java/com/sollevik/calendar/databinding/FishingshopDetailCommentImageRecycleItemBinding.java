/*
 * Binds a single comment-image list item, whose only required child is one ImageView under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks up the
 * image by id and either returns a filled binding or throws a NullPointerException that names the
 * missing id.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class FishingshopDetailCommentImageRecycleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView sdrCommentImage;

  public FishingshopDetailCommentImageRecycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sdrCommentImage) {
    this.rootView = rootView;
    this.sdrCommentImage = sdrCommentImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingshopDetailCommentImageRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams until a RecyclerView
    // or other container adds the item.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingshopDetailCommentImageRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attachment is decided below; if attachToParent is true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fishingshop_detail_comment_image_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingshopDetailCommentImageRecycleItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sdr_comment_image;
      ImageView sdrCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (sdrCommentImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the item layout's root is not a ConstraintLayout.
      return new FishingshopDetailCommentImageRecycleItemBinding((ConstraintLayout) rootView,
          sdrCommentImage);
    }
    // There is only one lookup, so the name reported here can only be sdr_comment_image's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
