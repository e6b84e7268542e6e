/*
 * Binds fragment_level_meter, whose one required child is a BubbleLevelView, to a typed object.
 * inflate creates the tree detached and passes the root to bind. bind finds the level view below
 * the root, casts the root to ConstraintLayout and stores both. If the level view is missing, bind
 * throws a NullPointerException naming its id instead.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;
import com.example.livesatellitelocationmaps.ui.fragments.levelmeter.levelview.BubbleLevelView;

/**
 * Typed references to the views of fragment_level_meter: the bubble level that follows the
 * accelerometer.
 */
public final class FragmentLevelMeterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleLevelView bubbleLevelView;

  private FragmentLevelMeterBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleLevelView bubbleLevelView) {
    this.rootView = rootView;
    this.bubbleLevelView = bubbleLevelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_level_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelMeterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id so a missing view can be reported by name.
    missingId: {
      // findChildViewById searches only the views below rootView, so this id must be on a
      // descendant; a root carrying it would not match.
      id = R.id.bubbleLevelView;
      BubbleLevelView bubbleLevelView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLevelView == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails here with ClassCastException, after
      // the level view has already been found.
      return new FragmentLevelMeterBinding((ConstraintLayout) rootView, bubbleLevelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
