/*
 * Binds the current-city header: a RelativeLayout root holding scCurrCity and a second TextView
 * with id textView. `inflate` creates it from R.layout.switchcity_currentcity_layout, and `bind`
 * looks up sc_curr_city, then textView, before building the binding.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class SwitchcityCurrentcityLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView scCurrCity;

  @NonNull
  public final TextView textView;

  public SwitchcityCurrentcityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView scCurrCity, @NonNull TextView textView) {
    this.rootView = rootView;
    this.scCurrCity = scCurrCity;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchcityCurrentcityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchcityCurrentcityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's RelativeLayout root rather than
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.switchcity_currentcity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchcityCurrentcityLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, its id is reported below.
    int id;
    // The first id that cannot be found is left in id when the block breaks, and its resource name
    // goes into the NullPointerException message below.
    missingId: {
      id = R.id.sc_curr_city;
      TextView scCurrCity = ViewBindings.findChildViewById(rootView, id);
      if (scCurrCity == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new SwitchcityCurrentcityLayoutBinding((RelativeLayout) rootView, scCurrCity,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
