/*
 * Binds the wind_detail_activity layout, whose root is a NestedScrollView. It exposes a
 * RecyclerView for daily wind, two text views and a WindDetailCardView. Callers obtain the holder
 * through inflate, typically without a parent, or through bind on an existing root. bind checks
 * all four children in a fixed order and throws on the first one missing. getRoot returns the
 * scroll view for use as the screen content.
 */
package com.sollevik.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevik.calendar.R;
import com.sollevik.calendar.module.weather.view.WindDetailCardView;

public final class WindDetailActivityBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvDailyWind;

  @NonNull
  public final TextView tvWindWikiText;

  @NonNull
  public final TextView tvWindWikiTitle;

  @NonNull
  public final WindDetailCardView windCardView;

  public WindDetailActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvDailyWind, @NonNull TextView tvWindWikiText,
      @NonNull TextView tvWindWikiTitle, @NonNull WindDetailCardView windCardView) {
    this.rootView = rootView;
    this.rvDailyWind = rvDailyWind;
    this.tvWindWikiText = tvWindWikiText;
    this.tvWindWikiTitle = tvWindWikiTitle;
    this.windCardView = windCardView;
  }

  @NonNull
  public static WindDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false means the root gets no container-based layout params and is
    // returned unattached, ready for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws a NullPointerException at addView, after
    // inflation has already happened.
    View root = inflater.inflate(R.layout.wind_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Four lookups run in order: rv_daily_wind, tv_wind_wiki_text, tv_wind_wiki_title and
      // wind_card_view. For example, if only the title is missing, the first two succeed and the
      // exception names tv_wind_wiki_title.
      id = R.id.rv_daily_wind;
      RecyclerView rvDailyWind = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyWind == null) {
        break missingId;
      }

      id = R.id.tv_wind_wiki_text;
      TextView tvWindWikiText = ViewBindings.findChildViewById(rootView, id);
      if (tvWindWikiText == null) {
        break missingId;
      }

      id = R.id.tv_wind_wiki_title;
      TextView tvWindWikiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWindWikiTitle == null) {
        break missingId;
      }

      id = R.id.wind_card_view;
      WindDetailCardView windCardView = ViewBindings.findChildViewById(rootView, id);
      if (windCardView == null) {
        break missingId;
      }

      // The cast requires the root element to be a NestedScrollView; another root type throws
      // ClassCastException.
      return new WindDetailActivityBinding((NestedScrollView) rootView, rvDailyWind, tvWindWikiText,
          tvWindWikiTitle, windCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
