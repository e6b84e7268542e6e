// Stand-in for the Mapbox Maps SDK class BuildingPlugin: adds a 3D building layer to the style; with no renderer its zoom floor and visibility have nothing to change (the renderer cannot run here).
package com.mapbox.mapboxsdk.plugins.building;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.FillExtrusionLayer;

public final class BuildingPlugin {
    /** Id of the layer this plugin adds to the style. */
    public static final String LAYER_ID = "3d-buildings";

    public BuildingPlugin(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style) {
        style.addLayer(new FillExtrusionLayer(LAYER_ID));
    }

    public void setVisibility(boolean visible) {
    }

    public void setMinZoomLevel(float minZoom) {
    }
}
