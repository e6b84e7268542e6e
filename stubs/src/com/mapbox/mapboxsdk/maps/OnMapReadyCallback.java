// Stand-in for the Mapbox Maps SDK interface OnMapReadyCallback: told when the map object can be used (the renderer cannot run here).
package com.mapbox.mapboxsdk.maps;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
    void onMapReady(@NonNull MapboxMap mapboxMap);
}
