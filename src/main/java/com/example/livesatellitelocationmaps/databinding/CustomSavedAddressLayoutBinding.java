/*
 * Holds typed references to the views of a saved-address card: four image views and two text views
 * under a MaterialCardView root. Both inflate overloads end in bind, which checks the six children
 * in declaration order and either builds the holder or throws for the first missing id. Callers
 * reach the children through these fields instead of repeated lookups.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;
import com.google.android.material.card.MaterialCardView;

public final class CustomSavedAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvLocationInfo;

  @NonNull
  public final TextView tvLocationTitle;

  /**
   * Private; bind is the only caller, so the arguments always come from one tree already checked
   * for every id.
   */
  private CustomSavedAddressLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageView6, @NonNull ImageView ivDelete, @NonNull ImageView ivMap,
      @NonNull ImageView ivShare, @NonNull TextView tvLocationInfo,
      @NonNull TextView tvLocationTitle) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.ivDelete = ivDelete;
    this.ivMap = ivMap;
    this.ivShare = ivShare;
    this.tvLocationInfo = tvLocationInfo;
    this.tvLocationTitle = tvLocationTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSavedAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSavedAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while deferring attachment keeps root as the card, which bind
    // needs, while still giving it the parent's layout params; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.custom_saved_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSavedAddressLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // With the four image views found and tv_locationInfo absent, the break leaves id set to
      // R.id.tv_locationInfo, and the exception names it.
      id = R.id.tv_locationInfo;
      TextView tvLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationInfo == null) {
        break missingId;
      }

      id = R.id.tv_locationTitle;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top view is not a MaterialCardView.
      return new CustomSavedAddressLayoutBinding((MaterialCardView) rootView, imageView6, ivDelete,
          ivMap, ivShare, tvLocationInfo, tvLocationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
