/*
 * Binds the current-location layout, whose root is a ScrollView, to twenty-two public fields:
 * plain views, a Mapbox MapView and two nested bindings for the included views applayout and
 * include_lay. inflate produces the tree and passes it to bind, which resolves each id in a fixed
 * order and either returns a fully populated instance or throws naming the first id it could not
 * find. The fields ivCurrentCopy, ivCurrentShare and ivCurrentToMap are typed LinearLayout and
 * llCurrentInfo ConstraintLayout, so the layout must declare those classes under those ids. The
 * binding only holds references; it does not configure any view.
 */
package com.example.livesatellitelocationmaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.livesatellitelocationmaps.R;
import com.mapbox.mapboxsdk.maps.MapView;

public final class FragmentCurrentLocationBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to ScrollView, so getRoot returns that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Nested binding for the included view with id applayout; its inner views are reached through
   * its fields.
   */
  @NonNull
  public final AppbarLayoutBinding applayout;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  /**
   * Second nested binding, made from the view with id include_lay.
   */
  @NonNull
  public final BannerLayoutBinding includeLay;

  /**
   * A LinearLayout, not an ImageView, so callers handling it must use that type.
   */
  @NonNull
  public final LinearLayout ivCurrentCopy;

  @NonNull
  public final LinearLayout ivCurrentShare;

  @NonNull
  public final LinearLayout ivCurrentToMap;

  @NonNull
  public final ConstraintLayout llCurrentInfo;

  /**
   * Only stored here; nothing in this class starts, stops or configures the map.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView tvCurrentAddress;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvCurrentLat;

  @NonNull
  public final TextView tvCurrentLng;

  @NonNull
  public final TextView tvCurrentTime;

  /**
   * Private, so only bind creates instances, and only after all twenty-two lookups have passed; it
   * stores the references without checking them again.
   */
  private FragmentCurrentLocationBinding(@NonNull ScrollView rootView,
      @NonNull AppbarLayoutBinding applayout, @NonNull ImageView imageView13,
      @NonNull ImageView imageView14, @NonNull ImageView imageView15, @NonNull ImageView imageView16,
      @NonNull ImageView imageView17, @NonNull BannerLayoutBinding includeLay,
      @NonNull LinearLayout ivCurrentCopy, @NonNull LinearLayout ivCurrentShare,
      @NonNull LinearLayout ivCurrentToMap, @NonNull ConstraintLayout llCurrentInfo,
      @NonNull MapView mapView, @NonNull TextView textView29, @NonNull TextView textView31,
      @NonNull TextView textView33, @NonNull TextView textView35, @NonNull TextView textView37,
      @NonNull TextView tvCurrentAddress, @NonNull TextView tvCurrentDate,
      @NonNull TextView tvCurrentLat, @NonNull TextView tvCurrentLng,
      @NonNull TextView tvCurrentTime) {
    this.rootView = rootView;
    this.applayout = applayout;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.includeLay = includeLay;
    this.ivCurrentCopy = ivCurrentCopy;
    this.ivCurrentShare = ivCurrentShare;
    this.ivCurrentToMap = ivCurrentToMap;
    this.llCurrentInfo = llCurrentInfo;
    this.mapView = mapView;
    this.textView29 = textView29;
    this.textView31 = textView31;
    this.textView33 = textView33;
    this.textView35 = textView35;
    this.textView37 = textView37;
    this.tvCurrentAddress = tvCurrentAddress;
    this.tvCurrentDate = tvCurrentDate;
    this.tvCurrentLat = tvCurrentLat;
    this.tvCurrentLng = tvCurrentLng;
    this.tvCurrentTime = tvCurrentTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Narrows ViewBinding's View return type to ScrollView, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentCurrentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root free to be added to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent is only used to build layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.fragment_current_location, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call fail, so callers that attach must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentLocationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Lookups run top to bottom and stop at the first absent id, so only that one appears in the
    // error even if later ones are also missing.
    missingId: {
      id = R.id.applayout;
      View applayout = ViewBindings.findChildViewById(rootView, id);
      if (applayout == null) {
        break missingId;
      }
      // Built before any image view is checked, so anything thrown while binding the app bar
      // propagates before those lookups run.
      AppbarLayoutBinding binding_applayout = AppbarLayoutBinding.bind(applayout);

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.include_lay;
      View includeLay = ViewBindings.findChildViewById(rootView, id);
      if (includeLay == null) {
        break missingId;
      }
      // include_lay is checked only after applayout and all five image views were found; its
      // nested binding is created here, in the middle of the sequence.
      BannerLayoutBinding binding_includeLay = BannerLayoutBinding.bind(includeLay);

      id = R.id.iv_currentCopy;
      LinearLayout ivCurrentCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentCopy == null) {
        break missingId;
      }

      id = R.id.iv_currentShare;
      LinearLayout ivCurrentShare = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentShare == null) {
        break missingId;
      }

      id = R.id.iv_currentToMap;
      LinearLayout ivCurrentToMap = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentToMap == null) {
        break missingId;
      }

      id = R.id.llCurrentInfo;
      // Typed ConstraintLayout; the generic lookup casts on assignment, so declaring another class
      // under llCurrentInfo makes this line throw ClassCastException.
      ConstraintLayout llCurrentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentInfo == null) {
        break missingId;
      }

      id = R.id.mapView;
      // A missing mapView is reported like any other view, by breaking out with id set to
      // R.id.mapView.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.tv_currentAddress;
      TextView tvCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAddress == null) {
        break missingId;
      }

      id = R.id.tv_currentDate;
      TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tv_currentLat;
      TextView tvCurrentLat = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLat == null) {
        break missingId;
      }

      id = R.id.tv_currentLng;
      TextView tvCurrentLng = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLng == null) {
        break missingId;
      }

      id = R.id.tv_currentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; throws ClassCastException if rootView is not a
      // ScrollView.
      return new FragmentCurrentLocationBinding((ScrollView) rootView, binding_applayout,
          imageView13, imageView14, imageView15, imageView16, imageView17, binding_includeLay,
          ivCurrentCopy, ivCurrentShare, ivCurrentToMap, llCurrentInfo, mapView, textView29,
          textView31, textView33, textView35, textView37, tvCurrentAddress, tvCurrentDate,
          tvCurrentLat, tvCurrentLng, tvCurrentTime);
    }
    // Example: if every view up to tv_currentDate is found but tv_currentLat is not, id holds
    // R.id.tv_currentLat and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
