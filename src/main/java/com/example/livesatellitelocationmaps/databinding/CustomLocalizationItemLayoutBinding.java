/*
 * Binds one language row: inflate builds the row detached, then bind casts the root to the card
 * and finds the two labels beneath it, returning a filled binding or throwing with the first
 * missing id. rootView and cvLocal hold the same card object, and LocalizationAdapter colours it
 * through cvLocal.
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

/**
 * Holds one language row: the card cv_local, which is also the root, with the language code and
 * its label.
 */
public final class CustomLocalizationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvLocal;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvLocalTitle;

  private CustomLocalizationItemLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvLocal, @NonNull TextView tvLocal,
      @NonNull TextView tvLocalTitle) {
    this.rootView = rootView;
    this.cvLocal = cvLocal;
    this.tvLocal = tvLocal;
    this.tvLocalTitle = tvLocalTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLocalizationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLocalizationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout params; RecyclerView attaches rows itself, so the adapter
    // passes false here.
    View root = inflater.inflate(R.layout.custom_localization_item_layout, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLocalizationItemLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The root carries this id, so it is taken by a cast rather than a child search.
      MaterialCardView cvLocal = (MaterialCardView) rootView;

      id = R.id.tv_local;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_localTitle;
      TextView tvLocalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalTitle == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView has already failed the first cast with
      // ClassCastException, before any lookup.
      return new CustomLocalizationItemLayoutBinding((MaterialCardView) rootView, cvLocal, tvLocal,
          tvLocalTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
