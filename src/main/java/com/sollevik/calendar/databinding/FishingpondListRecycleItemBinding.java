/*
 * Binds one pond list row: a LinearLayout root with two nested LinearLayouts, a thumbnail
 * ImageView and seven TextViews. bind treats the root itself as llItem and looks up the other ten
 * views by id, failing on the first absent one. inflate creates the row and passes it to bind. It
 * shares most ids with FishingpondMypondAttentionedRecycleItemBinding, which lacks tv_pond_desc
 * and tv_pond_price and adds rtv_cancel and tv_fav_time.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class FishingpondListRecycleItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView: the root cast, not a looked-up child.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llPondType;

  @NonNull
  public final LinearLayout llVerify;

  /**
   * Declared as a plain ImageView, so the view at sdr_pond_thumb only has to be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView sdrPondThumb;

  @NonNull
  public final TextView tvPondAddr;

  @NonNull
  public final TextView tvPondDesc;

  @NonNull
  public final TextView tvPondDistance;

  @NonNull
  public final TextView tvPondFishs;

  @NonNull
  public final TextView tvPondName;

  @NonNull
  public final TextView tvPondPrice;

  @NonNull
  public final TextView tvPondTotalComment;

  public FishingpondListRecycleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llPondType,
      @NonNull LinearLayout llVerify, @NonNull ImageView sdrPondThumb,
      @NonNull TextView tvPondAddr, @NonNull TextView tvPondDesc,
      @NonNull TextView tvPondDistance, @NonNull TextView tvPondFishs,
      @NonNull TextView tvPondName, @NonNull TextView tvPondPrice,
      @NonNull TextView tvPondTotalComment) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.llPondType = llPondType;
    this.llVerify = llVerify;
    this.sdrPondThumb = sdrPondThumb;
    this.tvPondAddr = tvPondAddr;
    this.tvPondDesc = tvPondDesc;
    this.tvPondDistance = tvPondDistance;
    this.tvPondFishs = tvPondFishs;
    this.tvPondName = tvPondName;
    this.tvPondPrice = tvPondPrice;
    this.tvPondTotalComment = tvPondTotalComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingpondListRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingpondListRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so layout params come from parent. An
    // attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.fishingpond_list_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingpondListRecycleItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if that view is missing.
    int id;
    missingId: {
      // Cast rather than looked up because the lookups below search the root's children. A root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      // Ten lookups follow in a fixed order, and the first null exits with id set to that view.
      // Example: a row missing both ll_verify and tv_pond_price reports ll_verify, since it is
      // checked second.
      id = R.id.ll_pond_type;
      LinearLayout llPondType = ViewBindings.findChildViewById(rootView, id);
      if (llPondType == null) {
        break missingId;
      }

      id = R.id.ll_verify;
      LinearLayout llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
        break missingId;
      }

      id = R.id.sdr_pond_thumb;
      ImageView sdrPondThumb = ViewBindings.findChildViewById(rootView, id);
      if (sdrPondThumb == null) {
        break missingId;
      }

      id = R.id.tv_pond_addr;
      TextView tvPondAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvPondAddr == null) {
        break missingId;
      }

      id = R.id.tv_pond_desc;
      TextView tvPondDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPondDesc == null) {
        break missingId;
      }

      id = R.id.tv_pond_distance;
      TextView tvPondDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPondDistance == null) {
        break missingId;
      }

      id = R.id.tv_pond_fishs;
      TextView tvPondFishs = ViewBindings.findChildViewById(rootView, id);
      if (tvPondFishs == null) {
        break missingId;
      }

      id = R.id.tv_pond_name;
      TextView tvPondName = ViewBindings.findChildViewById(rootView, id);
      if (tvPondName == null) {
        break missingId;
      }

      id = R.id.tv_pond_price;
      TextView tvPondPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPondPrice == null) {
        break missingId;
      }

      id = R.id.tv_pond_total_comment;
      TextView tvPondTotalComment = ViewBindings.findChildViewById(rootView, id);
      if (tvPondTotalComment == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed, so none of the constructor arguments is null
      // here.
      return new FishingpondListRecycleItemBinding((LinearLayout) rootView, llItem, llPondType,
          llVerify, sdrPondThumb, tvPondAddr, tvPondDesc, tvPondDistance, tvPondFishs, tvPondName,
          tvPondPrice, tvPondTotalComment);
    }
    // Converts id into a resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
