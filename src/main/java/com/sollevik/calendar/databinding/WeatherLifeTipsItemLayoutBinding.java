/*
 * Declares the data-binding contract for a tip item layout: four view references plus one bindable
 * lifeIndex variable of type WeatherTableLifeIndex. Every static inflate and bind overload routes
 * through ViewDataBinding with this layout's id. The data-binding runtime returns the concrete
 * subclass, which implements setLifeIndex to store the value and schedule a rebind.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollevik.calendar.R;
import com.sollevik.calendar.common.database.weather.table.WeatherTableLifeIndex;

public abstract class WeatherLifeTipsItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView backgroundImage;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigning this field directly skips the dirty flag and rebind that setLifeIndex performs in
   * the subclass, so the views would not refresh.
   */
  @Bindable
  public WeatherTableLifeIndex mLifeIndex;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 0.
   */
  public WeatherLifeTipsItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView backgroundImage, RelativeLayout itemLayout,
      TextView subTitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.itemLayout = itemLayout;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  /**
   * Null is accepted; the subclass then sets both texts to null and passes null URLs to the image
   * loader.
   */
  public abstract void setLifeIndex(@Nullable WeatherTableLifeIndex lifeIndex);

  @Nullable
  public WeatherTableLifeIndex getLifeIndex() {
    return mLifeIndex;
  }

  @NonNull
  public static WeatherLifeTipsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherLifeTipsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherLifeTipsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil so that the runtime picks the
    // implementation mapped to this layout id.
    return ViewDataBinding.<WeatherLifeTipsItemLayoutBinding>inflateInternal(inflater, R.layout.weather_life_tips_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WeatherLifeTipsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeatherLifeTipsItemLayoutBinding>inflateInternal(inflater, R.layout.weather_life_tips_item_layout, null, false, component);
  }

  public static WeatherLifeTipsItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherLifeTipsItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime mapping this layout id to a subclass of this type.
    return (WeatherLifeTipsItemLayoutBinding)bind(component, view, R.layout.weather_life_tips_item_layout);
  }
}
