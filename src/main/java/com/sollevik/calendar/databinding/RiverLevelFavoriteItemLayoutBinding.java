/*
 * Binds the river-level favorite item layout to typed fields so callers reach its views without
 * repeated lookups. inflate builds the view tree from river_level_favorite_item_layout, attaches
 * it to a parent if asked, and passes the root to bind. bind resolves each required child by ID
 * and stops at the first one missing. The result holds final references to the root and twelve
 * more views, one of which (itemLayout) is the root itself.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.sollevik.calendar.R;

public final class RiverLevelFavoriteItemLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated item, returned by getRoot; bind passes this same object as itemLayout.
   */
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnFavorite;

  /**
   * Not a child lookup: bind sets this to rootView cast to ShapeConstraintLayout, so it is the
   * same object as rootView.
   */
  @NonNull
  public final ShapeConstraintLayout itemLayout;

  @NonNull
  public final LinearLayout llCapacityTitleLayout;

  @NonNull
  public final LinearLayout llRiverLevelTitle;

  @NonNull
  public final TextView tvCapacityDetail;

  @NonNull
  public final TextView tvCapacityText;

  @NonNull
  public final TextView tvCapacityUnit;

  @NonNull
  public final TextView tvLevelDetail;

  @NonNull
  public final TextView tvLevelTitleText;

  @NonNull
  public final TextView tvLevelTitleUnit;

  @NonNull
  public final TextView tvRiverAddr;

  @NonNull
  public final TextView tvRiverName;

  /**
   * Stores the arguments as given, with no checks; bind is the path that ensures none is null.
   */
  public RiverLevelFavoriteItemLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView btnFavorite, @NonNull ShapeConstraintLayout itemLayout,
      @NonNull LinearLayout llCapacityTitleLayout, @NonNull LinearLayout llRiverLevelTitle,
      @NonNull TextView tvCapacityDetail, @NonNull TextView tvCapacityText,
      @NonNull TextView tvCapacityUnit, @NonNull TextView tvLevelDetail,
      @NonNull TextView tvLevelTitleText, @NonNull TextView tvLevelTitleUnit,
      @NonNull TextView tvRiverAddr, @NonNull TextView tvRiverName) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.itemLayout = itemLayout;
    this.llCapacityTitleLayout = llCapacityTitleLayout;
    this.llRiverLevelTitle = llRiverLevelTitle;
    this.tvCapacityDetail = tvCapacityDetail;
    this.tvCapacityText = tvCapacityText;
    this.tvCapacityUnit = tvCapacityUnit;
    this.tvLevelDetail = tvLevelDetail;
    this.tvLevelTitleText = tvLevelTitleText;
    this.tvLevelTitleUnit = tvLevelTitleUnit;
    this.tvRiverAddr = tvRiverAddr;
    this.tvRiverName = tvRiverName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiverLevelFavoriteItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiverLevelFavoriteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attach false lets the parent supply layout params, while inflate still
    // returns the item root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.river_level_favorite_item_layout, parent, false);
    // A true flag with a null parent makes addView throw, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiverLevelFavoriteItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block; success returns inside it, so code
    // after the block runs only on a miss.
    missingId: {
      id = R.id.btn_favorite;
      // ViewBindings.findChildViewById searches the views under rootView for this ID; null means
      // the layout lacks it.
      ShapeTextView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      // Casts the root instead of looking up a child; a root of another type throws
      // ClassCastException here, before the remaining checks run.
      ShapeConstraintLayout itemLayout = (ShapeConstraintLayout) rootView;

      id = R.id.ll_capacity_title_layout;
      LinearLayout llCapacityTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCapacityTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_river_level_title;
      LinearLayout llRiverLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRiverLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_capacity_detail;
      TextView tvCapacityDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityDetail == null) {
        break missingId;
      }

      id = R.id.tv_capacity_text;
      TextView tvCapacityText = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityText == null) {
        break missingId;
      }

      id = R.id.tv_capacity_unit;
      TextView tvCapacityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityUnit == null) {
        break missingId;
      }

      id = R.id.tv_level_detail;
      TextView tvLevelDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDetail == null) {
        break missingId;
      }

      id = R.id.tv_level_title_text;
      TextView tvLevelTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitleText == null) {
        break missingId;
      }

      id = R.id.tv_level_title_unit;
      TextView tvLevelTitleUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitleUnit == null) {
        break missingId;
      }

      id = R.id.tv_river_addr;
      TextView tvRiverAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvRiverAddr == null) {
        break missingId;
      }

      id = R.id.tv_river_name;
      TextView tvRiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvRiverName == null) {
        break missingId;
      }

      return new RiverLevelFavoriteItemLayoutBinding((ShapeConstraintLayout) rootView, btnFavorite,
          itemLayout, llCapacityTitleLayout, llRiverLevelTitle, tvCapacityDetail, tvCapacityText,
          tvCapacityUnit, tvLevelDetail, tvLevelTitleText, tvLevelTitleUnit, tvRiverAddr,
          tvRiverName);
    }
    // Lookups run in the order written, so only the first missing ID is reported: with
    // tv_capacity_text and tv_river_name both absent, the message names tv_capacity_text.
    // getResourceName turns the int ID into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
