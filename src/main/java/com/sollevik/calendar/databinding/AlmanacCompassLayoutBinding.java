/*
 * Gives typed access to the almanac compass screen: a ScrollView holding five ShapeTextView
 * buttons, a compass view, an image button and a day-position panel with two texts. Construction
 * goes through inflate or bind. bind resolves all ten children by id in field order, then either
 * passes them to the constructor or throws naming the first one absent. Nothing is mutable
 * afterwards, since every field is final.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;
import com.sollevik.calendar.module.toolbox.compass_wh.WHCompassView;

public final class AlmanacCompassLayoutBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ScrollView, so a layout with a different root
   * type fails with ClassCastException during bind.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ShapeTextView btnCai;

  @NonNull
  public final ShapeTextView btnFu;

  @NonNull
  public final ShapeTextView btnXi;

  @NonNull
  public final ShapeTextView btnYang;

  @NonNull
  public final ShapeTextView btnYing;

  @NonNull
  public final WHCompassView compassView;

  @NonNull
  public final ImageView ivBtnAnalyzeFengshuiForHome;

  @NonNull
  public final ConstraintLayout llDayPositionLayout;

  @NonNull
  public final TextView tvDayPositionDesc;

  @NonNull
  public final TextView tvDayPositionDetail;

  public AlmanacCompassLayoutBinding(@NonNull ScrollView rootView, @NonNull ShapeTextView btnCai,
      @NonNull ShapeTextView btnFu, @NonNull ShapeTextView btnXi, @NonNull ShapeTextView btnYang,
      @NonNull ShapeTextView btnYing, @NonNull WHCompassView compassView,
      @NonNull ImageView ivBtnAnalyzeFengshuiForHome,
      @NonNull ConstraintLayout llDayPositionLayout, @NonNull TextView tvDayPositionDesc,
      @NonNull TextView tvDayPositionDetail) {
    this.rootView = rootView;
    this.btnCai = btnCai;
    this.btnFu = btnFu;
    this.btnXi = btnXi;
    this.btnYang = btnYang;
    this.btnYing = btnYing;
    this.compassView = compassView;
    this.ivBtnAnalyzeFengshuiForHome = ivBtnAnalyzeFengshuiForHome;
    this.llDayPositionLayout = llDayPositionLayout;
    this.tvDayPositionDesc = tvDayPositionDesc;
    this.tvDayPositionDetail = tvDayPositionDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacCompassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacCompassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, because inflate with true
    // returns the parent rather than the root, and bind must search from the root.
    View root = inflater.inflate(R.layout.almanac_compass_layout, parent, false);
    // A true flag with a null parent fails at addView, so callers passing true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacCompassLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups search the root's children by id, and their order decides which id is reported
      // when several are missing. For example, if btn_fu and compass_view are both absent, only
      // btn_fu is named.
      id = R.id.btn_cai;
      ShapeTextView btnCai = ViewBindings.findChildViewById(rootView, id);
      if (btnCai == null) {
        break missingId;
      }

      id = R.id.btn_fu;
      ShapeTextView btnFu = ViewBindings.findChildViewById(rootView, id);
      if (btnFu == null) {
        break missingId;
      }

      id = R.id.btn_xi;
      ShapeTextView btnXi = ViewBindings.findChildViewById(rootView, id);
      if (btnXi == null) {
        break missingId;
      }

      id = R.id.btn_yang;
      ShapeTextView btnYang = ViewBindings.findChildViewById(rootView, id);
      if (btnYang == null) {
        break missingId;
      }

      id = R.id.btn_ying;
      ShapeTextView btnYing = ViewBindings.findChildViewById(rootView, id);
      if (btnYing == null) {
        break missingId;
      }

      id = R.id.compass_view;
      // The generic result is cast when assigned, so a view with this id but a different class
      // throws ClassCastException rather than taking the missing-id path.
      WHCompassView compassView = ViewBindings.findChildViewById(rootView, id);
      if (compassView == null) {
        break missingId;
      }

      id = R.id.iv_btn_analyze_fengshui_for_home;
      ImageView ivBtnAnalyzeFengshuiForHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnAnalyzeFengshuiForHome == null) {
        break missingId;
      }

      id = R.id.ll_day_position_layout;
      ConstraintLayout llDayPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDayPositionLayout == null) {
        break missingId;
      }

      id = R.id.tv_day_position_desc;
      TextView tvDayPositionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPositionDesc == null) {
        break missingId;
      }

      id = R.id.tv_day_position_detail;
      TextView tvDayPositionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPositionDetail == null) {
        break missingId;
      }

      return new AlmanacCompassLayoutBinding((ScrollView) rootView, btnCai, btnFu, btnXi, btnYang,
          btnYing, compassView, ivBtnAnalyzeFengshuiForHome, llDayPositionLayout,
          tvDayPositionDesc, tvDayPositionDetail);
    }
    // Converts the numeric id into its resource name so the message identifies the view, e.g. a
    // name ending in id/btn_cai.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
