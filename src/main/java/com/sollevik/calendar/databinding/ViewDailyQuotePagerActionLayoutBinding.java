/*
 * Binds the action layout of the daily quote pager, an icon and a count text. inflate merges the
 * layout into the given parent and binds against that parent, so the parent becomes the root. bind
 * looks up the icon first and then the text, and throws, naming the first one missing.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

public final class ViewDailyQuotePagerActionLayoutBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final TextView tvNum;

  public ViewDailyQuotePagerActionLayoutBinding(@NonNull View rootView,
      @NonNull ImageView ivAction, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyQuotePagerActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the layout is merged into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a root attaches the inflated views to parent, which is why bind receives parent and
    // not the return value.
    inflater.inflate(R.layout.view_daily_quote_pager_action_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDailyQuotePagerActionLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id reported when a required child is missing.
    int id;
    // A missing child breaks out of this block with id naming it, which skips the constructor.
    missingId: {
      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      // This is reached only when iv_action was found, so a message naming tv_num means the icon
      // was present.
      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ViewDailyQuotePagerActionLayoutBinding(rootView, ivAction, tvNum);
    }
    // The numeric id is turned into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
