// Stand-in for the Mapbox Maps SDK class LocationComponent: keeps enabled state and modes, and reads the last fix from Android's LocationManager (the renderer cannot run here).
package com.mapbox.mapboxsdk.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public final class LocationComponent {
    /** Where the last fix is looked for; the newest one wins. */
    private static final String[] PROVIDERS =
            {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused"};

    private final Context context;
    private final MapboxMap mapboxMap;
    private boolean enabled;
    private int cameraMode = CameraMode.NONE;
    private int renderMode = RenderMode.NORMAL;

    public LocationComponent(@NonNull Context context, @NonNull MapboxMap mapboxMap) {
        this.context = context;
        this.mapboxMap = mapboxMap;
    }

    /** Nothing is drawn, so there is nothing to set up: the last fix is read when asked for. */
    public void activateLocationComponent(@NonNull LocationComponentActivationOptions options) {
    }

    public void setLocationComponentEnabled(boolean enabled) {
        this.enabled = enabled;
        followLastFix();
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
        followLastFix();
    }

    public int getCameraMode() {
        return cameraMode;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    /**
     * The newest last known location of the GPS, network and fused providers while the component
     * is enabled; null while it is disabled or no provider has a fix (or may be read).
     */
    @Nullable
    public Location getLastKnownLocation() {
        if (!enabled) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : PROVIDERS) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                continue;
            }
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    /** The tracking camera (TRACKING_GPS_NORTH) moves onto the last fix, north up. */
    private void followLastFix() {
        if (!enabled || cameraMode == CameraMode.NONE) {
            return;
        }
        Location fix = getLastKnownLocation();
        if (fix == null) {
            return;
        }
        mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition.Builder(mapboxMap.getCameraPosition())
                        .target(new LatLng(fix.getLatitude(), fix.getLongitude())).bearing(0).build()));
    }
}
