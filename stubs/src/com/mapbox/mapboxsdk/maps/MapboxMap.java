// Stand-in for the Mapbox Maps SDK class MapboxMap: keeps style, annotations, camera and listeners, and answers taps that tests simulate (the renderer cannot run here).
package com.mapbox.mapboxsdk.maps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polygon;
import com.mapbox.mapboxsdk.annotations.PolygonOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MapboxMap {
    /** Web Mercator world width in dp at zoom 0. */
    private static final double TILE_SIZE = 512;
    private static final double MAX_ZOOM = 22;
    private static final double MAX_LATITUDE = 85.051128779806;
    private static final double EARTH_CIRCUMFERENCE_METERS = 40075016.686;
    /** How far from its position, in dp, a tap still hits a marker. */
    private static final double MARKER_HIT_RADIUS_DP = 24;

    private final MapView mapView;
    private final LocationComponent locationComponent;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private final List<Style.OnStyleLoaded> styleWaiters = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(0, 0)).build();
    private Style style;
    private Style loadingStyle;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
        this.locationComponent = new LocationComponent(mapView.getContext(), this);
    }

    // ---- style ----

    /**
     * The style loads on the main looper: until then getStyle() is null, and the callback and
     * the getStyle callbacks waiting run once it is loaded. A later setStyle supersedes this one.
     */
    public void setStyle(String uri, final Style.OnStyleLoaded callback) {
        if (style != null) {
            style.setFullyLoaded(false);
            style = null;
        }
        final Style next = new Style(uri);
        loadingStyle = next;
        mapView.runOnMain(() -> {
            if (loadingStyle != next) {
                return;
            }
            loadingStyle = null;
            next.setFullyLoaded(true);
            style = next;
            callback.onStyleLoaded(next);
            List<Style.OnStyleLoaded> waiting = new ArrayList<>(styleWaiters);
            styleWaiters.clear();
            for (Style.OnStyleLoaded waiter : waiting) {
                waiter.onStyleLoaded(next);
            }
        });
    }

    /** The loaded style, or null while none is loaded. */
    @Nullable
    public Style getStyle() {
        return style;
    }

    /** Runs the callback at once with a loaded style, else when the next style loads. */
    public void getStyle(@NonNull Style.OnStyleLoaded callback) {
        if (style != null) {
            callback.onStyleLoaded(style);
        } else {
            styleWaiters.add(callback);
        }
    }

    // ---- camera ----

    @NonNull
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.getCameraPosition(this);
        if (next != null) {
            cameraPosition = next;
        }
    }

    /** No frames are drawn, so the camera is at the end of the animation at once. */
    public void animateCamera(CameraUpdate update, int durationMs) {
        moveCamera(update);
    }

    /** No frames are drawn, so the camera is at the end of the move at once. */
    public void easeCamera(CameraUpdate update, int durationMs) {
        moveCamera(update);
    }

    /**
     * The north-up camera that shows the bounds inside the map view less the padding (left, top,
     * right, bottom px). Before the view has a size, the current zoom is kept.
     */
    @NonNull
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding) {
        double west = mercatorX(bounds.getLonWest());
        double east = mercatorX(bounds.getLonEast());
        double north = mercatorY(bounds.getLatNorth());
        double south = mercatorY(bounds.getLatSouth());
        double worldPx = TILE_SIZE * mapView.getResources().getDisplayMetrics().density;
        double width = mapView.getWidth() - padding[0] - padding[2];
        double height = mapView.getHeight() - padding[1] - padding[3];
        double zoom = cameraPosition.zoom;
        if (width > 0 && height > 0) {
            double zoomX = east > west ? log2(width / ((east - west) * worldPx)) : MAX_ZOOM;
            double zoomY = south > north ? log2(height / ((south - north) * worldPx)) : MAX_ZOOM;
            zoom = Math.max(0, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
        }
        LatLng center = new LatLng(latitudeOfMercatorY((north + south) / 2),
                (bounds.getLonWest() + bounds.getLonEast()) / 2);
        return new CameraPosition.Builder().target(center).zoom(zoom).bearing(0).build();
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }

    private static double latitudeOfMercatorY(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    // ---- annotations ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline();
        polylines.add(polyline);
        return polyline;
    }

    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    /** Removes every marker, line and shape. */
    public void removeAnnotations() {
        markers.clear();
        polylines.clear();
        polygons.clear();
    }

    /** Removes every marker, line and shape. */
    public void clear() {
        removeAnnotations();
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    public List<Polygon> getPolygons() {
        return Collections.unmodifiableList(new ArrayList<>(polygons));
    }

    // ---- location ----

    @NonNull
    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    // ---- clicks ----

    public void addOnMapClickListener(@NonNull OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void setOnMarkerClickListener(@Nullable OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /**
     * Test hook standing in for a finger tap at point. A tap within MARKER_HIT_RADIUS_DP of a
     * marker (at the current zoom) hits the nearest one, the last added on a tie: the marker click
     * listener gets it, and the tap goes no further. Otherwise the map click listeners get the
     * point in the order added, until one returns true. Returns whether anything took the tap.
     */
    public boolean performMapClick(@NonNull LatLng point) {
        Marker hit = markerAt(point);
        if (hit != null) {
            if (markerClickListener != null) {
                markerClickListener.onMarkerClick(hit);
            }
            return true;
        }
        for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
            if (listener.onMapClick(point)) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    private Marker markerAt(LatLng point) {
        double metersPerDp = EARTH_CIRCUMFERENCE_METERS * Math.cos(Math.toRadians(point.getLatitude()))
                / (TILE_SIZE * Math.pow(2, cameraPosition.zoom));
        double radius = MARKER_HIT_RADIUS_DP * metersPerDp;
        Point tap = Point.fromLngLat(point.getLongitude(), point.getLatitude());
        Marker nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Marker marker : markers) {
            LatLng p = marker.getPosition();
            double distance = TurfMeasurement.distance(tap,
                    Point.fromLngLat(p.getLongitude(), p.getLatitude()), TurfConstants.UNIT_METERS);
            if (distance <= radius && distance <= nearestDistance) {
                nearest = marker;
                nearestDistance = distance;
            }
        }
        return nearest;
    }

    public interface OnMapClickListener {
        boolean onMapClick(@NonNull LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(@NonNull Marker marker);
    }
}
