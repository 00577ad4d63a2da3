/*
 * Declares the data-binding contract for one almanac item on the tools card: a RelativeLayout root
 * plus a bindable ToolItem variable, whose setter is left to a subclass. Every static inflate and
 * bind overload goes through ViewDataBinding with the layout perpetual_card_tools_almanac_item.
 * When no binding component is passed, they use the default component. The object returned is
 * whatever concrete binding the data-binding runtime links to that layout.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.perpetual_calendar.model.PerpetualCalendarHomeData;

/**
 * Description : 工具-黄历
 */
public abstract class PerpetualCardToolsAlmanacItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Read by getToolItem and assigned by the subclass setter; it stays null until a tool item is
   * set.
   */
  @Bindable
  public PerpetualCalendarHomeData.ToolItem mToolItem;

  public PerpetualCardToolsAlmanacItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @Nullable
  public PerpetualCalendarHomeData.ToolItem getToolItem() {
    return mToolItem;
  }

  public abstract void setToolItem(@Nullable PerpetualCalendarHomeData.ToolItem toolItem);

  @NonNull
  public static PerpetualCardToolsAlmanacItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads differ from the deprecated ones only in filling in the default
    // binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PerpetualCardToolsAlmanacItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PerpetualCardToolsAlmanacItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal handles attachToRoot itself, so unlike the view-binding wrappers there is no
    // manual addView step here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.perpetual_card_tools_almanac_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PerpetualCardToolsAlmanacItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.perpetual_card_tools_almanac_item, null, false, component);
  }

  public static PerpetualCardToolsAlmanacItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PerpetualCardToolsAlmanacItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding by layout id, and the result is cast to this abstract type.
    return (PerpetualCardToolsAlmanacItemBinding)bind(component, view, R.layout.perpetual_card_tools_almanac_item);
  }
}
