/*
 * Declares the binding type for the share_item_transparent layout. It has the same three views and
 * the same ShareItem variable as the plain share item binding. The inflate and bind methods pass
 * the share_item_transparent layout id to ViewDataBinding and cast what comes back. The item set
 * through setShareItem is kept in mShareItem and read by the subclass when it refreshes the views,
 * so callers only inflate, then set an item.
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

public abstract class ShareItemTransparentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  /**
   * Holds the item most recently given to setShareItem, and is null until one is set. getShareItem
   * returns this field directly.
   */
  @Bindable
  public ShareItem mShareItem;

  public ShareItemTransparentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, LinearLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.label = label;
  }

  /**
   * The implementation has to both record the item and schedule a view refresh. The base type
   * cannot do either on its own.
   */
  public abstract void setShareItem(@Nullable ShareItem shareItem);

  @Nullable
  public ShareItem getShareItem() {
    return mShareItem;
  }

  @NonNull
  public static ShareItemTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. When attachToRoot is true, the inflated view becomes
    // a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareItemTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareItemTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ShareItemTransparentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_item_transparent, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ShareItemTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through with the same meaning LayoutInflater gives them.
    return (ShareItemTransparentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_item_transparent, root, attachToRoot, component);
  }

  public static ShareItemTransparentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareItemTransparentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from share_item_transparent, since the result is cast to this type.
    return (ShareItemTransparentBinding)ViewDataBinding.bind(component, view, R.layout.share_item_transparent);
  }
}
