/*
 * Binds the views of the weather_home_child layout, whose root must be a SwipeRefreshLayout, to
 * typed final fields so callers reach each card, list and label without lookups of their own. The
 * inflate overloads build the tree from R.layout.weather_home_child and pass its root to bind.
 * bind finds each required child by resource id in a fixed order, stops at the first one missing
 * and throws a NullPointerException naming it. The included tide card is bound through
 * WeatherCardTideBinding and kept as a nested binding rather than a plain view. Fields are final,
 * so an instance always points at the views it was built with.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeRelativeLayout;
import com.sollevik.calendar.R;
import com.sollevik.calendar.module.weather.view.BindScrollRecyclerView;
import com.sollevik.calendar.module.weather.view.Forecast40DaysCardView;
import com.sollevik.calendar.module.weather.view.HourWeatherView;
import com.sollevik.calendar.module.weather.view.LifeTipsView;
import com.sollevik.calendar.module.weather.view.MoonCardView;
import com.sollevik.calendar.module.weather.view.ProfessionalDataView;
import com.sollevik.calendar.module.weather.view.SunriseSunsetView;
import com.sollevik.calendar.module.weather.view.WeatherFishingIndexView;
import com.sollevik.calendar.module.weather.view.WeatherInfoView;
import com.sollevik.calendar.module.weather.view.dayview.MonthWeatherWave;
import com.sollevik.calendar.view.WebActivityCardView;

public final class WeatherHomeChildBinding implements ViewBinding {
  /**
   * Top of the bound tree; getRoot returns it, and refreshLayout refers to the same object.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout contentRootLayout;

  @NonNull
  public final TextView airText;

  @NonNull
  public final WeatherFishingIndexView fishingIndexView;

  @NonNull
  public final Forecast40DaysCardView forecast40DaysCardView;

  @NonNull
  public final TextView forecast15DaysSummary;

  @NonNull
  public final BindScrollRecyclerView forecast15DaysRecycler;

  @NonNull
  public final ShapeRelativeLayout forecast15DaysParent;

  @NonNull
  public final TextView forecast15DaysText;

  @NonNull
  public final NestedScrollView homeScrollView;

  /**
   * Holds the view with id hourly_forecast_scrollview, typed here as a FrameLayout.
   */
  @NonNull
  public final FrameLayout hourlyForecastContainer;

  @NonNull
  public final HourWeatherView hourlyForecastView;

  @NonNull
  public final BindScrollRecyclerView hourlyRecycler;

  @NonNull
  public final ShapeRelativeLayout hourWeatherParent;

  @NonNull
  public final TextView hourlyForecastText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView daysItemSectionIcon;

  /**
   * Not a view but the nested binding of the included tide card, built from the view with id
   * layout_weather_card_tide.
   */
  @NonNull
  public final WeatherCardTideBinding tideCardBinding;

  @NonNull
  public final LifeTipsView lifeTipsView;

  @NonNull
  public final TextView maxTempText;

  @NonNull
  public final TextView minTempText;

  @NonNull
  public final MoonCardView moonCardView;

  @NonNull
  public final ProfessionalDataView professionalDataView;

  @NonNull
  public final FrameLayout dailyParentLayout;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final SunriseSunsetView sunriseSunsetView;

  /**
   * Same object as rootView: bind casts the root rather than searching for it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Holds the view with id tv_sunrise, which reaches the constructor as sunriseText; tvSunset
   * likewise comes from sunsetText.
   */
  @NonNull
  public final TextView tvSunrise;

  @NonNull
  public final TextView tvSunset;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView windText;

  @NonNull
  public final WeatherInfoView weatherInfoView;

  @NonNull
  public final MonthWeatherWave monthWaveView;

  @NonNull
  public final WebActivityCardView webActivityCardView;

  /**
   * Only assigns references and does no lookups or checks; its parameter order differs from the
   * field order, so a caller other than bind must follow this signature, not the field list.
   */
  public WeatherHomeChildBinding(@NonNull SwipeRefreshLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout contentRootLayout, @NonNull WeatherFishingIndexView fishingIndexView,
      @NonNull Forecast40DaysCardView forecast40DaysCardView, @NonNull NestedScrollView homeScrollView,
      @NonNull FrameLayout hourlyForecastContainer, @NonNull HourWeatherView hourlyForecastView,
      @NonNull ImageView backIcon, @NonNull ImageView daysItemSectionIcon,
      @NonNull WeatherCardTideBinding tideCardBinding, @NonNull LifeTipsView lifeTipsView,
      @NonNull MoonCardView moonCardView, @NonNull ProfessionalDataView professionalDataView,
      @NonNull FrameLayout dailyParentLayout, @NonNull RelativeLayout titleBarLayout,
      @NonNull BindScrollRecyclerView forecast15DaysRecycler, @NonNull BindScrollRecyclerView hourlyRecycler,
      @NonNull ShapeRelativeLayout forecast15DaysParent, @NonNull ShapeRelativeLayout hourWeatherParent,
      @NonNull SunriseSunsetView sunriseSunsetView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView forecast15DaysText, @NonNull TextView forecast15DaysSummary,
      @NonNull TextView airText, @NonNull TextView hourlyForecastText, @NonNull TextView maxTempText,
      @NonNull TextView minTempText, @NonNull TextView sunriseText, @NonNull TextView sunsetText,
      @NonNull TextView titleText, @NonNull TextView windText,
      @NonNull WeatherInfoView weatherInfoView, @NonNull MonthWeatherWave monthWaveView,
      @NonNull WebActivityCardView webActivityCardView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.contentRootLayout = contentRootLayout;
    this.fishingIndexView = fishingIndexView;
    this.forecast40DaysCardView = forecast40DaysCardView;
    this.homeScrollView = homeScrollView;
    this.hourlyForecastContainer = hourlyForecastContainer;
    this.hourlyForecastView = hourlyForecastView;
    this.backIcon = backIcon;
    this.daysItemSectionIcon = daysItemSectionIcon;
    this.tideCardBinding = tideCardBinding;
    this.lifeTipsView = lifeTipsView;
    this.moonCardView = moonCardView;
    this.professionalDataView = professionalDataView;
    this.dailyParentLayout = dailyParentLayout;
    this.titleBarLayout = titleBarLayout;
    this.forecast15DaysRecycler = forecast15DaysRecycler;
    this.hourlyRecycler = hourlyRecycler;
    this.forecast15DaysParent = forecast15DaysParent;
    this.hourWeatherParent = hourWeatherParent;
    this.sunriseSunsetView = sunriseSunsetView;
    this.refreshLayout = refreshLayout;
    this.forecast15DaysText = forecast15DaysText;
    this.forecast15DaysSummary = forecast15DaysSummary;
    this.airText = airText;
    this.hourlyForecastText = hourlyForecastText;
    this.maxTempText = maxTempText;
    this.minTempText = minTempText;
    this.tvSunrise = sunriseText;
    this.tvSunset = sunsetText;
    this.titleText = titleText;
    this.windText = windText;
    this.weatherInfoView = weatherInfoView;
    this.monthWaveView = monthWaveView;
    this.webActivityCardView = webActivityCardView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and the result stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, using parent only to build the root's layout params, then
    // adds the root by hand below; parent must be non-null when attachToParent is true or addView
    // fails.
    View root = inflater.inflate(R.layout.weather_home_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception comes with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Each lookup stores its resource id in id before searching, so when one returns null the break
   * leaves id naming exactly that view. For example, if ad_container is found but
   * content_root_layout is not, the second break fires with id equal to R.id.content_root_layout,
   * the later lookups never run, and the code after the block reports that entry.
   */
  @NonNull
  public static WeatherHomeChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none has the id; its generic result is cast to the declared type, so a view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.content_root_layout;
      FrameLayout contentRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentRootLayout == null) {
        break missingId;
      }

      id = R.id.fishing_index_view;
      WeatherFishingIndexView fishingIndexView = ViewBindings.findChildViewById(rootView, id);
      if (fishingIndexView == null) {
        break missingId;
      }

      id = R.id.forecast_40_days_card_view;
      Forecast40DaysCardView forecast40DaysCardView = ViewBindings.findChildViewById(rootView, id);
      if (forecast40DaysCardView == null) {
        break missingId;
      }

      // Every lookup starts from the same root, and the search reaches views at any depth beneath
      // it, so nesting inside the layout does not change what is found.
      id = R.id.homeScrollView;
      NestedScrollView homeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homeScrollView == null) {
        break missingId;
      }

      id = R.id.hourly_forecast_scrollview;
      FrameLayout hourlyForecastContainer = ViewBindings.findChildViewById(rootView, id);
      if (hourlyForecastContainer == null) {
        break missingId;
      }

      id = R.id.hourly_forecast_view;
      HourWeatherView hourlyForecastView = ViewBindings.findChildViewById(rootView, id);
      if (hourlyForecastView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_days_item_section;
      ImageView daysItemSectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (daysItemSectionIcon == null) {
        break missingId;
      }

      id = R.id.layout_weather_card_tide;
      // Fetched as a plain View because the whole included layout goes to
      // WeatherCardTideBinding.bind, whose result is what this binding stores.
      View tideCard = ViewBindings.findChildViewById(rootView, id);
      if (tideCard == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method before the remaining
      // lookups run.
      WeatherCardTideBinding tideCardBinding = WeatherCardTideBinding.bind(tideCard);

      id = R.id.life_tips_view;
      LifeTipsView lifeTipsView = ViewBindings.findChildViewById(rootView, id);
      if (lifeTipsView == null) {
        break missingId;
      }

      id = R.id.moon_card_view;
      MoonCardView moonCardView = ViewBindings.findChildViewById(rootView, id);
      if (moonCardView == null) {
        break missingId;
      }

      id = R.id.professional_data_view;
      ProfessionalDataView professionalDataView = ViewBindings.findChildViewById(rootView, id);
      if (professionalDataView == null) {
        break missingId;
      }

      id = R.id.rl_daily_parent;
      FrameLayout dailyParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyParentLayout == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      // Both recyclers share the BindScrollRecyclerView type, so only the id tells them apart;
      // swapping rv_15days_forecast and rvHourly in the layout would bind each field to the other
      // list without any error.
      id = R.id.rv_15days_forecast;
      BindScrollRecyclerView forecast15DaysRecycler = ViewBindings.findChildViewById(rootView, id);
      if (forecast15DaysRecycler == null) {
        break missingId;
      }

      id = R.id.rvHourly;
      BindScrollRecyclerView hourlyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hourlyRecycler == null) {
        break missingId;
      }

      id = R.id.srl_15days_weather_view_parent;
      ShapeRelativeLayout forecast15DaysParent = ViewBindings.findChildViewById(rootView, id);
      if (forecast15DaysParent == null) {
        break missingId;
      }

      id = R.id.srl_hour_weather_view_parent;
      ShapeRelativeLayout hourWeatherParent = ViewBindings.findChildViewById(rootView, id);
      if (hourWeatherParent == null) {
        break missingId;
      }

      id = R.id.sunrise_sunset_view;
      SunriseSunsetView sunriseSunsetView = ViewBindings.findChildViewById(rootView, id);
      if (sunriseSunsetView == null) {
        break missingId;
      }

      // No lookup is possible here because the root is excluded from findChildViewById; it is cast
      // directly, and a root of another type throws ClassCastException at this point, after the
      // earlier lookups have passed.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_15days_forecast_text;
      TextView forecast15DaysText = ViewBindings.findChildViewById(rootView, id);
      if (forecast15DaysText == null) {
        break missingId;
      }

      id = R.id.tv_15days_summary;
      TextView forecast15DaysSummary = ViewBindings.findChildViewById(rootView, id);
      if (forecast15DaysSummary == null) {
        break missingId;
      }

      // The remaining TextView lookups follow the same pattern; their order only decides which
      // missing view is reported when several are absent.
      id = R.id.tv_air_text;
      TextView airText = ViewBindings.findChildViewById(rootView, id);
      if (airText == null) {
        break missingId;
      }

      id = R.id.tv_hourly_forecast_text;
      TextView hourlyForecastText = ViewBindings.findChildViewById(rootView, id);
      if (hourlyForecastText == null) {
        break missingId;
      }

      id = R.id.tv_max_temp;
      TextView maxTempText = ViewBindings.findChildViewById(rootView, id);
      if (maxTempText == null) {
        break missingId;
      }

      id = R.id.tv_min_temp;
      TextView minTempText = ViewBindings.findChildViewById(rootView, id);
      if (minTempText == null) {
        break missingId;
      }

      id = R.id.tv_sunrise;
      TextView sunriseText = ViewBindings.findChildViewById(rootView, id);
      if (sunriseText == null) {
        break missingId;
      }

      id = R.id.tv_sunset;
      TextView sunsetText = ViewBindings.findChildViewById(rootView, id);
      if (sunsetText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_wind_text;
      TextView windText = ViewBindings.findChildViewById(rootView, id);
      if (windText == null) {
        break missingId;
      }

      id = R.id.weather_info_view;
      WeatherInfoView weatherInfoView = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfoView == null) {
        break missingId;
      }

      id = R.id.weather_month_wave;
      MonthWeatherWave monthWaveView = ViewBindings.findChildViewById(rootView, id);
      if (monthWaveView == null) {
        break missingId;
      }

      id = R.id.web_activity_card_view;
      WebActivityCardView webActivityCardView = ViewBindings.findChildViewById(rootView, id);
      if (webActivityCardView == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again for rootView, giving
      // the same object already held in refreshLayout.
      return new WeatherHomeChildBinding((SwipeRefreshLayout) rootView, adContainer,
          contentRootLayout, fishingIndexView, forecast40DaysCardView, homeScrollView,
          hourlyForecastContainer, hourlyForecastView, backIcon, daysItemSectionIcon, tideCardBinding,
          lifeTipsView, moonCardView, professionalDataView, dailyParentLayout, titleBarLayout,
          forecast15DaysRecycler, hourlyRecycler, forecast15DaysParent, hourWeatherParent,
          sunriseSunsetView, refreshLayout, forecast15DaysText, forecast15DaysSummary, airText,
          hourlyForecastText, maxTempText, minTempText, sunriseText, sunsetText, titleText,
          windText, weatherInfoView, monthWaveView, webActivityCardView);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its resource
    // name so the message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
