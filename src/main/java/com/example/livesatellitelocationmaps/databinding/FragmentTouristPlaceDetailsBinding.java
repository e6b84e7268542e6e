/*
 * Gives typed access to the tourist place details screen: a back image, a place image, a go-to-map
 * container and three text views. inflate builds the tree and passes its root to bind. bind checks
 * the six children in order and throws at the first missing one, so every field of an instance is
 * non-null.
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

public final class FragmentTouristPlaceDetailsBinding implements ViewBinding {
  /**
   * The root is private and returned through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlaceImg;

  @NonNull
  public final LinearLayout llGoToMap;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPlaceName;

  /**
   * The constructor is private, so instances come only from bind, after all six lookups have
   * passed.
   */
  private FragmentTouristPlaceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivPlaceImg, @NonNull LinearLayout llGoToMap,
      @NonNull TextView tvCountryName, @NonNull TextView tvDescription,
      @NonNull TextView tvPlaceName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPlaceImg = ivPlaceImg;
    this.llGoToMap = llGoToMap;
    this.tvCountryName = tvCountryName;
    this.tvDescription = tvDescription;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristPlaceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristPlaceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tourist_place_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouristPlaceDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the first missing id. For
      // example, if both iv_back and tv_placeName are absent, iv_back is reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_placeImg;
      ImageView ivPlaceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceImg == null) {
        break missingId;
      }

      id = R.id.ll_goToMap;
      LinearLayout llGoToMap = ViewBindings.findChildViewById(rootView, id);
      if (llGoToMap == null) {
        break missingId;
      }

      id = R.id.tv_countryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_placeName;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout.
      return new FragmentTouristPlaceDetailsBinding((ConstraintLayout) rootView, ivBack, ivPlaceImg,
          llGoToMap, tvCountryName, tvDescription, tvPlaceName);
    }
    // getResourceName gives the full package:id/name form of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
