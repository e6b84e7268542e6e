/*
 * Holds typed references to the views of a route bottom-sheet layout: one card, four image views,
 * two linear layouts and four text views. Inflation goes through inflate, which loads the layout
 * and passes its root to bind. bind resolves all eleven children by id in a fixed order and either
 * returns the holder or throws, naming the first id it could not find. Every reference is final
 * and non-null once construction succeeds.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;
import com.google.android.material.card.MaterialCardView;

public final class CustomRouteBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Card looked up by R.id.cv_navigate; it is typed as MaterialCardView rather than a plain View,
   * so card properties can be set on it without a cast.
   */
  @NonNull
  public final MaterialCardView cvNavigate;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivBike;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivWalk;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout llNavigate;

  /**
   * The four text views are plain TextView references; bind only checks that they exist, so their
   * text is whatever the layout or the caller sets.
   */
  @NonNull
  public final TextView tvTotalBikeTime;

  @NonNull
  public final TextView tvTotalCarTime;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvTotalWalkTime;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found in the
   * same tree.
   */
  private CustomRouteBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvNavigate, @NonNull ImageView imageView5,
      @NonNull ImageView ivBike, @NonNull ImageView ivCar, @NonNull ImageView ivWalk,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout llNavigate,
      @NonNull TextView tvTotalBikeTime, @NonNull TextView tvTotalCarTime,
      @NonNull TextView tvTotalDistance, @NonNull TextView tvTotalWalkTime) {
    this.rootView = rootView;
    this.cvNavigate = cvNavigate;
    this.imageView5 = imageView5;
    this.ivBike = ivBike;
    this.ivCar = ivCar;
    this.ivWalk = ivWalk;
    this.linearLayout8 = linearLayout8;
    this.llNavigate = llNavigate;
    this.tvTotalBikeTime = tvTotalBikeTime;
    this.tvTotalCarTime = tvTotalCarTime;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalWalkTime = tvTotalWalkTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRouteBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRouteBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but is not attached here; attaching manually
    // afterwards keeps root pointing at the sheet's ConstraintLayout instead of the parent, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_route_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRouteBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cv_navigate;
      MaterialCardView cvNavigate = ViewBindings.findChildViewById(rootView, id);
      if (cvNavigate == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_bike;
      ImageView ivBike = ViewBindings.findChildViewById(rootView, id);
      if (ivBike == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_walk;
      ImageView ivWalk = ViewBindings.findChildViewById(rootView, id);
      if (ivWalk == null) {
        break missingId;
      }

      // If this lookup fails after the five before it succeeded, id is R.id.linearLayout8 when the
      // block is left, and that name appears in the exception message.
      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.ll_navigate;
      LinearLayout llNavigate = ViewBindings.findChildViewById(rootView, id);
      if (llNavigate == null) {
        break missingId;
      }

      id = R.id.tv_totalBikeTime;
      TextView tvTotalBikeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBikeTime == null) {
        break missingId;
      }

      id = R.id.tv_totalCarTime;
      TextView tvTotalCarTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCarTime == null) {
        break missingId;
      }

      id = R.id.tv_totalDistance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tv_totalWalkTime;
      TextView tvTotalWalkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWalkTime == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; another root type throws
      // ClassCastException after all eleven lookups.
      return new CustomRouteBottomSheetDialogBinding((ConstraintLayout) rootView, cvNavigate,
          imageView5, ivBike, ivCar, ivWalk, linearLayout8, llNavigate, tvTotalBikeTime,
          tvTotalCarTime, tvTotalDistance, tvTotalWalkTime);
    }
    // Only reached via break, so id holds the missing view's id; getResourceName turns it into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
