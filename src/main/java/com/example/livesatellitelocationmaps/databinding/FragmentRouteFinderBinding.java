/*
 * Turns the fragment_route_finder layout into an object holding typed references to its
 * destination EditText, MapView, current-location TextView and the image and linear-layout views
 * around them. No nested binding is involved: bind makes ten direct lookups under the root.
 * inflate creates the view tree and passes it to bind. bind fills all ten fields at once or
 * throws, so callers never receive a partly bound object.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;
import com.mapbox.mapboxsdk.maps.MapView;

public final class FragmentRouteFinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDestination;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvCurrentLocation;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before calling it.
   */
  private FragmentRouteFinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDestination, @NonNull ImageView imageView4, @NonNull ImageView ivBack,
      @NonNull ImageView ivCurrentLocation, @NonNull ImageView ivSearch,
      @NonNull ImageView ivVoice, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout llSearch, @NonNull MapView mapView,
      @NonNull TextView tvCurrentLocation) {
    this.rootView = rootView;
    this.etDestination = etDestination;
    this.imageView4 = imageView4;
    this.ivBack = ivBack;
    this.ivCurrentLocation = ivCurrentLocation;
    this.ivSearch = ivSearch;
    this.ivVoice = ivVoice;
    this.linearLayout10 = linearLayout10;
    this.llSearch = llSearch;
    this.mapView = mapView;
    this.tvCurrentLocation = tvCurrentLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added by hand afterwards, so
    // bind always receives the inflated layout root itself rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_route_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteFinderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the failing id. Lookups run in field order, so only the first missing view is
    // reported: if iv_voice and mapView were both absent, the message would name iv_voice alone.
    missingId: {
      id = R.id.et_destination;
      EditText etDestination = ViewBindings.findChildViewById(rootView, id);
      if (etDestination == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_currentLocation;
      ImageView ivCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentLocation == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_currentLocation;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      // The cast is the last step, so a root of the wrong type is only detected after all ten
      // children have been found.
      return new FragmentRouteFinderBinding((ConstraintLayout) rootView, etDestination, imageView4,
          ivBack, ivCurrentLocation, ivSearch, ivVoice, linearLayout10, llSearch, mapView,
          tvCurrentLocation);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like Missing
    // required view with ID: package:id/iv_voice, which points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
