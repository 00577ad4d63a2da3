/*
 * Binds a to-do type layout made of an icon and a label text. inflate merges the layout into the
 * caller's parent and binds that parent, so getRoot returns the parent. bind finds iv_action and
 * then tv_text by id, and throws with the name of the first one absent.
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

public final class ViewTodoTypeLayoutBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final TextView tvText;

  public ViewTodoTypeLayoutBinding(@NonNull View rootView, @NonNull ImageView ivAction,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTodoTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the views must be merged into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, inflate attaches the views to parent, so the binding is built from
    // parent.
    inflater.inflate(R.layout.view_todo_type_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTodoTypeLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id reported when a required child is missing.
    int id;
    // A failed lookup breaks out with id still naming that child, so the error reports it.
    missingId: {
      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // This is built only when both lookups returned views.
      return new ViewTodoTypeLayoutBinding(rootView, ivAction, tvText);
    }
    // This is reached only after a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
