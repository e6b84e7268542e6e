/*
 * Moves a map's camera onto a point and drops titled markers there. Both methods act directly on
 * the MapboxMap passed in, so one instance can serve any map.
 */
package com.example.livesatellitelocationmaps.utils

import android.content.Context
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap

class MapboxUtility(context: Context) {
    private var locationService = LocationService(context)

    fun cameraFocusedOnCurrentLocation(mapboxMap: MapboxMap, latLng: LatLng) {
        // Flies over 5000 ms to a flat, north-facing view at zoom 16 centred on the point.
        mapboxMap.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder().tilt(0.0) // Set angle to 0
                    .bearing(0.0) // Set to face north
                    .zoom(16.0) // Set zoom level to 16
                    .target(latLng) // Location to focus on
                    .build()
            ),
            5000
        )
    }


    fun addMarkerOnLocation(mapboxMap: MapboxMap, latLng: LatLng, title: String) {
        mapboxMap.addMarker(
            MarkerOptions()
                .position(latLng)
                .title(title)
                .snippet("")
        )
    }
}
