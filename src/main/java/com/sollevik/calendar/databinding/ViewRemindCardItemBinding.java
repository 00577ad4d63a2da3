/*
 * Holds typed references to a reminder card item: a RelativeLayout root with content and date
 * texts. inflate creates the layout detached, optionally adds it to the parent, and passes the new
 * root to bind. bind looks up the content text and then the date text by id, and throws, naming
 * the first one missing.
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

public final class ViewRemindCardItemBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvRemindContent;

  @NonNull
  public final TextView tvRemindDate;

  public ViewRemindCardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRemindContent, @NonNull TextView tvRemindDate) {
    this.rootView = rootView;
    this.tvRemindContent = tvRemindContent;
    this.tvRemindDate = tvRemindDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the item's own RelativeLayout, not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static ViewRemindCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the item is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemindCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false, so the inflated root is returned; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.view_remind_card_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemindCardItemBinding bind(@NonNull View rootView) {
    // id holds the view id reported when a required child is missing.
    int id;
    // A missing child breaks out of this block with id naming it, so the constructor is skipped.
    missingId: {
      id = R.id.tv_remind_content;
      TextView tvRemindContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindContent == null) {
        break missingId;
      }

      id = R.id.tv_remind_date;
      TextView tvRemindDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindDate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ViewRemindCardItemBinding((RelativeLayout) rootView, tvRemindContent,
          tvRemindDate);
    }
    // This runs only after a break and names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
