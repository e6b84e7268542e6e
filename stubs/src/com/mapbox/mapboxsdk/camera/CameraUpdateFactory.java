// Stand-in for the Mapbox Maps SDK class CameraUpdateFactory: builds camera moves to a position or around bounds (the renderer cannot run here).
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return mapboxMap -> cameraPosition;
    }

    /** Centres the bounds and zooms so that they fit the map view less padding px on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return mapboxMap -> mapboxMap.getCameraForLatLngBounds(
                bounds, new int[] {padding, padding, padding, padding});
    }
}
