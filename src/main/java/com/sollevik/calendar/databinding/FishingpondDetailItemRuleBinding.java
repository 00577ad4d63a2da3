/*
 * Holds the three required child views of the fishingpond_detail_item_rule layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * rl_rule, tv_more and tv_pond_rule in that order and throws if any of them is absent.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class FishingpondDetailItemRuleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlRule;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPondRule;

  public FishingpondDetailItemRuleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlRule, @NonNull TextView tvMore, @NonNull TextView tvPondRule) {
    this.rootView = rootView;
    this.rlRule = rlRule;
    this.tvMore = tvMore;
    this.tvPondRule = tvPondRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingpondDetailItemRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingpondDetailItemRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and the manual addView below is the only step that attaches
    // it. A null parent with attachToParent true therefore ends in a NullPointerException.
    View root = inflater.inflate(R.layout.fishingpond_detail_item_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingpondDetailItemRuleBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor. id then names the lookup that failed, and
    // the code after the block turns it into the error message.
    missingId: {
      id = R.id.rl_rule;
      RelativeLayout rlRule = ViewBindings.findChildViewById(rootView, id);
      if (rlRule == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_pond_rule;
      TextView tvPondRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPondRule == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with a ClassCastException if bind is handed a root of
      // another type.
      return new FishingpondDetailItemRuleBinding((LinearLayout) rootView, rlRule, tvMore,
          tvPondRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
