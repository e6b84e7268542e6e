/*
 * Gives typed access to the speedometer screen's views: the speed dial, several text labels,
 * containers and two included sections. inflate turns the layout resource into a tree and passes
 * its root to bind, which checks each required child in a fixed order. bind throws at the first
 * missing child, so an instance exists only when every field is non-null. One field is not looked
 * up at all, because it is the root itself.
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
import com.github.anastr.speedviewlib.DeluxeSpeedView;

public final class FragmentSpeedometerBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot. The public frameLayout3 field holds the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppbarLayoutBinding applayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final DeluxeSpeedView deluxeSpeedView;

  /**
   * This is the same instance as the root, not a child of it.
   */
  @NonNull
  public final ConstraintLayout frameLayout3;

  /**
   * This is a nested binding for the included banner section, built from the include's root view.
   */
  @NonNull
  public final BannerLayoutBinding includeLay;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvHud;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvRealTime;

  @NonNull
  public final TextView tvRealTimeLabel;

  /**
   * The constructor is private, so instances come only from bind, after all lookups have
   * succeeded.
   */
  private FragmentSpeedometerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarLayoutBinding applayout, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull DeluxeSpeedView deluxeSpeedView,
      @NonNull ConstraintLayout frameLayout3, @NonNull BannerLayoutBinding includeLay,
      @NonNull TextView textView2, @NonNull TextView tvHud, @NonNull TextView tvMaxSpeed,
      @NonNull TextView tvRealTime, @NonNull TextView tvRealTimeLabel) {
    this.rootView = rootView;
    this.applayout = applayout;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.deluxeSpeedView = deluxeSpeedView;
    this.frameLayout3 = frameLayout3;
    this.includeLay = includeLay;
    this.textView2 = textView2;
    this.tvHud = tvHud;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvRealTime = tvRealTime;
    this.tvRealTimeLabel = tvRealTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedometerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, and attaching is done by
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_speedometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedometerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the first missing view. For
      // example, if both deluxeSpeedView and tv_hud are absent, the error names deluxeSpeedView
      // because it is checked first.
      id = R.id.applayout;
      View applayout = ViewBindings.findChildViewById(rootView, id);
      if (applayout == null) {
        break missingId;
      }
      // The included app bar is wrapped in its own binding as soon as it is found.
      AppbarLayoutBinding binding_applayout = AppbarLayoutBinding.bind(applayout);

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.deluxeSpeedView;
      // The generic lookup is assigned to DeluxeSpeedView, so a view of another type under this id
      // fails with a ClassCastException here, not with the missing-view error.
      DeluxeSpeedView deluxeSpeedView = ViewBindings.findChildViewById(rootView, id);
      if (deluxeSpeedView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView and never matches rootView
      // itself, so the root is taken by cast and no check is needed here.
      ConstraintLayout frameLayout3 = (ConstraintLayout) rootView;

      id = R.id.include_lay;
      View includeLay = ViewBindings.findChildViewById(rootView, id);
      if (includeLay == null) {
        break missingId;
      }
      BannerLayoutBinding binding_includeLay = BannerLayoutBinding.bind(includeLay);

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_hud;
      TextView tvHud = ViewBindings.findChildViewById(rootView, id);
      if (tvHud == null) {
        break missingId;
      }

      id = R.id.tv_maxSpeed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tv_realTime;
      TextView tvRealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTime == null) {
        break missingId;
      }

      id = R.id.tv_realTimeLabel;
      TextView tvRealTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTimeLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which expects the layout root to be of that type.
      return new FragmentSpeedometerBinding((ConstraintLayout) rootView, binding_applayout,
          constraintLayout3, constraintLayout4, deluxeSpeedView, frameLayout3, binding_includeLay,
          textView2, tvHud, tvMaxSpeed, tvRealTime, tvRealTimeLabel);
    }
    // getResourceName turns the stored id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
