/*
 * Gives typed access to the tourist places list screen: an included app bar and a RecyclerView.
 * inflate builds the tree from the layout and passes its root to bind. bind checks both children
 * and throws, naming the first one missing.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;

public final class FragmentTouristPlacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding for the included app bar. Its views are reached through it.
   */
  @NonNull
  public final AppbarLayoutBinding applayout;

  @NonNull
  public final RecyclerView rvList;

  private FragmentTouristPlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarLayoutBinding applayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.applayout = applayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouristPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouristPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tourist_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouristPlacesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so the error names the first missing child. If both are
      // absent, applayout is reported.
      id = R.id.applayout;
      View applayout = ViewBindings.findChildViewById(rootView, id);
      if (applayout == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before rv_list is checked.
      AppbarLayoutBinding binding_applayout = AppbarLayoutBinding.bind(applayout);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found.
      return new FragmentTouristPlacesBinding((ConstraintLayout) rootView, binding_applayout,
          rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
