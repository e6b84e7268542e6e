// Stand-in for the Mapbox Maps SDK class PolylineOptions: a line to add; with no renderer nothing reads its points, colour or width, so they are not kept (the renderer cannot run here).
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class PolylineOptions {

    public PolylineOptions add(LatLng... points) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }
}
