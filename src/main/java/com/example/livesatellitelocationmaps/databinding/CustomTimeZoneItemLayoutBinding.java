/*
 * Holds typed references to a time-zone list card with two text views under a MaterialCardView
 * root. inflate passes the inflated card to bind, which looks up both children by id and builds
 * the holder only when both exist.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;
import com.google.android.material.card.MaterialCardView;

public final class CustomTimeZoneItemLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvTime;

  private CustomTimeZoneItemLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvCountryName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCountryName = tvCountryName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTimeZoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTimeZoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but attaching below keeps root as the card for bind; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.custom_time_zone_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTimeZoneItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_countryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // Only reached when tv_countryName was found; if tv_time is missing, id is R.id.tv_time when
      // the block is left.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Requires a MaterialCardView root; another top view type throws ClassCastException.
      return new CustomTimeZoneItemLayoutBinding((MaterialCardView) rootView, tvCountryName,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
