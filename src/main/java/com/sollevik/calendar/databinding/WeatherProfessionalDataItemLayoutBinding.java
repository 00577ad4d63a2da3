/*
 * Declares the data-binding contract for a professional-data list item: four views from the layout
 * plus a bindable ProductDetailItem held in mData. Every static factory funnels into the data
 * binding library's inflateInternal or bind with this layout id, and the short overloads fill in
 * DataBindingUtil's default component. setData is abstract so the concrete binding can mark the
 * data dirty and schedule a refresh of the views. getData just returns whatever was last stored,
 * or null before any call.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollevik.calendar.R;

import weather.dto.ProductDetailItem;

public abstract class WeatherProfessionalDataItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descView;

  @Bindable
  public ProductDetailItem mData;

  public WeatherProfessionalDataItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, ImageView iconView, TextView titleView,
      TextView descView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.descView = descView;
  }

  /**
   * The implementation stores data in mData, flags it dirty and requests a rebind, so the views
   * catch up on the next binding pass rather than at once.
   */
  public abstract void setData(@Nullable ProductDetailItem data);

  @Nullable
  public ProductDetailItem getData() {
    return mData;
  }

  @NonNull
  public static WeatherProfessionalDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherProfessionalDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static WeatherProfessionalDataItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherProfessionalDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherProfessionalDataItemLayoutBinding>inflateInternal(inflater, R.layout.weather_professional_data_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WeatherProfessionalDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the item gets no parent layout params and is not attached; the caller adds it
    // to a container later.
    return ViewDataBinding.<WeatherProfessionalDataItemLayoutBinding>inflateInternal(inflater, R.layout.weather_professional_data_item_layout, null, false, component);
  }

  @Deprecated
  public static WeatherProfessionalDataItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type for
    // callers.
    return (WeatherProfessionalDataItemLayoutBinding)bind(component, view, R.layout.weather_professional_data_item_layout);
  }
}
