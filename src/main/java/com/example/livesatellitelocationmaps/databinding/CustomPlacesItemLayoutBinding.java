/*
 * Holds typed references to the views of a place-item card: an image, a progress bar and two text
 * views. Both inflate methods load the layout and pass its root to bind, which resolves each child
 * by id and builds the holder. A tree inflated elsewhere can also be wrapped by calling bind
 * directly. All references are final, so an instance stays tied to the one view tree it was bound
 * to.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;
import com.google.android.material.card.MaterialCardView;

public final class CustomPlacesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivPlace;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvPlaceName;

  private CustomPlacesItemLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivPlace, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCountryName, @NonNull TextView tvPlaceName) {
    this.rootView = rootView;
    this.ivPlace = ivPlace;
    this.progressBar = progressBar;
    this.tvCountryName = tvCountryName;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlacesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlacesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, while attaching by hand
    // afterwards keeps the returned view the card itself rather than the parent; parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_places_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlacesItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_place;
      ImageView ivPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivPlace == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_countryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_placeName;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout's top view to be
      // a MaterialCardView and throws ClassCastException otherwise.
      return new CustomPlacesItemLayoutBinding((MaterialCardView) rootView, ivPlace, progressBar,
          tvCountryName, tvPlaceName);
    }
    // Reached only through a break, so id still holds the failed lookup: with iv_place found but
    // progressBar missing, the message names R.id.progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
