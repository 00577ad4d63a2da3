/*
 * Wraps the views of the fishingpond_detail_item_name layout in one object, so callers reach each
 * child through a typed final field instead of repeating lookups. Either inflate overload reads
 * the layout and passes its root to bind. bind looks up all ten required children by id and builds
 * the instance only when every lookup succeeds. bind can also be called on a view inflated
 * elsewhere, and getRoot returns the same RelativeLayout that was passed in.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeRelativeLayout;
import com.sollevik.calendar.R;

public final class FishingpondDetailItemNameBinding implements ViewBinding {
  /**
   * The layout's root, also returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView fishDes;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final LinearLayout llTopLables;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView tempSignal;

  @NonNull
  public final TextView tvPondDesc;

  @NonNull
  public final TextView tvPondName;

  @NonNull
  public final ShapeRelativeLayout weatherContainer;

  @NonNull
  public final TextView weatherDes;

  public FishingpondDetailItemNameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fishDes, @NonNull ImageView ivFavorite, @NonNull RelativeLayout llTop,
      @NonNull LinearLayout llTopLables, @NonNull TextView temp, @NonNull TextView tempSignal,
      @NonNull TextView tvPondDesc, @NonNull TextView tvPondName,
      @NonNull ShapeRelativeLayout weatherContainer, @NonNull TextView weatherDes) {
    this.rootView = rootView;
    this.fishDes = fishDes;
    this.ivFavorite = ivFavorite;
    this.llTop = llTop;
    this.llTopLables = llTopLables;
    this.temp = temp;
    this.tempSignal = tempSignal;
    this.tvPondDesc = tvPondDesc;
    this.tvPondName = tvPondName;
    this.weatherContainer = weatherContainer;
    this.weatherDes = weatherDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingpondDetailItemNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingpondDetailItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.fishingpond_detail_item_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingpondDetailItemNameBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, on break, it still holds the id that was not found.
    // The first missing view in lookup order is the one reported: if both tv_pond_desc and
    // weather_des are absent, the message names tv_pond_desc.
    int id;
    missingId: {
      id = R.id.fish_des;
      TextView fishDes = ViewBindings.findChildViewById(rootView, id);
      if (fishDes == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_top_lables;
      LinearLayout llTopLables = ViewBindings.findChildViewById(rootView, id);
      if (llTopLables == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.temp_signal;
      TextView tempSignal = ViewBindings.findChildViewById(rootView, id);
      if (tempSignal == null) {
        break missingId;
      }

      id = R.id.tv_pond_desc;
      TextView tvPondDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPondDesc == null) {
        break missingId;
      }

      id = R.id.tv_pond_name;
      TextView tvPondName = ViewBindings.findChildViewById(rootView, id);
      if (tvPondName == null) {
        break missingId;
      }

      id = R.id.weather_container;
      ShapeRelativeLayout weatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (weatherContainer == null) {
        break missingId;
      }

      id = R.id.weather_des;
      TextView weatherDes = ViewBindings.findChildViewById(rootView, id);
      if (weatherDes == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new FishingpondDetailItemNameBinding((RelativeLayout) rootView, fishDes, ivFavorite,
          llTop, llTopLables, temp, tempSignal, tvPondDesc, tvPondName, weatherContainer,
          weatherDes);
    }
    // Turns the numeric id back into its resource name, so the exception message names the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
