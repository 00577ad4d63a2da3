/*
 * Binds the rule-detail layout to its root and the one text view that shows the rule. The inflater
 * never attaches the view; the optional addView comes after it, then bind. bind requires
 * ctv_content below the root and casts the root to LinearLayout, so the layout file must keep both
 * its root type and that id.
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

import com.sollevik.calendar.R;

/**
 * Binds R.layout.fishingipond_rule_detail_layout: the rule text.
 */
public final class FishingipondRuleDetailLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ctvContent;

  public FishingipondRuleDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ctvContent) {
    this.rootView = rootView;
    this.ctvContent = ctvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingipondRuleDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingipondRuleDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fishingipond_rule_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingipondRuleDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctv_content;
      // findChildViewById searches the views below the root for the id. It returns null when none
      // matches, which sends control to the error path below.
      TextView ctvContent = ViewBindings.findChildViewById(rootView, id);
      if (ctvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FishingipondRuleDetailLayoutBinding((LinearLayout) rootView, ctvContent);
    }
    // Reached only when the lookup above failed. The thrown message carries the full resource name
    // of ctv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
