/*
 * Shows a satellite map with the device's position and a compass image that turns with the
 * heading. onCreateView sets up the Mapbox library with the access token before inflating the
 * layout. onViewCreated ties the map view to the view's lifecycle and asks for the map
 * asynchronously, with this fragment as the callback. When the map arrives, onMapReady loads the
 * style. Only after the style loads, and only if location permission is granted, does it activate
 * the location component and centre the camera on the last known position. The HeadingListener is
 * registered in onResume and removed in onPause, exactly as on the compass screen. It only turns
 * the overlay image; this screen shows no degree text.
 */
package com.example.livesatellitelocationmaps.ui.fragments.compassonmap

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentCompassOnMapBinding
import com.example.livesatellitelocationmaps.ui.fragments.compass.HeadingListener
import com.example.livesatellitelocationmaps.utils.MapboxUtility
import com.example.livesatellitelocationmaps.utils.followLifecycle
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback

/**
 * Shows a satellite map on the device's location with a compass image over it that turns against
 * the device heading.
 */
class CompassOnMapFragment : Fragment(), OnMapReadyCallback {

    private var _binding: FragmentCompassOnMapBinding? = null
    private val binding get() = _binding!!

    private lateinit var sensorManager: SensorManager
    /**
     * The map camera keeps north up, so this image alone shows the heading. Turning it by the
     * negative heading keeps its north mark pointing north.
     */
    private val headingListener = HeadingListener { heading ->
        binding.ivCompassMap.rotation = -heading
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The MapView in the layout needs Mapbox set up with the token before it is inflated.
        Mapbox.getInstance(
            requireContext(), resources.getString(R.string.mapbox_access_token)
        )
        Mapbox.setAccessToken(
            resources.getString(R.string.mapbox_access_token)
        )
        _binding = FragmentCompassOnMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // Uses viewLifecycleOwner, whose lifetime matches this binding, rather than the fragment's
        // own lifecycle.
        binding.mapView.followLifecycle(viewLifecycleOwner, savedInstanceState)
        binding.mapView.getMapAsync(this)

        binding.applayout.tvAppbarTitle.text = getString(R.string.compass_on_map)
        binding.applayout.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Lint cannot see the PermissionsManager check inside the style callback, so the warning is
     * suppressed here.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(mapboxMap: MapboxMap) {
        // The location component needs a loaded style to be activated, so all of its setup waits
        // for this callback.
        mapboxMap.setStyle("mapbox://styles/mapbox/satellite-streets-v11") { style ->
            // Home asks for location before any card opens; without it the map shows no position.
            if (PermissionsManager.areLocationPermissionsGranted(requireContext())) {
                val locationComponent = mapboxMap.locationComponent
                // Activation must come before the enable flag and the modes below are set on the
                // component.
                locationComponent.activateLocationComponent(
                    LocationComponentActivationOptions.builder(requireContext(), style).build()
                )
                locationComponent.isLocationComponentEnabled = true
                // The camera follows each fix with north kept up, so the map does not rotate with
                // the device. RenderMode.NORMAL draws the position without a bearing arrow.
                locationComponent.cameraMode = CameraMode.TRACKING_GPS_NORTH
                locationComponent.renderMode = RenderMode.NORMAL
                // This may be null, for example when no fix has arrived yet. In that case no
                // initial focus is made, and the tracking camera moves once a fix arrives.
                locationComponent.lastKnownLocation?.let {
                    MapboxUtility(requireContext())
                        .cameraFocusedOnCurrentLocation(mapboxMap, LatLng(it.latitude, it.longitude))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        headingListener.register(sensorManager)
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(headingListener)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the nullable binding because state can be saved after onDestroyView, when the view
        // is already gone. The call is then skipped instead of throwing.
        _binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment holds no references to the destroyed view or its map.
        _binding = null
    }
}
