/*
 * Turns an inflated fragment_sensors_info view tree into one object with a final, typed field per
 * view. inflate creates the tree without attaching it, adds it to the parent only when asked, and
 * then passes it to bind. bind first finds the included app bar and wraps it in its own
 * AppbarLayoutBinding, then finds 24 text views by id in a fixed order. If one is missing it
 * throws, naming that id. Only when all are found does it call the private constructor, so a
 * caller never gets a binding with a null field.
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
 * Holds typed references to the views of fragment_sensors_info: the app bar, the value texts of
 * each sensor and the "not supported" label of each sensor, which starts hidden.
 */
public final class FragmentSensorsInfoBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout; the class exposes it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View, so the views inside the include are reached through
   * AppbarLayoutBinding rather than through fields of this class.
   */
  @NonNull
  public final AppbarLayoutBinding applayout;

  /**
   * Fields with the suffixes X, Y and Z come in groups of three per sensor, while tvLight and
   * tvTemp each hold a single value.
   */
  @NonNull
  public final TextView tvAccelerometerX;

  @NonNull
  public final TextView tvAccelerometerY;

  @NonNull
  public final TextView tvAccelerometerZ;

  @NonNull
  public final TextView tvGeomagneticX;

  @NonNull
  public final TextView tvGeomagneticY;

  @NonNull
  public final TextView tvGeomagneticZ;

  @NonNull
  public final TextView tvGravityX;

  @NonNull
  public final TextView tvGravityY;

  @NonNull
  public final TextView tvGravityZ;

  @NonNull
  public final TextView tvGyroscopeX;

  @NonNull
  public final TextView tvGyroscopeY;

  @NonNull
  public final TextView tvGyroscopeZ;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvLinearAccelerationX;

  @NonNull
  public final TextView tvLinearAccelerationY;

  @NonNull
  public final TextView tvLinearAccelerationZ;

  /**
   * The seven tvNotSupported fields match the seven sensor groups by name, with
   * tvNotSupportedLinear going with the tvLinearAcceleration fields.
   */
  @NonNull
  public final TextView tvNotSupportedAccelerometer;

  @NonNull
  public final TextView tvNotSupportedGeomagnetic;

  @NonNull
  public final TextView tvNotSupportedGravity;

  @NonNull
  public final TextView tvNotSupportedGyroscope;

  @NonNull
  public final TextView tvNotSupportedLight;

  @NonNull
  public final TextView tvNotSupportedLinear;

  @NonNull
  public final TextView tvNotSupportedTemp;

  @NonNull
  public final TextView tvTemp;

  /**
   * Private, so bind is the only way to build an instance. The 24 TextView parameters share one
   * type, so arguments passed in the wrong order would still compile and wire the wrong views.
   */
  private FragmentSensorsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarLayoutBinding applayout, @NonNull TextView tvAccelerometerX,
      @NonNull TextView tvAccelerometerY, @NonNull TextView tvAccelerometerZ,
      @NonNull TextView tvGeomagneticX, @NonNull TextView tvGeomagneticY,
      @NonNull TextView tvGeomagneticZ, @NonNull TextView tvGravityX, @NonNull TextView tvGravityY,
      @NonNull TextView tvGravityZ, @NonNull TextView tvGyroscopeX, @NonNull TextView tvGyroscopeY,
      @NonNull TextView tvGyroscopeZ, @NonNull TextView tvLight,
      @NonNull TextView tvLinearAccelerationX, @NonNull TextView tvLinearAccelerationY,
      @NonNull TextView tvLinearAccelerationZ, @NonNull TextView tvNotSupportedAccelerometer,
      @NonNull TextView tvNotSupportedGeomagnetic, @NonNull TextView tvNotSupportedGravity,
      @NonNull TextView tvNotSupportedGyroscope, @NonNull TextView tvNotSupportedLight,
      @NonNull TextView tvNotSupportedLinear, @NonNull TextView tvNotSupportedTemp,
      @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.applayout = applayout;
    this.tvAccelerometerX = tvAccelerometerX;
    this.tvAccelerometerY = tvAccelerometerY;
    this.tvAccelerometerZ = tvAccelerometerZ;
    this.tvGeomagneticX = tvGeomagneticX;
    this.tvGeomagneticY = tvGeomagneticY;
    this.tvGeomagneticZ = tvGeomagneticZ;
    this.tvGravityX = tvGravityX;
    this.tvGravityY = tvGravityY;
    this.tvGravityZ = tvGravityZ;
    this.tvGyroscopeX = tvGyroscopeX;
    this.tvGyroscopeY = tvGyroscopeY;
    this.tvGyroscopeZ = tvGyroscopeZ;
    this.tvLight = tvLight;
    this.tvLinearAccelerationX = tvLinearAccelerationX;
    this.tvLinearAccelerationY = tvLinearAccelerationY;
    this.tvLinearAccelerationZ = tvLinearAccelerationZ;
    this.tvNotSupportedAccelerometer = tvNotSupportedAccelerometer;
    this.tvNotSupportedGeomagnetic = tvNotSupportedGeomagnetic;
    this.tvNotSupportedGravity = tvNotSupportedGravity;
    this.tvNotSupportedGyroscope = tvNotSupportedGyroscope;
    this.tvNotSupportedLight = tvNotSupportedLight;
    this.tvNotSupportedLinear = tvNotSupportedLinear;
    this.tvNotSupportedTemp = tvNotSupportedTemp;
    this.tvTemp = tvTemp;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensorsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not resolved against any parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensorsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand, so bind always sees the root before it is in the parent.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sensors_info, parent, false);
    if (attachToParent) {
      // Runs before bind. If bind then throws, the root stays added to parent even though no
      // binding is returned.
      parent.addView(root);
    }
    // The binding is built from root, the inflated layout's own root, whatever parent was passed.
    return bind(root);
  }

  @NonNull
  public static FragmentSensorsInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are checked in this fixed order. If two are missing, the message names the earlier one,
    // because the first null breaks out while id still holds its id.
    missingId: {
      // Wraps the included app bar root in its own binding, so its inner views are resolved too.
      id = R.id.applayout;
      // findChildViewById searches below rootView, so this id must belong to a descendant, not to
      // the root itself.
      View applayout = ViewBindings.findChildViewById(rootView, id);
      if (applayout == null) {
        break missingId;
      }
      // Runs before any text view lookup, so a failure inside the app bar's own bind surfaces
      // ahead of any missing text view in this layout.
      AppbarLayoutBinding binding_applayout = AppbarLayoutBinding.bind(applayout);

      // From here on, each step writes id first and then searches. If the search returns null, the
      // break leaves id pointing at the view that was not found.
      id = R.id.tv_accelerometerX;
      TextView tvAccelerometerX = ViewBindings.findChildViewById(rootView, id);
      if (tvAccelerometerX == null) {
        break missingId;
      }

      // Example: if tv_accelerometerY and tv_temp are both missing, the break happens here with id
      // set to tv_accelerometerY, and tv_temp is never searched for.
      id = R.id.tv_accelerometerY;
      TextView tvAccelerometerY = ViewBindings.findChildViewById(rootView, id);
      if (tvAccelerometerY == null) {
        break missingId;
      }

      id = R.id.tv_accelerometerZ;
      TextView tvAccelerometerZ = ViewBindings.findChildViewById(rootView, id);
      if (tvAccelerometerZ == null) {
        break missingId;
      }

      id = R.id.tv_geomagneticX;
      TextView tvGeomagneticX = ViewBindings.findChildViewById(rootView, id);
      if (tvGeomagneticX == null) {
        break missingId;
      }

      id = R.id.tv_geomagneticY;
      TextView tvGeomagneticY = ViewBindings.findChildViewById(rootView, id);
      if (tvGeomagneticY == null) {
        break missingId;
      }

      id = R.id.tv_geomagneticZ;
      TextView tvGeomagneticZ = ViewBindings.findChildViewById(rootView, id);
      if (tvGeomagneticZ == null) {
        break missingId;
      }

      // Lookup order follows field order, so adding a view to the layout means adding a field, a
      // constructor parameter, a lookup and a constructor argument all in matching positions.
      id = R.id.tv_gravityX;
      TextView tvGravityX = ViewBindings.findChildViewById(rootView, id);
      if (tvGravityX == null) {
        break missingId;
      }

      id = R.id.tv_gravityY;
      TextView tvGravityY = ViewBindings.findChildViewById(rootView, id);
      if (tvGravityY == null) {
        break missingId;
      }

      id = R.id.tv_gravityZ;
      TextView tvGravityZ = ViewBindings.findChildViewById(rootView, id);
      if (tvGravityZ == null) {
        break missingId;
      }

      id = R.id.tv_gyroscopeX;
      TextView tvGyroscopeX = ViewBindings.findChildViewById(rootView, id);
      if (tvGyroscopeX == null) {
        break missingId;
      }

      id = R.id.tv_gyroscopeY;
      TextView tvGyroscopeY = ViewBindings.findChildViewById(rootView, id);
      if (tvGyroscopeY == null) {
        break missingId;
      }

      id = R.id.tv_gyroscopeZ;
      TextView tvGyroscopeZ = ViewBindings.findChildViewById(rootView, id);
      if (tvGyroscopeZ == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_linearAccelerationX;
      TextView tvLinearAccelerationX = ViewBindings.findChildViewById(rootView, id);
      if (tvLinearAccelerationX == null) {
        break missingId;
      }

      id = R.id.tv_linearAccelerationY;
      TextView tvLinearAccelerationY = ViewBindings.findChildViewById(rootView, id);
      if (tvLinearAccelerationY == null) {
        break missingId;
      }

      id = R.id.tv_linearAccelerationZ;
      TextView tvLinearAccelerationZ = ViewBindings.findChildViewById(rootView, id);
      if (tvLinearAccelerationZ == null) {
        break missingId;
      }

      // The not-supported labels are still required views. Removing one from the layout makes bind
      // throw even if the matching sensor values are present.
      id = R.id.tv_notSupportedAccelerometer;
      TextView tvNotSupportedAccelerometer = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSupportedAccelerometer == null) {
        break missingId;
      }

      id = R.id.tv_notSupportedGeomagnetic;
      TextView tvNotSupportedGeomagnetic = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSupportedGeomagnetic == null) {
        break missingId;
      }

      id = R.id.tv_notSupportedGravity;
      TextView tvNotSupportedGravity = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSupportedGravity == null) {
        break missingId;
      }

      id = R.id.tv_notSupportedGyroscope;
      TextView tvNotSupportedGyroscope = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSupportedGyroscope == null) {
        break missingId;
      }

      id = R.id.tv_notSupportedLight;
      TextView tvNotSupportedLight = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSupportedLight == null) {
        break missingId;
      }

      id = R.id.tv_notSupportedLinear;
      TextView tvNotSupportedLinear = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSupportedLinear == null) {
        break missingId;
      }

      id = R.id.tv_notSupportedTemp;
      TextView tvNotSupportedTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSupportedTemp == null) {
        break missingId;
      }

      // Last lookup. Once this passes, all 25 locals are non-null and the code only has to cast
      // the root.
      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws.
      return new FragmentSensorsInfoBinding((ConstraintLayout) rootView, binding_applayout,
          tvAccelerometerX, tvAccelerometerY, tvAccelerometerZ, tvGeomagneticX, tvGeomagneticY,
          tvGeomagneticZ, tvGravityX, tvGravityY, tvGravityZ, tvGyroscopeX, tvGyroscopeY,
          tvGyroscopeZ, tvLight, tvLinearAccelerationX, tvLinearAccelerationY,
          tvLinearAccelerationZ, tvNotSupportedAccelerometer, tvNotSupportedGeomagnetic,
          tvNotSupportedGravity, tvNotSupportedGyroscope, tvNotSupportedLight, tvNotSupportedLinear,
          tvNotSupportedTemp, tvTemp);
    }
    // The resource name of the last id tried goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block. getResourceName gives the
    // package:type/entry form, for example com.example.livesatellitelocationmaps:id/tv_temp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
