/*
 * Binds an almanac list item whose LinearLayout root holds a drawee icon and a name text. bind
 * uses the root itself as rootLayout and looks up only the icon and the text by id. If either is
 * absent, it throws with the name of the first one missing.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;

public final class AlmanacJiriItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SimpleDraweeView sdvToolIcon;

  @NonNull
  public final TextView tvToolName;

  public AlmanacJiriItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull SimpleDraweeView sdvToolIcon,
      @NonNull TextView tvToolName) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.sdvToolIcon = sdvToolIcon;
    this.tvToolName = tvToolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacJiriItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlmanacJiriItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards when asked, so bind always receives the item root
    // rather than the parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.almanac_jiri_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlmanacJiriItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // rootLayout has no id lookup, so it can never be reported as missing; a root that is not a
      // LinearLayout throws ClassCastException here instead.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.sdv_tool_icon;
      SimpleDraweeView sdvToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvToolIcon == null) {
        break missingId;
      }

      id = R.id.tv_tool_name;
      TextView tvToolName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolName == null) {
        break missingId;
      }

      return new AlmanacJiriItemLayoutBinding((LinearLayout) rootView, rootLayout, sdvToolIcon,
          tvToolName);
    }
    // Reached only through a break, so id holds sdv_tool_icon or tv_tool_name, whichever was found
    // absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
