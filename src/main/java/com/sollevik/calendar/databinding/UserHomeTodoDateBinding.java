/*
 * Declares the binding for the to-do date layout, whose one bound variable is a date string.
 * Static inflate and bind methods hand the layout ID to the ViewDataBinding helpers, which create
 * the layout and return the matching binding subclass. setDate is abstract; a subclass stores the
 * value and schedules the views to refresh.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevik.calendar.R;

public abstract class UserHomeTodoDateBinding extends ViewDataBinding {
  /**
   * Holds the last date passed to setDate; getDate reads it directly, and it may be null.
   */
  @Bindable
  public String mDate;

  public UserHomeTodoDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public String getDate() {
    return mDate;
  }

  public abstract void setDate(@Nullable String date);

  @NonNull
  public static UserHomeTodoDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent(), so they do the
    // same work as the deprecated variants below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserHomeTodoDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserHomeTodoDateBinding>inflateInternal(inflater, R.layout.user_home_todo_date, root, attachToRoot, component);
  }

  @NonNull
  public static UserHomeTodoDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserHomeTodoDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserHomeTodoDateBinding>inflateInternal(inflater, R.layout.user_home_todo_date, null, false, component);
  }

  public static UserHomeTodoDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserHomeTodoDateBinding bind(@NonNull View view, @Nullable Object component) {
    // bind casts the result to this type, so the view is expected to come from the
    // user_home_todo_date layout.
    return (UserHomeTodoDateBinding)bind(component, view, R.layout.user_home_todo_date);
  }
}
