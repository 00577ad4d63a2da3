/*
 * Binds the views of the daily_quote_share_popup layout to typed, final fields, so callers reach
 * the popup's calendar card, image and QR code views, share rows and text views without doing
 * their own lookups. Callers come in through either inflate overload, which inflates the layout
 * and hands its root to bind, or they call bind on a root they already hold. bind looks up each id
 * in a fixed order and builds the binding only when all are found; otherwise it throws, naming the
 * first id that was missing. The resulting object holds only view references and none of them
 * change after construction.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;
import com.sollevik.calendar.view.QMUIVerticalTextView;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the view
 * tree it was built from; inflating again gives a new binding.
 */
public final class DailyQuoteSharePopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout ctlCalendar;

  /**
   * bind passes the same root object for both rootView and rootLayout, so when built that way the
   * two fields refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout llShareLayout;

  @NonNull
  public final LinearLayout llShareWx;

  @NonNull
  public final LinearLayout llShareWxCircle;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final SimpleDraweeView sdvQrcode;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final ShapeRelativeLayout srlBottomLayout;

  @NonNull
  public final TextView tvJieri;

  @NonNull
  public final QMUIVerticalTextView tvLunarDate;

  @NonNull
  public final QMUIVerticalTextView tvLunarYear;

  @NonNull
  public final ShapeTextView tvMore;

  @NonNull
  public final TextView tvShareText;

  @NonNull
  public final TextView tvSolarDate;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTop;

  /**
   * Stores the given views as they are, with no lookup or check, so it does not confirm that they
   * come from one tree; that guarantee comes only from bind.
   */
  public DailyQuoteSharePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout ctlCalendar, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout llShareLayout,
      @NonNull LinearLayout llShareWx, @NonNull LinearLayout llShareWxCircle,
      @NonNull SimpleDraweeView sdvImage, @NonNull SimpleDraweeView sdvQrcode,
      @NonNull ConstraintLayout shareLayout, @NonNull ShapeRelativeLayout srlBottomLayout,
      @NonNull TextView tvJieri, @NonNull QMUIVerticalTextView tvLunarDate,
      @NonNull QMUIVerticalTextView tvLunarYear, @NonNull ShapeTextView tvMore,
      @NonNull TextView tvShareText, @NonNull TextView tvSolarDate, @NonNull View viewLineBottom,
      @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.ctlCalendar = ctlCalendar;
    this.rootLayout = rootLayout;
    this.llShareLayout = llShareLayout;
    this.llShareWx = llShareWx;
    this.llShareWxCircle = llShareWxCircle;
    this.sdvImage = sdvImage;
    this.sdvQrcode = sdvQrcode;
    this.shareLayout = shareLayout;
    this.srlBottomLayout = srlBottomLayout;
    this.tvJieri = tvJieri;
    this.tvLunarDate = tvLunarDate;
    this.tvLunarYear = tvLunarYear;
    this.tvMore = tvMore;
    this.tvShareText = tvShareText;
    this.tvSolarDate = tvSolarDate;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static DailyQuoteSharePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyQuoteSharePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets the parent supply layout params
    // during inflation, while attaching stays under this method's control; when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.daily_quote_share_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyQuoteSharePopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in alphabetical id order, so when several views are missing, the one reported is
    // the earliest in that order: sdv_image is named before tv_more.
    missingId: {
      id = R.id.ctl_calendar;
      ShapeConstraintLayout ctlCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ctlCalendar == null) {
        break missingId;
      }

      // The root is not looked up but cast, so a root that is not a ConstraintLayout throws
      // ClassCastException here, but only after ctl_calendar has been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ll_share_layout;
      LinearLayout llShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShareLayout == null) {
        break missingId;
      }

      id = R.id.ll_share_wx;
      LinearLayout llShareWx = ViewBindings.findChildViewById(rootView, id);
      if (llShareWx == null) {
        break missingId;
      }

      id = R.id.ll_share_wx_circle;
      LinearLayout llShareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (llShareWxCircle == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.sdv_qrcode;
      SimpleDraweeView sdvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (sdvQrcode == null) {
        break missingId;
      }

      id = R.id.share_layout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.srl_bottom_layout;
      ShapeRelativeLayout srlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlBottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_jieri;
      TextView tvJieri = ViewBindings.findChildViewById(rootView, id);
      if (tvJieri == null) {
        break missingId;
      }

      id = R.id.tv_lunar_date;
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

      id = R.id.tv_share_text;
      TextView tvShareText = ViewBindings.findChildViewById(rootView, id);
      if (tvShareText == null) {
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

      // Reached only when all sixteen child lookups succeeded; rootLayout fills both the rootView
      // and rootLayout slots.
      return new DailyQuoteSharePopupBinding(rootLayout, ctlCalendar, rootLayout,
          llShareLayout, llShareWx, llShareWxCircle, sdvImage, sdvQrcode, shareLayout,
          srlBottomLayout, tvJieri, tvLunarDate, tvLunarYear, tvMore, tvShareText, tvSolarDate,
          viewLineBottom, viewLineTop);
    }
    // Reached only by a break, so id still holds the lookup that failed; getResourceName turns it
    // into a readable name such as package:id/tv_more, giving the message Missing required view
    // with ID: package:id/tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
