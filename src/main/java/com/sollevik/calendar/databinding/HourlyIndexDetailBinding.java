/*
 * Binds the hourly_index_detail layout, whose root is a ScrollView, to two TextViews, a
 * MagicIndicator, a RadarView and a nested HourIndexLayoutBinding for the included hour index
 * block. bind checks the children in the order fishDes, fishTips, hour_index_layout,
 * hour_tab_layout, radarView and stops at the first that is absent. The nested block is bound by
 * handing the found view to HourIndexLayoutBinding.bind. Its eighteen inner views are therefore
 * checked before hourTabLayout and radarView are looked up.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.weather.view.RadarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HourlyIndexDetailBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView fishDes;

  @NonNull
  public final TextView fishTips;

  /**
   * A binding for the included block, not a View; its getRoot gives the view found under
   * hour_index_layout, cast to LinearLayout.
   */
  @NonNull
  public final HourIndexLayoutBinding hourIndexLayout;

  @NonNull
  public final MagicIndicator hourTabLayout;

  @NonNull
  public final RadarView radarView;

  public HourlyIndexDetailBinding(@NonNull ScrollView rootView, @NonNull TextView fishDes,
      @NonNull TextView fishTips, @NonNull HourIndexLayoutBinding hourIndexLayout,
      @NonNull MagicIndicator hourTabLayout, @NonNull RadarView radarView) {
    this.rootView = rootView;
    this.fishDes = fishDes;
    this.fishTips = fishTips;
    this.hourIndexLayout = hourIndexLayout;
    this.hourTabLayout = hourTabLayout;
    this.radarView = radarView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyIndexDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyIndexDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hourly_index_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyIndexDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fishDes;
      TextView fishDes = ViewBindings.findChildViewById(rootView, id);
      if (fishDes == null) {
        break missingId;
      }

      id = R.id.fishTips;
      TextView fishTips = ViewBindings.findChildViewById(rootView, id);
      if (fishTips == null) {
        break missingId;
      }

      id = R.id.hour_index_layout;
      // Fetched as a plain View; the nested bind below casts it to LinearLayout.
      View hourIndexLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourIndexLayout == null) {
        break missingId;
      }
      // If a child of the included block is missing, the NullPointerException comes from the
      // nested bind and names that child, and this method's missingId path is not used.
      HourIndexLayoutBinding binding_hourIndexLayout = HourIndexLayoutBinding.bind(hourIndexLayout);

      id = R.id.hour_tab_layout;
      MagicIndicator hourTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourTabLayout == null) {
        break missingId;
      }

      id = R.id.radarView;
      RadarView radarView = ViewBindings.findChildViewById(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      // The root cast requires a ScrollView at the top of the layout.
      return new HourlyIndexDetailBinding((ScrollView) rootView, fishDes, fishTips,
          binding_hourIndexLayout, hourTabLayout, radarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
