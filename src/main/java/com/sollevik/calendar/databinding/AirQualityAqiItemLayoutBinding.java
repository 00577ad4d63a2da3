/*
 * Gives typed access to the air_quality_aqi_item_layout views: a ConstraintLayout root holding a
 * Fresco SimpleDraweeView icon and description and score TextViews. inflate builds the tree and
 * delegates to bind, which either returns a binding with all three set or throws a
 * NullPointerException naming the first absent view.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;

public final class AirQualityAqiItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView score;

  public AirQualityAqiItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView icon, @NonNull TextView description, @NonNull TextView score) {
    this.rootView = rootView;
    this.icon = icon;
    this.description = description;
    this.score = score;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirQualityAqiItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirQualityAqiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.air_quality_aqi_item_layout, parent, false);
    // The view is added here rather than by the inflater so that root stays the layout's own root.
    // An inflater call with attach set would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirQualityAqiItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If only the description is absent,
    // the error names "com.sollevik.calendar:id/tv_desc".
    missingId: {
      id = R.id.iv_icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new AirQualityAqiItemLayoutBinding((ConstraintLayout) rootView, icon, description,
          score);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
