/*
 * Gives one object with fields for the views of fragment_distance_finder, including a nested
 * AppbarLayoutBinding for the included app bar. inflate builds the tree detached and passes its
 * root to bind. bind searches for each id in field order and binds the included bar as soon as its
 * view is found. It builds the instance only when every lookup succeeds; otherwise the first id
 * not found becomes a NullPointerException naming it.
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
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Typed references to the views of fragment_distance_finder: the app bar, the map, the running
 * total and its copy and share buttons.
 */
public final class FragmentDistanceFinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppbarLayoutBinding applayout;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvTotalDistance;

  /**
   * Only bind calls this, so every argument has been found before an instance exists.
   */
  private FragmentDistanceFinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarLayoutBinding applayout, @NonNull ImageView ivCopy, @NonNull ImageView ivShare,
      @NonNull MapView mapView, @NonNull TextView tvTotalDistance) {
    this.rootView = rootView;
    this.applayout = applayout;
    this.ivCopy = ivCopy;
    this.ivShare = ivShare;
    this.mapView = mapView;
    this.tvTotalDistance = tvTotalDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistanceFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistanceFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_distance_finder, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistanceFinderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id so a missing view can be reported by name.
    missingId: {
      id = R.id.applayout;
      View applayout = ViewBindings.findChildViewById(rootView, id);
      if (applayout == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the included view. If iv_back or tv_appbarTitle is
      // missing, its NullPointerException leaves this method directly and names that inner id, not
      // applayout. It also casts the included root to ConstraintLayout, so a different root type
      // throws here.
      AppbarLayoutBinding binding_applayout = AppbarLayoutBinding.bind(applayout);

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_totalDistance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      // Example: if iv_share is absent, the search stops with id set to R.id.iv_share, and mapView
      // and tvTotalDistance are never looked up.
      return new FragmentDistanceFinderBinding((ConstraintLayout) rootView, binding_applayout,
          ivCopy, ivShare, mapView, tvTotalDistance);
    }
    // id holds the last lookup tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
