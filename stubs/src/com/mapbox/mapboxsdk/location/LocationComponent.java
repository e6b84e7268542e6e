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
    private LocationComponentActivationOptions activationOptions;
    private boolean enabled;
    private int cameraMode = CameraMode.NONE;
    private int renderMode = RenderMode.NORMAL;

    public LocationComponent(@NonNull Context context, @NonNull MapboxMap mapboxMap) {
        this.context = context;
        this.mapboxMap = mapboxMap;
    }

    /** The style given must be the map's loaded one. */
    public void activateLocationComponent(@NonNull LocationComponentActivationOptions options) {
        if (!options.style().isFullyLoaded()) {
            throw new IllegalStateException("Style is invalid, provide the most recently loaded one.");
        }
        activationOptions = options;
    }

    public boolean isLocationComponentActivated() {
        return activationOptions != null;
    }

    public void setLocationComponentEnabled(boolean enabled) {
        checkActivated();
        this.enabled = enabled;
        followLastFix();
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public void setCameraMode(int cameraMode) {
        checkActivated();
        this.cameraMode = cameraMode;
        followLastFix();
    }

    public int getCameraMode() {
        return cameraMode;
    }

    public void setRenderMode(int renderMode) {
        checkActivated();
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    @Nullable
    public LocationComponentOptions getLocationComponentOptions() {
        return activationOptions == null ? null : activationOptions.locationComponentOptions();
    }

    /**
     * The newest last known location of the GPS, network and fused providers while the component
     * is enabled; null while it is disabled or no provider has a fix (or may be read).
     */
    @Nullable
    public Location getLastKnownLocation() {
        checkActivated();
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

    /** A tracking camera moves onto the last fix, north up in TRACKING_GPS_NORTH. */
    private void followLastFix() {
        if (!enabled || cameraMode == CameraMode.NONE) {
            return;
        }
        Location fix = getLastKnownLocation();
        if (fix == null) {
            return;
        }
        CameraPosition.Builder next = new CameraPosition.Builder(mapboxMap.getCameraPosition())
                .target(new LatLng(fix.getLatitude(), fix.getLongitude()));
        if (cameraMode == CameraMode.TRACKING_GPS_NORTH) {
            next.bearing(0);
        }
        mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(next.build()));
    }

    private void checkActivated() {
        if (activationOptions == null) {
            throw new IllegalStateException(
                    "The LocationComponent has to be activated with activateLocationComponent first");
        }
    }
}
