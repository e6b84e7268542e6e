/*
 * Gives the world clock screen typed access to the five required views of fragment_world_clock.
 * inflate builds the tree from the layout and always routes it through bind. bind looks each id up
 * in order and wraps the included app bar in an AppbarLayoutBinding. It then returns an instance,
 * or throws with the resource name of the first view it could not find, and getRoot returns the
 * ConstraintLayout to show as the screen's view.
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

/**
 * Typed references to the views of fragment_world_clock: the app bar, the add button, today's
 * date, the ticking local time and the time-zone label. The native ad template is looked up by the
 * fragment itself and has no field here.
 */
public final class FragmentWorldClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppbarLayoutBinding applayout;

  @NonNull
  public final ImageView ivAddTime;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTimeZoneCountry;

  private FragmentWorldClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarLayoutBinding applayout, @NonNull ImageView ivAddTime,
      @NonNull TextView tvCurrentDay, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvTimeZoneCountry) {
    this.rootView = rootView;
    this.applayout = applayout;
    this.ivAddTime = ivAddTime;
    this.tvCurrentDay = tvCurrentDay;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTimeZoneCountry = tvTimeZoneCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorldClockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied against a container, and the
    // caller gets a view that is not yet attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorldClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as this layout's ConstraintLayout rather than parent.
    // Attaching afterwards needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_world_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorldClockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id so a missing view can be reported by name.
    missingId: {
      id = R.id.applayout;
      View applayout = ViewBindings.findChildViewById(rootView, id);
      if (applayout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so any exception it raises comes
      // before the add button and texts are checked.
      AppbarLayoutBinding binding_applayout = AppbarLayoutBinding.bind(applayout);

      id = R.id.iv_addTime;
      ImageView ivAddTime = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTime == null) {
        break missingId;
      }

      id = R.id.tv_currentDay;
      TextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = R.id.tv_currentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_timeZoneCountry;
      TextView tvTimeZoneCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZoneCountry == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentWorldClockBinding((ConstraintLayout) rootView, binding_applayout,
          ivAddTime, tvCurrentDay, tvCurrentTime, tvTimeZoneCountry);
    }
    // If iv_addTime is missing, applayout has already been found and bound, and id holds
    // R.id.iv_addTime, so the message ends in id/iv_addTime. The three text views are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
