/*
 * Declares the binding type for the share_item layout. It holds the icon, container and label
 * views, plus the ShareItem being shown. Its static inflate and bind entry points hand the layout
 * id to ViewDataBinding and cast the result to this type. Callers inflate or bind a view and then
 * pass an item through setShareItem. The subclass stores that item in mShareItem and pushes its
 * data into the views on the next binding pass.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevik.calendar.R;

import app.share.ShareItem;

public abstract class ShareItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  /**
   * Holds the item given to setShareItem, and the binding pass reads it. getShareItem returns it
   * as is, and it stays null until an item is set.
   */
  @Bindable
  public ShareItem mShareItem;

  public ShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.label = label;
  }

  /**
   * The subclass must store the item and mark the views for refresh, because the getter only reads
   * the field.
   */
  public abstract void setShareItem(@Nullable ShareItem shareItem);

  @Nullable
  public ShareItem getShareItem() {
    return mShareItem;
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the process-wide default component. When attachToRoot is true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the view is inflated detached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ShareItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ShareItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_item, root, attachToRoot, component);
  }

  public static ShareItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the share_item layout, because the result is cast to this type.
    return (ShareItemBinding)ViewDataBinding.bind(component, view, R.layout.share_item);
  }
}
