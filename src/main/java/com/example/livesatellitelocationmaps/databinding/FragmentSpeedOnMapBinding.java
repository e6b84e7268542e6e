/*
 * Gives typed access to the speed-on-map screen's views, so callers need no id lookups of their
 * own. inflate builds the view tree from the layout and hands its root to bind, and bind can also
 * be called on a tree that is already inflated. bind checks the required children in a fixed order
 * and throws at the first one it cannot find, so every public field of a returned instance is
 * non-null. The two included sections appear as nested binding objects, not as raw views.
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
import com.mapbox.mapboxsdk.maps.MapView;

import me.bastanfar.semicirclearcprogressbar.SemiCircleArcProgressBar;

public final class FragmentSpeedOnMapBinding implements ViewBinding {
  /**
   * The root of the tree is private and reached only through getRoot, which narrows the return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its views are reached through this nested binding, for example applayout's own fields, not
   * through fields of this class.
   */
  @NonNull
  public final AppbarLayoutBinding applayout;

  @NonNull
  public final BannerLayoutBinding includeLay;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final SemiCircleArcProgressBar speedProgressBar;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView tvSpeed;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind checks every
   * argument before calling it.
   */
  private FragmentSpeedOnMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarLayoutBinding applayout, @NonNull BannerLayoutBinding includeLay,
      @NonNull MapView mapView, @NonNull SemiCircleArcProgressBar speedProgressBar,
      @NonNull TextView textView36, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.applayout = applayout;
    this.includeLay = includeLay;
    this.mapView = mapView;
    this.speedProgressBar = speedProgressBar;
    this.textView36 = textView36;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, while attaching is
    // left to the explicit addView below; passing true for attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_speed_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedOnMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the first
      // view that was missing.
      id = R.id.applayout;
      View applayout = ViewBindings.findChildViewById(rootView, id);
      if (applayout == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before the next lookup.
      AppbarLayoutBinding binding_applayout = AppbarLayoutBinding.bind(applayout);

      id = R.id.include_lay;
      View includeLay = ViewBindings.findChildViewById(rootView, id);
      if (includeLay == null) {
        break missingId;
      }
      BannerLayoutBinding binding_includeLay = BannerLayoutBinding.bind(includeLay);

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.speedProgressBar;
      SemiCircleArcProgressBar speedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (speedProgressBar == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout, and it runs only after every
      // required child was found.
      return new FragmentSpeedOnMapBinding((ConstraintLayout) rootView, binding_applayout,
          binding_includeLay, mapView, speedProgressBar, textView36, tvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as
    // com.example.livesatellitelocationmaps:id/tv_speed when that view is the one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
