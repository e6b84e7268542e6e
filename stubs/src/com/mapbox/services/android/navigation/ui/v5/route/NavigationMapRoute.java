// Stand-in for the Mapbox navigation class NavigationMapRoute: puts a route's line on the map object as a polyline (the renderer cannot run here).
package com.mapbox.services.android.navigation.ui.v5.route;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public class NavigationMapRoute {
    private final MapboxMap mapboxMap;
    private Polyline routeLine;

    /** navigation (the live navigation session) is not used: only the line is drawn. */
    public NavigationMapRoute(@Nullable Object navigation, @NonNull MapView mapView,
            @NonNull MapboxMap mapboxMap, @StyleRes int styleRes) {
        this.mapboxMap = mapboxMap;
    }

    /** Replaces the line shown with the route's; nothing reads a line's points here, so none are given. */
    public void addRoute(DirectionsRoute route) {
        removeRoute();
        routeLine = mapboxMap.addPolyline(new PolylineOptions());
    }

    public void removeRoute() {
        if (routeLine != null) {
            mapboxMap.removePolyline(routeLine);
            routeLine = null;
        }
    }
}
