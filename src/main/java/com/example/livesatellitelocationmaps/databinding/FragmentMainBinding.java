/*
 * Gives fragment_main, the first page of the home pager, one object with a field per card. inflate
 * builds the tree detached and passes the root to bind. bind searches below the root for the
 * twelve card ids one at a time and stops at the first one not found. Only if all are present does
 * it cast the root to ScrollView and hand everything to the private constructor. The result is all
 * twelve cards or a NullPointerException naming the missing id; nothing here sets listeners or
 * other state on the cards.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds typed references to the twelve cards of fragment_main, the first page of the home pager.
 * Its root is a ScrollView, and it has no included layouts.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView cvAddressFinder;

  @NonNull
  public final MaterialCardView cvCompass;

  @NonNull
  public final MaterialCardView cvCompassOnMap;

  @NonNull
  public final MaterialCardView cvCurrentLocation;

  @NonNull
  public final MaterialCardView cvDistanceFinder;

  @NonNull
  public final MaterialCardView cvRouteFinder;

  @NonNull
  public final MaterialCardView cvSatelliteView;

  @NonNull
  public final MaterialCardView cvSavedAddress;

  @NonNull
  public final MaterialCardView cvSpeedOnMap;

  @NonNull
  public final MaterialCardView cvSpeedometer;

  @NonNull
  public final MaterialCardView cvThreeDMap;

  @NonNull
  public final MaterialCardView cvTrafficMap;

  /**
   * Private and called only from bind, so every card passed in has already been found non-null.
   */
  private FragmentMainBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView cvAddressFinder, @NonNull MaterialCardView cvCompass,
      @NonNull MaterialCardView cvCompassOnMap, @NonNull MaterialCardView cvCurrentLocation,
      @NonNull MaterialCardView cvDistanceFinder, @NonNull MaterialCardView cvRouteFinder,
      @NonNull MaterialCardView cvSatelliteView, @NonNull MaterialCardView cvSavedAddress,
      @NonNull MaterialCardView cvSpeedOnMap, @NonNull MaterialCardView cvSpeedometer,
      @NonNull MaterialCardView cvThreeDMap, @NonNull MaterialCardView cvTrafficMap) {
    this.rootView = rootView;
    this.cvAddressFinder = cvAddressFinder;
    this.cvCompass = cvCompass;
    this.cvCompassOnMap = cvCompassOnMap;
    this.cvCurrentLocation = cvCurrentLocation;
    this.cvDistanceFinder = cvDistanceFinder;
    this.cvRouteFinder = cvRouteFinder;
    this.cvSatelliteView = cvSatelliteView;
    this.cvSavedAddress = cvSavedAddress;
    this.cvSpeedOnMap = cvSpeedOnMap;
    this.cvSpeedometer = cvSpeedometer;
    this.cvThreeDMap = cvThreeDMap;
    this.cvTrafficMap = cvTrafficMap;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received, which is the root inflate created; the cards are
    // descendants of it, not the root itself.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, and then adds the root by hand. This
    // keeps bind working on the same view in both cases.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The twelve lookups run in field order and stop at the first null. id is written before each
    // search, so on a break it names that missing card.
    missingId: {
      id = R.id.cv_addressFinder;
      // findChildViewById searches the whole tree below the ScrollView, so the cards may be nested
      // at any depth inside its single child.
      MaterialCardView cvAddressFinder = ViewBindings.findChildViewById(rootView, id);
      if (cvAddressFinder == null) {
        break missingId;
      }

      id = R.id.cv_compass;
      MaterialCardView cvCompass = ViewBindings.findChildViewById(rootView, id);
      if (cvCompass == null) {
        break missingId;
      }

      id = R.id.cv_compassOnMap;
      MaterialCardView cvCompassOnMap = ViewBindings.findChildViewById(rootView, id);
      if (cvCompassOnMap == null) {
        break missingId;
      }

      id = R.id.cv_currentLocation;
      MaterialCardView cvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (cvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.cv_distanceFinder;
      MaterialCardView cvDistanceFinder = ViewBindings.findChildViewById(rootView, id);
      if (cvDistanceFinder == null) {
        break missingId;
      }

      // The layout must use the id cv_route_finder exactly; if the XML id is written any other
      // way, the card is not found and bind throws here.
      id = R.id.cv_route_finder;
      MaterialCardView cvRouteFinder = ViewBindings.findChildViewById(rootView, id);
      if (cvRouteFinder == null) {
        break missingId;
      }

      id = R.id.cv_satelliteView;
      MaterialCardView cvSatelliteView = ViewBindings.findChildViewById(rootView, id);
      if (cvSatelliteView == null) {
        break missingId;
      }

      id = R.id.cv_savedAddress;
      MaterialCardView cvSavedAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvSavedAddress == null) {
        break missingId;
      }

      id = R.id.cv_speedOnMap;
      MaterialCardView cvSpeedOnMap = ViewBindings.findChildViewById(rootView, id);
      if (cvSpeedOnMap == null) {
        break missingId;
      }

      id = R.id.cv_speedometer;
      MaterialCardView cvSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (cvSpeedometer == null) {
        break missingId;
      }

      id = R.id.cv_threeDMap;
      MaterialCardView cvThreeDMap = ViewBindings.findChildViewById(rootView, id);
      if (cvThreeDMap == null) {
        break missingId;
      }

      id = R.id.cv_trafficMap;
      MaterialCardView cvTrafficMap = ViewBindings.findChildViewById(rootView, id);
      if (cvTrafficMap == null) {
        break missingId;
      }

      // The ScrollView cast comes last, so a wrong root type with all cards present throws
      // ClassCastException, while a missing card is always reported first.
      return new FragmentMainBinding((ScrollView) rootView, cvAddressFinder, cvCompass,
          cvCompassOnMap, cvCurrentLocation, cvDistanceFinder, cvRouteFinder, cvSatelliteView,
          cvSavedAddress, cvSpeedOnMap, cvSpeedometer, cvThreeDMap, cvTrafficMap);
    }
    // Example: if cv_speedOnMap is absent, the eight earlier cards are found and the search breaks
    // with id set to R.id.cv_speedOnMap. The last three cards are never looked up, and the message
    // ends with that card's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
