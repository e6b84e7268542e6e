/*
 * Wraps the inflated fragment_sound_meter tree in one typed holder. inflate creates the tree and
 * hands its root to bind. bind finds each required child by id, wraps the included app bar in its
 * own AppbarLayoutBinding, and builds the instance only when every view is present. Callers then
 * reach the gauge and texts through the final fields, and getRoot supplies the ScrollView to use
 * as the screen's view.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;
import com.github.anastr.speedviewlib.SpeedView;

/**
 * Holds the views of fragment_sound_meter that bind requires: the app bar, the dB gauge and the
 * maximum, minimum and average texts. Its root is a ScrollView.
 */
public final class FragmentSoundMeterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is a nested binding for the included layout, not the included View itself, so its inner
   * views are reached through it.
   */
  @NonNull
  public final AppbarLayoutBinding applayout;

  @NonNull
  public final SpeedView speedView;

  @NonNull
  public final TextView tvAvgSoundLevel;

  @NonNull
  public final TextView tvMaxSoundLevel;

  @NonNull
  public final TextView tvMinSoundLevel;

  private FragmentSoundMeterBinding(@NonNull ScrollView rootView,
      @NonNull AppbarLayoutBinding applayout, @NonNull SpeedView speedView,
      @NonNull TextView tvAvgSoundLevel, @NonNull TextView tvMaxSoundLevel,
      @NonNull TextView tvMinSoundLevel) {
    this.rootView = rootView;
    this.applayout = applayout;
    this.speedView = speedView;
    this.tvAvgSoundLevel = tvAvgSoundLevel;
    this.tvMaxSoundLevel = tvMaxSoundLevel;
    this.tvMinSoundLevel = tvMinSoundLevel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as this layout's own ScrollView, because attaching
    // during inflate would return parent instead. Passing parent still lets its layout params
    // apply. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sound_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundMeterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If tv_avgSoundLevel is absent, id is left at R.id.tv_avgSoundLevel and the break skips the
    // constructor. The exception then reads "Missing required view with ID: " followed by a name
    // of the form package:id/tv_avgSoundLevel.
    missingId: {
      id = R.id.applayout;
      View applayout = ViewBindings.findChildViewById(rootView, id);
      if (applayout == null) {
        break missingId;
      }
      // Because the include is bound right after its lookup, any exception from
      // AppbarLayoutBinding.bind surfaces before the gauge and texts are checked.
      AppbarLayoutBinding binding_applayout = AppbarLayoutBinding.bind(applayout);

      id = R.id.speedView;
      SpeedView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.tv_avgSoundLevel;
      TextView tvAvgSoundLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSoundLevel == null) {
        break missingId;
      }

      id = R.id.tv_maxSoundLevel;
      TextView tvMaxSoundLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSoundLevel == null) {
        break missingId;
      }

      id = R.id.tv_minSoundLevel;
      TextView tvMinSoundLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinSoundLevel == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed in is not a ScrollView, even when
      // every child was found.
      return new FragmentSoundMeterBinding((ScrollView) rootView, binding_applayout, speedView,
          tvAvgSoundLevel, tvMaxSoundLevel, tvMinSoundLevel);
    }
    // id holds the last lookup tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
