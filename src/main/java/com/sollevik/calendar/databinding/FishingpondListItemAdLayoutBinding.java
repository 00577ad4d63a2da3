/*
 * Binds the ad list item, whose layout is a single WebActivityCardView used as both rootView and
 * adCard. No child lookups happen: bind only checks for null and casts, and inflate routes through
 * it.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollevik.calendar.R;
import com.sollevik.calendar.view.WebActivityCardView;

public final class FishingpondListItemAdLayoutBinding implements ViewBinding {
  @NonNull
  public final WebActivityCardView rootView;

  @NonNull
  public final WebActivityCardView adCard;

  public FishingpondListItemAdLayoutBinding(@NonNull WebActivityCardView rootView,
      @NonNull WebActivityCardView adCard) {
    this.rootView = rootView;
    this.adCard = adCard;
  }

  @Override
  @NonNull
  public WebActivityCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingpondListItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingpondListItemAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated against parent for layout params but added only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fishingpond_list_item_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingpondListItemAdLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    WebActivityCardView adCard = (WebActivityCardView) rootView;

    return new FishingpondListItemAdLayoutBinding((WebActivityCardView) rootView, adCard);
  }
}
