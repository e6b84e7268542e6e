/*
 * Binds the map compass screen: bind looks up the app bar include, ivCompassMap and the Mapbox
 * MapView in that order, then wraps them with the ConstraintLayout root. Only references are
 * taken; nothing here calls MapView lifecycle methods, so forwarding them is left to the code
 * holding this binding. Each lookup stops the chain on null and the last id set is reported.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Typed references to the views of fragment_compass_on_map: the app bar, the compass image and
 * the map under it. Once bind returns, every field is non-null.
 */
public final class FragmentCompassOnMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppbarLayoutBinding applayout;

  @NonNull
  public final ImageView ivCompassMap;

  @NonNull
  public final MapView mapView;

  private FragmentCompassOnMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarLayoutBinding applayout, @NonNull ImageView ivCompassMap,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.applayout = applayout;
    this.ivCompassMap = ivCompassMap;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompassOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompassOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees this layout's own root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_compass_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompassOnMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The include tag's id replaces the app bar root's id, so that root is what this finds.
      id = R.id.applayout;
      View applayout = ViewBindings.findChildViewById(rootView, id);
      if (applayout == null) {
        break missingId;
      }
      // Its back arrow and title are checked here, before the compass image and the map.
      AppbarLayoutBinding binding_applayout = AppbarLayoutBinding.bind(applayout);

      id = R.id.iv_compassMap;
      ImageView ivCompassMap = ViewBindings.findChildViewById(rootView, id);
      if (ivCompassMap == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a root of any other type throws ClassCastException
      // after all lookups have passed.
      return new FragmentCompassOnMapBinding((ConstraintLayout) rootView, binding_applayout,
          ivCompassMap, mapView);
    }
    // For a missing map, e.g., id is R.id.mapView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
