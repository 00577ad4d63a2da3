/*
 * Defines the typed data-binding handle for the almanac tool item layout. It exposes that layout's
 * icon view and one bindable tool value. The static factories either inflate the layout or attach
 * to a view that is already inflated, and they return the concrete binding as this type. Setting
 * the tool is left to a subclass, which must store it in mTool so that getTool can return it.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;
import com.sollevik.calendar.module.almanac.AlmanacData;

public abstract class AlmanacToolsItemLayoutBinding extends ViewDataBinding {
  /**
   * Icon view from the layout, supplied by the subclass constructor after its views are looked up.
   */
  @NonNull
  public final SimpleDraweeView iconView;

  /**
   * Bindable variable holding the bound tool; it is written by setTool implementations and read
   * back unchanged by getTool.
   */
  @Bindable
  public AlmanacData.Tool mTool;

  public AlmanacToolsItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  /**
   * Implementations store the tool, mark it dirty and schedule a rebind; null is allowed.
   */
  public abstract void setTool(@Nullable AlmanacData.Tool tool);

  @Nullable
  public AlmanacData.Tool getTool() {
    return mTool;
  }

  public static AlmanacToolsItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlmanacToolsItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlmanacToolsItemLayoutBinding) ViewDataBinding.bind(component, view, R.layout.almanac_tools_item_layout);
  }

  @NonNull
  public static AlmanacToolsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacToolsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into a new binding; when attachToRoot is true the inflated root is added
    // to root.
    return (AlmanacToolsItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.almanac_tools_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AlmanacToolsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlmanacToolsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is left detached and has no parent
    // layout params.
    return (AlmanacToolsItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.almanac_tools_item_layout, null, false, component);
  }
}
