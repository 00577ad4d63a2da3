/*
 * Holds the views of the river level detail screen inside a ScrollView root. These are a chart
 * with its description and empty-state text, an options row, an embedded favorite-item row, and a
 * same-basin section with a title and a Flow helper. inflate inflates river_level_detail_layout
 * unattached, optionally adds it to the parent, and passes the root to bind. bind looks up eight
 * ids in a fixed order and wraps the river_item view in its own
 * RiverLevelFavoriteItemLayoutBinding. It throws an error naming the first id it cannot find.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.toolbox.river_level.detail.RiverLevelChartView;

public final class RiverLevelDetailLayoutBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RiverLevelChartView chartView;

  @NonNull
  public final TextView chartDesc;

  @NonNull
  public final TextView chartEmpty;

  @NonNull
  public final LinearLayout llOptions;

  /**
   * Binding for the embedded favorite-item row, built by bind from the river_item view rather than
   * kept as a bare view.
   */
  @NonNull
  public final RiverLevelFavoriteItemLayoutBinding riverItem;

  @NonNull
  public final ConstraintLayout sameBasinRivers;

  @NonNull
  public final TextView sameBasinRiversTitle;

  @NonNull
  public final Flow riversFlow;

  /**
   * Parameters follow the lookup order in bind, not the field order; options is stored as
   * llOptions.
   */
  public RiverLevelDetailLayoutBinding(@NonNull ScrollView rootView,
      @NonNull RiverLevelChartView chartView, @NonNull Flow riversFlow,
      @NonNull ConstraintLayout sameBasinRivers, @NonNull LinearLayout options,
      @NonNull RiverLevelFavoriteItemLayoutBinding riverItem,
      @NonNull TextView chartDesc, @NonNull TextView chartEmpty,
      @NonNull TextView sameBasinRiversTitle) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.chartDesc = chartDesc;
    this.chartEmpty = chartEmpty;
    this.llOptions = options;
    this.riverItem = riverItem;
    this.sameBasinRivers = sameBasinRivers;
    this.sameBasinRiversTitle = sameBasinRiversTitle;
    this.riversFlow = riversFlow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RiverLevelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiverLevelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.river_level_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiverLevelDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_view;
      RiverLevelChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.ctl_rivers_flow;
      // The Flow is a ConstraintLayout helper, but it is found by id exactly like an ordinary
      // child view.
      Flow riversFlow = ViewBindings.findChildViewById(rootView, id);
      if (riversFlow == null) {
        break missingId;
      }

      id = R.id.ctl_same_basin_rivers;
      ConstraintLayout sameBasinRivers = ViewBindings.findChildViewById(rootView, id);
      if (sameBasinRivers == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.river_item;
      View riverItem = ViewBindings.findChildViewById(rootView, id);
      if (riverItem == null) {
        break missingId;
      }
      // This runs before the remaining ids are checked, and whatever it throws passes straight out
      // of this method.
      RiverLevelFavoriteItemLayoutBinding binding_riverItem = RiverLevelFavoriteItemLayoutBinding.bind(riverItem);

      id = R.id.tv_chart_desc;
      TextView chartDesc = ViewBindings.findChildViewById(rootView, id);
      if (chartDesc == null) {
        break missingId;
      }

      id = R.id.tv_chart_empty;
      TextView chartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (chartEmpty == null) {
        break missingId;
      }

      // Checked last; if only this view is absent, every earlier lookup succeeded and the message
      // names this id.
      id = R.id.tv_same_bashin_rivers_title;
      TextView sameBasinRiversTitle = ViewBindings.findChildViewById(rootView, id);
      if (sameBasinRiversTitle == null) {
        break missingId;
      }

      // The root cast assumes the top element of the layout is a ScrollView.
      return new RiverLevelDetailLayoutBinding((ScrollView) rootView, chartView, riversFlow,
          sameBasinRivers, options, binding_riverItem, chartDesc, chartEmpty,
          sameBasinRiversTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with chart_view present but ctl_rivers_flow missing, id holds the ctl_rivers_flow
    // value and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
