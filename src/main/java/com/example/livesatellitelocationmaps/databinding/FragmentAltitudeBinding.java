/*
 * Binds the altitude screen: inflate builds the layout and bind looks up the included app bar and
 * the tv_currentAltitude text under the root. The include is found as a plain View by its
 * applayout id and handed to AppbarLayoutBinding.bind, which checks its own back arrow and title
 * and throws from that nested call if one is missing.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;

/**
 * Typed references to the views of fragment_altitude. Once bind returns, every field is non-null.
 */
public final class FragmentAltitudeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppbarLayoutBinding applayout;

  @NonNull
  public final TextView tvCurrentAltitude;

  private FragmentAltitudeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarLayoutBinding applayout, @NonNull TextView tvCurrentAltitude) {
    this.rootView = rootView;
    this.applayout = applayout;
    this.tvCurrentAltitude = tvCurrentAltitude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAltitudeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAltitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_altitude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAltitudeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The include tag's id replaces the included root's id, so this lookup returns the app bar
      // root.
      id = R.id.applayout;
      View applayout = ViewBindings.findChildViewById(rootView, id);
      if (applayout == null) {
        break missingId;
      }
      // If the nested bind throws, tv_currentAltitude is never looked up.
      AppbarLayoutBinding binding_applayout = AppbarLayoutBinding.bind(applayout);

      id = R.id.tv_currentAltitude;
      TextView tvCurrentAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAltitude == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException.
      return new FragmentAltitudeBinding((ConstraintLayout) rootView, binding_applayout,
          tvCurrentAltitude);
    }
    // id is the last one assigned before the break, e.g. R.id.tv_currentAltitude when only that
    // text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
