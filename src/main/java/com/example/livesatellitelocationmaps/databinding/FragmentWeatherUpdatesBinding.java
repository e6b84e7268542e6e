/*
 * Turns the inflated fragment_weather_updates tree into one object with a final field per required
 * view, so weather code can set the icon and texts without repeated findViewById calls. inflate
 * produces the root and passes it to bind. bind walks the eleven ids in a fixed order and wraps
 * the included app bar in its own binding. It either returns a filled instance or throws, naming
 * the first id it could not find, and getRoot gives back the ConstraintLayout to use as the
 * screen's view.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;

/**
 * Typed references to the views of fragment_weather_updates: the app bar, the condition icon and
 * text, the city and the temperature, humidity, pressure and wind texts.
 */
public final class FragmentWeatherUpdatesBinding implements ViewBinding {
  /**
   * The root is kept private, so callers reach it only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the binding of the included layout rather than the View, so the app bar's own views
   * are reached through it.
   */
  @NonNull
  public final AppbarLayoutBinding applayout;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvFeelsLike;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWind;

  private FragmentWeatherUpdatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarLayoutBinding applayout, @NonNull ImageView ivStatus, @NonNull TextView tvCity,
      @NonNull TextView tvFeelsLike, @NonNull TextView tvHumidity, @NonNull TextView tvMax,
      @NonNull TextView tvMin, @NonNull TextView tvPressure, @NonNull TextView tvStatus,
      @NonNull TextView tvTemp, @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.applayout = applayout;
    this.ivStatus = ivStatus;
    this.tvCity = tvCity;
    this.tvFeelsLike = tvFeelsLike;
    this.tvHumidity = tvHumidity;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvPressure = tvPressure;
    this.tvStatus = tvStatus;
    this.tvTemp = tvTemp;
    this.tvWind = tvWind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout_ attributes are not
    // resolved against any container, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so bind sees this layout's root, not parent. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_weather_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherUpdatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first null, so only the first missing id is
    // reported.
    missingId: {
      id = R.id.applayout;
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself, so an id set on the root would not be found here.
      View applayout = ViewBindings.findChildViewById(rootView, id);
      if (applayout == null) {
        break missingId;
      }
      // Binding the include before the next lookup means any exception from
      // AppbarLayoutBinding.bind stops the method before the icon and texts are checked.
      AppbarLayoutBinding binding_applayout = AppbarLayoutBinding.bind(applayout);

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_feelsLike;
      TextView tvFeelsLike = ViewBindings.findChildViewById(rootView, id);
      if (tvFeelsLike == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_pressure;
      TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // eleven lookups have succeeded.
      return new FragmentWeatherUpdatesBinding((ConstraintLayout) rootView, binding_applayout,
          ivStatus, tvCity, tvFeelsLike, tvHumidity, tvMax, tvMin, tvPressure, tvStatus, tvTemp,
          tvWind);
    }
    // Example: if tv_pressure is missing, the seven lookups from applayout through tv_min succeed,
    // then id is left at R.id.tv_pressure and the message names it. tv_status, tv_temp and tv_wind
    // are never looked up, so a second missing view shows only after the first is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
