/*
 * Declares the binding for one tool entry in a list: an icon, a LinearLayoutCompat container and a
 * title text view, plus a bindable ToolItem. The static inflate and bind methods pass the
 * user_home_tools_recycle_item layout ID to the ViewDataBinding helpers, which create the views
 * and return the binding. setToolItem is abstract, so storing the item and updating the views is
 * left to a subclass.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;
import com.sollevik.calendar.module.todo.home.UserHomeData;

public abstract class UserHomeToolsRecycleItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final TextView titleText;

  /**
   * The item last passed to setToolItem; getToolItem returns it unchanged and may return null.
   */
  @Bindable
  public UserHomeData.ToolItem mToolItem;

  /**
   * Views are assigned to fields in argument order, so callers must pass icon, container and title
   * in that order.
   */
  public UserHomeToolsRecycleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView icon, LinearLayoutCompat container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.titleText = titleText;
  }

  @Nullable
  public UserHomeData.ToolItem getToolItem() {
    return mToolItem;
  }

  public abstract void setToolItem(@Nullable UserHomeData.ToolItem toolItem);

  @NonNull
  public static UserHomeToolsRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so this and the deprecated four-argument
    // form inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserHomeToolsRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserHomeToolsRecycleItemBinding>inflateInternal(inflater, R.layout.user_home_tools_recycle_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserHomeToolsRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserHomeToolsRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserHomeToolsRecycleItemBinding>inflateInternal(inflater, R.layout.user_home_tools_recycle_item, null, false, component);
  }

  public static UserHomeToolsRecycleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserHomeToolsRecycleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view is expected to come from the
    // user_home_tools_recycle_item layout.
    return (UserHomeToolsRecycleItemBinding)bind(component, view, R.layout.user_home_tools_recycle_item);
  }
}
