/*
 * Binds the daily_quote_pager_item layout, a ConstraintLayout root with eleven required child
 * views of mixed custom and platform types, to final typed fields. inflate creates the tree from
 * the layout, optionally adds it to parent, and passes the root to bind. bind resolves the eleven
 * ids in declaration order and builds the binding only when every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first id not found, so bind never returns a partly
 * filled binding.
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

import com.allen.library.shape.ShapeTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;
import com.sollevik.calendar.view.DailyQuotePagerActionView;
import com.sollevik.calendar.view.QMUIVerticalTextView;

public final class DailyQuotePagerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DailyQuotePagerActionView btnActionLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvJieri;

  @NonNull
  public final QMUIVerticalTextView tvLunarDate;

  @NonNull
  public final QMUIVerticalTextView tvLunarYear;

  @NonNull
  public final ShapeTextView tvMore;

  @NonNull
  public final TextView tvSolarDate;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTop;

  /**
   * Takes the views in the same order bind finds them; it stores them without checks, so code that
   * builds it directly must pass the matching views itself.
   */
  public DailyQuotePagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DailyQuotePagerActionView btnActionLike, @NonNull ImageView ivShare,
      @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvContent, @NonNull TextView tvJieri,
      @NonNull QMUIVerticalTextView tvLunarDate, @NonNull QMUIVerticalTextView tvLunarYear,
      @NonNull ShapeTextView tvMore, @NonNull TextView tvSolarDate, @NonNull View viewLineBottom,
      @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.btnActionLike = btnActionLike;
    this.ivShare = ivShare;
    this.sdvImage = sdvImage;
    this.tvContent = tvContent;
    this.tvJieri = tvJieri;
    this.tvLunarDate = tvLunarDate;
    this.tvLunarYear = tvLunarYear;
    this.tvMore = tvMore;
    this.tvSolarDate = tvSolarDate;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyQuotePagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyQuotePagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent contributes only layout params; when attachToParent is
    // true the add is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.daily_quote_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyQuotePagerItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when tv_more is the first absent view, the break
      // leaves id equal to R.id.tv_more and the later ids are never tried.
      id = R.id.btn_action_like;
      DailyQuotePagerActionView btnActionLike = ViewBindings.findChildViewById(rootView, id);
      if (btnActionLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_jieri;
      TextView tvJieri = ViewBindings.findChildViewById(rootView, id);
      if (tvJieri == null) {
        break missingId;
      }

      id = R.id.tv_lunar_date;
      // findChildViewById returns the view as the declared local type, so a view of another class
      // under this id fails here with ClassCastException rather than returning null.
      QMUIVerticalTextView tvLunarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarDate == null) {
        break missingId;
      }

      id = R.id.tv_lunar_year;
      QMUIVerticalTextView tvLunarYear = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarYear == null) {
        break missingId;
      }

      id = R.id.tv_more;
      ShapeTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_solar_date;
      TextView tvSolarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSolarDate == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root that is not a
      // ConstraintLayout but has every child ends in ClassCastException, not the missing-view
      // message.
      return new DailyQuotePagerItemBinding((ConstraintLayout) rootView, btnActionLike, ivShare,
          sdvImage, tvContent, tvJieri, tvLunarDate, tvLunarYear, tvMore, tvSolarDate,
          viewLineBottom, viewLineTop);
    }
    // The resource name gives package, type and entry, for example ending in id/view_line_top when
    // that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
