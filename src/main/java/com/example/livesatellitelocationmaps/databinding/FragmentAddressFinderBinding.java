/*
 * Wraps an inflated fragment_address_finder tree in one object whose fields point at its seven
 * named views. Both inflate overloads build the tree detached and hand its root to bind. bind
 * searches below that root for each id in field order, and only once all are found does it cast
 * the root and call the private constructor. A missing id ends the search and becomes a
 * NullPointerException naming that id, so a caller gets either a fully filled binding or an
 * exception, never a partial one.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Typed references to the views of fragment_address_finder: the search field and its buttons, the
 * map, and the found address with its save button. bind either fills every field or throws.
 */
public final class FragmentAddressFinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final ImageView ivSaveAddress;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvFindAddress;

  /**
   * Private, so bind is the only way to build an instance, and every value stored here has already
   * been checked for null.
   */
  private FragmentAddressFinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivCurrentLocation,
      @NonNull ImageView ivSaveAddress, @NonNull ImageView ivSearch, @NonNull MapView mapView,
      @NonNull TextView tvFindAddress) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivCurrentLocation = ivCurrentLocation;
    this.ivSaveAddress = ivSaveAddress;
    this.ivSearch = ivSearch;
    this.mapView = mapView;
    this.tvFindAddress = tvFindAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressFinderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root, so the width and
    // height in the layout's XML are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so bind sees this layout's root, not parent. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_address_finder, parent, false);
    if (attachToParent) {
      // Passing a non-null parent to inflate above lets the root get layout params from that
      // parent, even though it is attached only here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressFinderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, so only the first missing id is
    // reported.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.iv_saveAddress;
      ImageView ivSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveAddress == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The map view is only looked up; nothing in this class calls its lifecycle methods.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_findAddress;
      TextView tvFindAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFindAddress == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a missing view is reported before a
      // root of the wrong type can throw ClassCastException.
      return new FragmentAddressFinderBinding((ConstraintLayout) rootView, etSearch, ivBack,
          ivCurrentLocation, ivSaveAddress, ivSearch, mapView, tvFindAddress);
    }
    // Example: if iv_saveAddress is absent, id is R.id.iv_saveAddress at the break, and iv_search
    // and the views after it are never searched. getResourceName then gives the package-qualified
    // name, ending in id/iv_saveAddress, that closes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
