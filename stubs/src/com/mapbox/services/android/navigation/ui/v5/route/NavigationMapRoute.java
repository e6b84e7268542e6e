// Stand-in for the Mapbox navigation class NavigationMapRoute: puts a route's line on the map object as a polyline (the renderer cannot run here).
package com.mapbox.services.android.navigation.ui.v5.route;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute;

import java.util.List;

public class NavigationMapRoute {
    public static final int ROUTE_COLOR = 0xFF56A8FB;
    public static final float ROUTE_WIDTH = 6f;

    private final MapboxMap mapboxMap;
    private Polyline routeLine;

    /** navigation (the live navigation session) is not used: only the line is drawn. */
    public NavigationMapRoute(@Nullable Object navigation, @NonNull MapView mapView,
            @NonNull MapboxMap mapboxMap, @StyleRes int styleRes) {
        this.mapboxMap = mapboxMap;
    }

    /** Replaces the line shown with the route's geometry; a route without one shows nothing. */
    public void addRoute(@Nullable DirectionsRoute route) {
        removeRoute();
        if (route == null || route.geometry() == null) {
            return;
        }
        List<Point> points = PolylineUtils.decode(route.geometry(), NavigationRoute.GEOMETRY_PRECISION);
        LatLng[] line = new LatLng[points.size()];
        for (int i = 0; i < line.length; i++) {
            line[i] = new LatLng(points.get(i).latitude(), points.get(i).longitude());
        }
        routeLine = mapboxMap.addPolyline(new PolylineOptions().add(line).color(ROUTE_COLOR).width(ROUTE_WIDTH));
    }

    public void removeRoute() {
        if (routeLine != null) {
            mapboxMap.removePolyline(routeLine);
            routeLine = null;
        }
    }
}
