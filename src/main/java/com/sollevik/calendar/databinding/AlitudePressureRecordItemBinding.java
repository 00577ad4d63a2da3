/*
 * Declares the data-binding contract for one altitude and pressure record row: a bindable
 * RecordItem variable plus static factories that inflate or bind the record-item layout.
 * setRecordItem is abstract, so the concrete subclass decides how a new item marks the row for
 * rebinding. Every factory ends in a library call keyed by the same layout id.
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
import com.sollevik.calendar.module.toolbox.altitude_pressure.RecordItem;

public abstract class AlitudePressureRecordItemBinding extends ViewDataBinding {
  @Bindable
  public RecordItem mRecordItem;

  public AlitudePressureRecordItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRecordItem(@Nullable RecordItem recordItem);

  @Nullable
  public RecordItem getRecordItem() {
    return mRecordItem;
  }

  @NonNull
  public static AlitudePressureRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fill in DataBindingUtil's default component, so every path
    // reaches one of the two component-taking methods.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlitudePressureRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlitudePressureRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the row is inflated detached and the caller must attach it.
    return ViewDataBinding.<AlitudePressureRecordItemBinding>inflateInternal(inflater, R.layout.alitude_pressure_record_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AlitudePressureRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlitudePressureRecordItemBinding>inflateInternal(inflater, R.layout.alitude_pressure_record_item, root, attachToRoot, component);
  }

  public static AlitudePressureRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlitudePressureRecordItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the record-item layout, since the library picks the
    // concrete binding class by that layout id.
    return (AlitudePressureRecordItemBinding)bind(component, view, R.layout.alitude_pressure_record_item);
  }
}
