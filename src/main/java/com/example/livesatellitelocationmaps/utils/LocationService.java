package com.example.livesatellitelocationmaps.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Holds the device's latest coordinates. On creation it takes the newest last known fix of the
 * GPS, network and passive providers, then keeps listening for updates. Without location
 * permission both values stay 0.0 until a later read finds the permission granted.
 */
public class LocationService implements LocationListener {

  private static final long MIN_TIME_MS = 1000;
  private static final float MIN_DISTANCE_M = 0f;
  private static final String[] LAST_KNOWN_PROVIDERS = {
      LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
      LocationManager.PASSIVE_PROVIDER
  };
  // Passive fixes only come from other apps' requests, so updates are asked of these two.
  private static final String[] UPDATE_PROVIDERS = {
      LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER
  };

  private final Context context;
  private final LocationManager locationManager;
  private boolean listening = false;
  private volatile double latitude = 0.0;
  private volatile double longitude = 0.0;
  private boolean hasFix = false;
  private long fixTime = 0;

  public LocationService(Context context) {
    // The application context is kept, since the updates outlive the screen that asked for them.
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    start();
  }

  public double getLatitude() {
    start();
    return latitude;
  }

  public double getLongitude() {
    start();
    return longitude;
  }

  private boolean hasPermission() {
    return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Reads the last known fixes and registers for updates, once, as soon as permission allows.
   */
  @SuppressLint("MissingPermission")
  private synchronized void start() {
    if (listening || locationManager == null || !hasPermission()) {
      return;
    }
    listening = true;
    for (String provider : LAST_KNOWN_PROVIDERS) {
      try {
        Location last = locationManager.getLastKnownLocation(provider);
        if (last != null) {
          takeIfNewer(last);
        }
      } catch (SecurityException | IllegalArgumentException e) {
        ExtensionsKt.showLog(e);
      }
    }
    for (String provider : UPDATE_PROVIDERS) {
      try {
        if (locationManager.getAllProviders().contains(provider)) {
          locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this,
              Looper.getMainLooper());
        }
      } catch (SecurityException | IllegalArgumentException e) {
        ExtensionsKt.showLog(e);
      }
    }
  }

  /**
   * Of the last known locations, the one with the newest time is kept.
   */
  private void takeIfNewer(@NonNull Location location) {
    if (!hasFix || location.getTime() > fixTime) {
      update(location);
    }
  }

  private synchronized void update(@NonNull Location location) {
    hasFix = true;
    fixTime = location.getTime();
    latitude = location.getLatitude();
    longitude = location.getLongitude();
  }

  @Override
  public void onLocationChanged(@NonNull Location location) {
    update(location);
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {}

  @Override
  public void onProviderEnabled(@NonNull String provider) {}

  @Override
  public void onProviderDisabled(@NonNull String provider) {}
}
