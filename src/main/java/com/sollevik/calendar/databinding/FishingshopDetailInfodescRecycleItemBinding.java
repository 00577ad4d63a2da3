/*
 * Binds an info-description list item whose RelativeLayout root holds three TextViews. inflate
 * builds the tree and passes it to bind. bind finds each TextView by id and returns the binding,
 * or throws a NullPointerException naming the id it could not find.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class FishingshopDetailInfodescRecycleItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTotal;

  public FishingshopDetailInfodescRecycleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMore, @NonNull TextView tvText, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.tvText = tvText;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingshopDetailInfodescRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no effect until the item is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingshopDetailInfodescRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that adding happens only when attachToParent is true; in that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.fishingshop_detail_infodesc_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingshopDetailInfodescRecycleItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run tv_more, tv_text, tv_total; the first one that fails skips the rest.
      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout, or this cast throws ClassCastException.
      return new FishingshopDetailInfodescRecycleItemBinding((RelativeLayout) rootView, tvMore,
          tvText, tvTotal);
    }
    // For example, with both tv_more and tv_total missing, only tv_more is reported, because the
    // block is left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
