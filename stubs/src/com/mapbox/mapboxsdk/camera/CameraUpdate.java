// Stand-in for the Mapbox Maps SDK interface CameraUpdate: a camera move worked out against a map (the renderer cannot run here).
package com.mapbox.mapboxsdk.camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {
    @Nullable
    CameraPosition getCameraPosition(@NonNull MapboxMap mapboxMap);
}
