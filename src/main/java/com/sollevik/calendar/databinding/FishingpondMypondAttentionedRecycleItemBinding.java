/*
 * Binds one row of the mypond attentioned list: a LinearLayout root, two nested LinearLayouts, a
 * thumbnail ImageView, a ShapeTextView at rtv_cancel and six TextViews. bind reuses the root as
 * llItem, then finds the other ten views by id in a fixed order and throws on the first one
 * missing. inflate creates the row and passes it through bind. Compared with
 * FishingpondListRecycleItemBinding, it has no tv_pond_desc or tv_pond_price and adds rtv_cancel
 * and tv_fav_time, while the shared ids keep the same relative order.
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

import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

public final class FishingpondMypondAttentionedRecycleItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llPondType;

  @NonNull
  public final LinearLayout llVerify;

  /**
   * Typed as the library's ShapeTextView, so the view at rtv_cancel must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView rtvCancel;

  @NonNull
  public final ImageView sdrPondThumb;

  @NonNull
  public final TextView tvFavTime;

  @NonNull
  public final TextView tvPondAddr;

  @NonNull
  public final TextView tvPondDistance;

  @NonNull
  public final TextView tvPondFishs;

  @NonNull
  public final TextView tvPondName;

  @NonNull
  public final TextView tvPondTotalComment;

  /**
   * Callers that bypass bind must pass the same LinearLayout as rootView and llItem to match what
   * bind produces.
   */
  public FishingpondMypondAttentionedRecycleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llPondType,
      @NonNull LinearLayout llVerify, @NonNull ShapeTextView rtvCancel,
      @NonNull ImageView sdrPondThumb, @NonNull TextView tvFavTime, @NonNull TextView tvPondAddr,
      @NonNull TextView tvPondDistance, @NonNull TextView tvPondFishs,
      @NonNull TextView tvPondName, @NonNull TextView tvPondTotalComment) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.llPondType = llPondType;
    this.llVerify = llVerify;
    this.rtvCancel = rtvCancel;
    this.sdrPondThumb = sdrPondThumb;
    this.tvFavTime = tvFavTime;
    this.tvPondAddr = tvPondAddr;
    this.tvPondDistance = tvPondDistance;
    this.tvPondFishs = tvPondFishs;
    this.tvPondName = tvPondName;
    this.tvPondTotalComment = tvPondTotalComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingpondMypondAttentionedRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingpondMypondAttentionedRecycleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached. An attachToParent of true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fishingpond_mypond_attentioned_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingpondMypondAttentionedRecycleItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if that view is missing.
    int id;
    missingId: {
      // The root doubles as llItem. It is cast, not searched for, because the lookups below cover
      // only its children.
      LinearLayout llItem = (LinearLayout) rootView;

      // Each lookup sets id first, so a break leaves id naming the view that failed. Example: a
      // layout lacking both rtv_cancel and tv_fav_time reports rtv_cancel, the third id checked.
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

      id = R.id.rtv_cancel;
      ShapeTextView rtvCancel = ViewBindings.findChildViewById(rootView, id);
      if (rtvCancel == null) {
        break missingId;
      }

      id = R.id.sdr_pond_thumb;
      ImageView sdrPondThumb = ViewBindings.findChildViewById(rootView, id);
      if (sdrPondThumb == null) {
        break missingId;
      }

      id = R.id.tv_fav_time;
      TextView tvFavTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFavTime == null) {
        break missingId;
      }

      id = R.id.tv_pond_addr;
      TextView tvPondAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvPondAddr == null) {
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

      id = R.id.tv_pond_total_comment;
      TextView tvPondTotalComment = ViewBindings.findChildViewById(rootView, id);
      if (tvPondTotalComment == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null views.
      return new FishingpondMypondAttentionedRecycleItemBinding((LinearLayout) rootView, llItem,
          llPondType, llVerify, rtvCancel, sdrPondThumb, tvFavTime, tvPondAddr, tvPondDistance,
          tvPondFishs, tvPondName, tvPondTotalComment);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
