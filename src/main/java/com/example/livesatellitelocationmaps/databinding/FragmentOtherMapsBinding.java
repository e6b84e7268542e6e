package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;
import com.google.android.material.card.MaterialCardView;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Typed references to the views of fragment_other_maps, shared by the satellite, traffic and 3D
 * maps. The traffic legend card starts hidden and is shown only for the traffic style.
 */
public final class FragmentOtherMapsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvTraffic;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MapView mapView;

  private FragmentOtherMapsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvTraffic, @NonNull EditText etSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivCurrentLocation, @NonNull ImageView ivSearch, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.cvTraffic = cvTraffic;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivCurrentLocation = ivCurrentLocation;
    this.ivSearch = ivSearch;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so bind sees this layout's root, not parent. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_other_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherMapsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first null, so only the first missing id is
    // reported.
    missingId: {
      id = R.id.cv_traffic;
      MaterialCardView cvTraffic = ViewBindings.findChildViewById(rootView, id);
      if (cvTraffic == null) {
        break missingId;
      }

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

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The MapView is only looked up here; this class calls none of its lifecycle methods.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws.
      return new FragmentOtherMapsBinding((ConstraintLayout) rootView, cvTraffic, etSearch, ivBack,
          ivCurrentLocation, ivSearch, mapView);
    }
    // Reached only through a break. id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
