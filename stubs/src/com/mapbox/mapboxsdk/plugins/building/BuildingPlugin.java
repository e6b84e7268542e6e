// Stand-in for the Mapbox Maps SDK class BuildingPlugin: adds a 3D building layer to the style and sets its zoom floor and visibility (the renderer cannot run here).
package com.mapbox.mapboxsdk.plugins.building;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.FillExtrusionLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;

public final class BuildingPlugin {
    /** Id of the layer this plugin adds to the style. */
    public static final String LAYER_ID = "3d-buildings";

    private final FillExtrusionLayer layer;

    /** The layer starts hidden until setVisibility(true). */
    public BuildingPlugin(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style) {
        layer = new FillExtrusionLayer(LAYER_ID, "composite");
        layer.setProperties(PropertyFactory.visibility("none"));
        style.addLayer(layer);
    }

    public void setVisibility(boolean visible) {
        layer.setProperties(PropertyFactory.visibility(visible ? "visible" : "none"));
    }

    public boolean isVisible() {
        return "visible".equals(layer.getVisibility().value);
    }

    public void setMinZoomLevel(float minZoom) {
        layer.setMinZoom(minZoom);
    }
}
