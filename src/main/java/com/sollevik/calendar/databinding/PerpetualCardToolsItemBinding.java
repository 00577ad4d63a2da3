/*
 * Holds the root view and the single ToolItem variable of the perpetual_card_tools_item layout,
 * and offers static factories that inflate or bind it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Each bind overload ends in
 * ViewDataBinding.bind. When no binding component is passed, the default one from DataBindingUtil
 * is filled in. Storing a new ToolItem is left to a subclass.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.perpetual_calendar.model.PerpetualCalendarHomeData;

public abstract class PerpetualCardToolsItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @Bindable
  public PerpetualCalendarHomeData.ToolItem mToolItem;

  public PerpetualCardToolsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  /**
   * The implementing subclass stores the item and requests a rebind so the row's views pick up the
   * new values.
   */
  public abstract void setToolItem(@Nullable PerpetualCalendarHomeData.ToolItem toolItem);

  @Nullable
  public PerpetualCalendarHomeData.ToolItem getToolItem() {
    return mToolItem;
  }

  @NonNull
  public static PerpetualCardToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PerpetualCardToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PerpetualCardToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; either way the result comes back typed as
    // this binding.
    return ViewDataBinding.<PerpetualCardToolsItemBinding>inflateInternal(inflater, R.layout.perpetual_card_tools_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PerpetualCardToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach flag false mean the row is inflated on its own, without a parent.
    return ViewDataBinding.<PerpetualCardToolsItemBinding>inflateInternal(inflater, R.layout.perpetual_card_tools_item, null, false, component);
  }

  public static PerpetualCardToolsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PerpetualCardToolsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having come from perpetual_card_tools_item, the layout id
    // passed alongside it.
    return (PerpetualCardToolsItemBinding)bind(component, view, R.layout.perpetual_card_tools_item);
  }
}
