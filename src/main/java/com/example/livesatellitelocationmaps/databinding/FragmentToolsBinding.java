/*
 * Gives typed access to the tools screen: a scrolling root that holds twelve card views and four
 * linear layouts. inflate builds the tree from the layout resource and passes the root to bind.
 * bind checks all sixteen children in a fixed order, first the cards and then the layouts, and
 * throws at the first one missing. A returned instance therefore never has a null field. Unlike
 * the map and speedometer screens, this layout has no included sections, so every field is a plain
 * view.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentToolsBinding implements ViewBinding {
  /**
   * The root is a ScrollView, not a ConstraintLayout, so getRoot returns that type and bind casts
   * to it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each MaterialCardView field is looked up by its own id and must be present for bind to
   * succeed.
   */
  @NonNull
  public final MaterialCardView cvAltitude;

  @NonNull
  public final MaterialCardView cvCountryCodes;

  @NonNull
  public final MaterialCardView cvCurrencyConvertor;

  @NonNull
  public final MaterialCardView cvLevelMeter;

  @NonNull
  public final MaterialCardView cvQrScanner;

  @NonNull
  public final MaterialCardView cvSensorInfo;

  @NonNull
  public final MaterialCardView cvSoundMeter;

  @NonNull
  public final MaterialCardView cvStdCodes;

  @NonNull
  public final MaterialCardView cvTouristPlaces;

  @NonNull
  public final MaterialCardView cvVoiceNavigation;

  @NonNull
  public final MaterialCardView cvWeatherUpdates;

  @NonNull
  public final MaterialCardView cvWorldClock;

  /**
   * These container layouts are required too and are checked after all twelve cards.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * The constructor is private, so bind is the only way to build an instance, and only after all
   * sixteen lookups have succeeded.
   */
  private FragmentToolsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView cvAltitude, @NonNull MaterialCardView cvCountryCodes,
      @NonNull MaterialCardView cvCurrencyConvertor, @NonNull MaterialCardView cvLevelMeter,
      @NonNull MaterialCardView cvQrScanner, @NonNull MaterialCardView cvSensorInfo,
      @NonNull MaterialCardView cvSoundMeter, @NonNull MaterialCardView cvStdCodes,
      @NonNull MaterialCardView cvTouristPlaces, @NonNull MaterialCardView cvVoiceNavigation,
      @NonNull MaterialCardView cvWeatherUpdates, @NonNull MaterialCardView cvWorldClock,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout6) {
    this.rootView = rootView;
    this.cvAltitude = cvAltitude;
    this.cvCountryCodes = cvCountryCodes;
    this.cvCurrencyConvertor = cvCurrencyConvertor;
    this.cvLevelMeter = cvLevelMeter;
    this.cvQrScanner = cvQrScanner;
    this.cvSensorInfo = cvSensorInfo;
    this.cvSoundMeter = cvSoundMeter;
    this.cvStdCodes = cvStdCodes;
    this.cvTouristPlaces = cvTouristPlaces;
    this.cvVoiceNavigation = cvVoiceNavigation;
    this.cvWeatherUpdates = cvWeatherUpdates;
    this.cvWorldClock = cvWorldClock;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout6 = linearLayout6;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The same ScrollView instance is returned on every call.
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent is used only to build layout params.
    // Attaching happens in the addView below.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both cv_worldClock and
      // linearLayout2 are missing, the error names cv_worldClock.
      id = R.id.cv_altitude;
      // The lookup is generic, so a view of another type under this id throws a ClassCastException
      // at this assignment instead of taking the missing-view path.
      MaterialCardView cvAltitude = ViewBindings.findChildViewById(rootView, id);
      if (cvAltitude == null) {
        // The break skips every later lookup and goes straight to the error below.
        break missingId;
      }

      id = R.id.cv_countryCodes;
      MaterialCardView cvCountryCodes = ViewBindings.findChildViewById(rootView, id);
      if (cvCountryCodes == null) {
        break missingId;
      }

      id = R.id.cv_currencyConvertor;
      MaterialCardView cvCurrencyConvertor = ViewBindings.findChildViewById(rootView, id);
      if (cvCurrencyConvertor == null) {
        break missingId;
      }

      id = R.id.cv_levelMeter;
      MaterialCardView cvLevelMeter = ViewBindings.findChildViewById(rootView, id);
      if (cvLevelMeter == null) {
        break missingId;
      }

      id = R.id.cv_qrScanner;
      MaterialCardView cvQrScanner = ViewBindings.findChildViewById(rootView, id);
      if (cvQrScanner == null) {
        break missingId;
      }

      id = R.id.cv_sensorInfo;
      MaterialCardView cvSensorInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvSensorInfo == null) {
        break missingId;
      }

      id = R.id.cv_soundMeter;
      MaterialCardView cvSoundMeter = ViewBindings.findChildViewById(rootView, id);
      if (cvSoundMeter == null) {
        break missingId;
      }

      id = R.id.cv_stdCodes;
      MaterialCardView cvStdCodes = ViewBindings.findChildViewById(rootView, id);
      if (cvStdCodes == null) {
        break missingId;
      }

      id = R.id.cv_touristPlaces;
      MaterialCardView cvTouristPlaces = ViewBindings.findChildViewById(rootView, id);
      if (cvTouristPlaces == null) {
        break missingId;
      }

      id = R.id.cv_voice_navigation;
      MaterialCardView cvVoiceNavigation = ViewBindings.findChildViewById(rootView, id);
      if (cvVoiceNavigation == null) {
        break missingId;
      }

      id = R.id.cv_weatherUpdates;
      MaterialCardView cvWeatherUpdates = ViewBindings.findChildViewById(rootView, id);
      if (cvWeatherUpdates == null) {
        break missingId;
      }

      id = R.id.cv_worldClock;
      MaterialCardView cvWorldClock = ViewBindings.findChildViewById(rootView, id);
      if (cvWorldClock == null) {
        break missingId;
      }

      // The layout lookups start only once all cards are found.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every child is found, so a root of the wrong
      // type is noticed last.
      return new FragmentToolsBinding((ScrollView) rootView, cvAltitude, cvCountryCodes,
          cvCurrencyConvertor, cvLevelMeter, cvQrScanner, cvSensorInfo, cvSoundMeter, cvStdCodes,
          cvTouristPlaces, cvVoiceNavigation, cvWeatherUpdates, cvWorldClock, linearLayout2,
          linearLayout3, linearLayout4, linearLayout6);
    }
    // The message uses the full resource name, such as
    // com.example.livesatellitelocationmaps:id/cv_altitude when that card is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
