/*
 * Holds typed references to the views of the hour_index_layout resource: a LinearLayout root and
 * eighteen children in six groups (cloudy, humidity, press, temp, weather, wind). Each group has a
 * title TextView, an ImageView icon and a des TextView. Both inflate overloads end in bind, which
 * looks up each child by ID in a fixed order and builds the instance only once all of them are
 * found. The first missing ID ends the lookup with a NullPointerException naming that resource.
 * All fields are final, so callers set text and images on them directly and use getRoot to place
 * the root in a parent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;

/**
 * Instances from bind carry only views it has found, while the public constructor stores whatever
 * it is given.
 */
public final class HourIndexLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cloudyDes;

  @NonNull
  public final ImageView cloudyIcon;

  @NonNull
  public final TextView cloudyTitle;

  @NonNull
  public final TextView humidityDes;

  @NonNull
  public final ImageView humidityIcon;

  @NonNull
  public final TextView humidityTitle;

  @NonNull
  public final TextView pressDes;

  @NonNull
  public final ImageView pressIcon;

  @NonNull
  public final TextView pressTitle;

  @NonNull
  public final TextView tempDes;

  @NonNull
  public final ImageView tempIcon;

  @NonNull
  public final TextView tempTitle;

  @NonNull
  public final TextView weatherDes;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView weatherTitle;

  @NonNull
  public final TextView windDes;

  @NonNull
  public final ImageView windIcon;

  @NonNull
  public final TextView windTitle;

  /**
   * Assigns each argument to the field of the same name with no null check, so a caller other than
   * bind must supply every view itself.
   */
  public HourIndexLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cloudyDes,
      @NonNull ImageView cloudyIcon, @NonNull TextView cloudyTitle, @NonNull TextView humidityDes,
      @NonNull ImageView humidityIcon, @NonNull TextView humidityTitle, @NonNull TextView pressDes,
      @NonNull ImageView pressIcon, @NonNull TextView pressTitle, @NonNull TextView tempDes,
      @NonNull ImageView tempIcon, @NonNull TextView tempTitle, @NonNull TextView weatherDes,
      @NonNull ImageView weatherIcon, @NonNull TextView weatherTitle, @NonNull TextView windDes,
      @NonNull ImageView windIcon, @NonNull TextView windTitle) {
    this.rootView = rootView;
    this.cloudyDes = cloudyDes;
    this.cloudyIcon = cloudyIcon;
    this.cloudyTitle = cloudyTitle;
    this.humidityDes = humidityDes;
    this.humidityIcon = humidityIcon;
    this.humidityTitle = humidityTitle;
    this.pressDes = pressDes;
    this.pressIcon = pressIcon;
    this.pressTitle = pressTitle;
    this.tempDes = tempDes;
    this.tempIcon = tempIcon;
    this.tempTitle = tempTitle;
    this.weatherDes = weatherDes;
    this.weatherIcon = weatherIcon;
    this.weatherTitle = weatherTitle;
    this.windDes = windDes;
    this.windIcon = windIcon;
    this.windTitle = windTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned unattached and its layout_ attributes from
   * the XML are not turned into layout params until a parent is supplied later.
   */
  @NonNull
  public static HourIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the root is added by hand below, so root is the
    // layout's own top view rather than parent, and bind can search it directly.
    View root = inflater.inflate(R.layout.hour_index_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourIndexLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it; the block
    // itself can only end by returning the finished binding.
    missingId: {
      id = R.id.home_index_cloudy_des;
      // findChildViewById returns null when no view under rootView has the ID, and that null is
      // the only failure checked here.
      TextView cloudyDes = ViewBindings.findChildViewById(rootView, id);
      if (cloudyDes == null) {
        break missingId;
      }

      id = R.id.home_index_cloudy_icon;
      ImageView cloudyIcon = ViewBindings.findChildViewById(rootView, id);
      if (cloudyIcon == null) {
        break missingId;
      }

      id = R.id.home_index_cloudy_title;
      TextView cloudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (cloudyTitle == null) {
        break missingId;
      }

      id = R.id.home_index_humidity_des;
      TextView humidityDes = ViewBindings.findChildViewById(rootView, id);
      if (humidityDes == null) {
        break missingId;
      }

      id = R.id.home_index_humidity_icon;
      ImageView humidityIcon = ViewBindings.findChildViewById(rootView, id);
      if (humidityIcon == null) {
        break missingId;
      }

      id = R.id.home_index_humidity_title;
      TextView humidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (humidityTitle == null) {
        break missingId;
      }

      id = R.id.home_index_press_des;
      TextView pressDes = ViewBindings.findChildViewById(rootView, id);
      if (pressDes == null) {
        break missingId;
      }

      id = R.id.home_index_press_icon;
      ImageView pressIcon = ViewBindings.findChildViewById(rootView, id);
      if (pressIcon == null) {
        break missingId;
      }

      id = R.id.home_index_press_title;
      TextView pressTitle = ViewBindings.findChildViewById(rootView, id);
      if (pressTitle == null) {
        break missingId;
      }

      id = R.id.home_index_temp_des;
      TextView tempDes = ViewBindings.findChildViewById(rootView, id);
      if (tempDes == null) {
        break missingId;
      }

      id = R.id.home_index_temp_icon;
      ImageView tempIcon = ViewBindings.findChildViewById(rootView, id);
      if (tempIcon == null) {
        break missingId;
      }

      id = R.id.home_index_temp_title;
      TextView tempTitle = ViewBindings.findChildViewById(rootView, id);
      if (tempTitle == null) {
        break missingId;
      }

      id = R.id.home_index_weather_des;
      TextView weatherDes = ViewBindings.findChildViewById(rootView, id);
      if (weatherDes == null) {
        break missingId;
      }

      id = R.id.home_index_weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.home_index_weather_title;
      TextView weatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (weatherTitle == null) {
        break missingId;
      }

      id = R.id.home_index_wind_des;
      TextView windDes = ViewBindings.findChildViewById(rootView, id);
      if (windDes == null) {
        break missingId;
      }

      id = R.id.home_index_wind_icon;
      ImageView windIcon = ViewBindings.findChildViewById(rootView, id);
      if (windIcon == null) {
        break missingId;
      }

      id = R.id.home_index_wind_title;
      TextView windTitle = ViewBindings.findChildViewById(rootView, id);
      if (windTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type fails
      // here with ClassCastException, after all lookups have succeeded.
      return new HourIndexLayoutBinding((LinearLayout) rootView, cloudyDes, cloudyIcon, cloudyTitle,
          humidityDes, humidityIcon, humidityTitle, pressDes, pressIcon, pressTitle, tempDes,
          tempIcon, tempTitle, weatherDes, weatherIcon, weatherTitle, windDes, windIcon, windTitle);
    }
    // Reached only through a break; getResourceName turns the int ID into a name such as
    // com.sollevik.calendar:id/home_index_wind_title, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
