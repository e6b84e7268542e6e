/*
 * Shows a Mapbox street map with a driving route from the device's position to a destination
 * passed in the navigation arguments, and keeps the camera aimed at each network location fix.
 * onCreateView sets up Mapbox and inflates the layout, and initView reads the arguments, loads the
 * map asynchronously and starts location updates if permission is already held. onMapReady loads
 * the style and calls enableLocationComponent, which either shows the location puck, picks an
 * origin and calls drawRouteOnMap, or asks for permission. drawRouteOnMap then places markers and
 * calls getDrivingRoute. A granted permission reaches onPermissionResult, which repeats the
 * location and route steps. The map, origin coordinates and route layer are fields shared by these
 * callbacks.
 */
package com.example.livesatellitelocationmaps.ui.fragments.routefinder.navigation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentCustomNavigationBinding
import com.example.livesatellitelocationmaps.utils.LocationService
import com.example.livesatellitelocationmaps.utils.followLifecycle
import com.example.livesatellitelocationmaps.utils.showLog
import com.example.livesatellitelocationmaps.utils.showToast
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.services.android.navigation.ui.v5.route.NavigationMapRoute
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CustomNavigationFragment : Fragment(), OnMapReadyCallback, PermissionsListener {

    /**
     * Stays null until onMapReady, so updateCamera and drawRouteOnMap can do nothing useful before
     * the map is ready.
     */
    private var mapboxMap: MapboxMap? = null
    /**
     * Set only when enableLocationComponent has to ask for permission; onRequestPermissionsResult
     * forwards to it with !!, so it expects this to be set.
     */
    private var permissionsManager: PermissionsManager? = null
    private var locationComponent: LocationComponent? = null
    /**
     * Sent as the routing profile in getDrivingRoute.
     */
    private var drivingCriteria: String? = null
    private var destLat: String? = null
    private var destLng: String? = null
    private var destinationPoint: Point? = null
    private var currentRoute: DirectionsRoute? = null
    /**
     * Created by the first route response with at least one route, then reused; later responses
     * remove the old line before adding the new one.
     */
    private var navigationMapRoute: NavigationMapRoute? = null
    /**
     * Read by the delayed recenter in enableLocationComponent, which skips recentering while
     * either value is null.
     */
    private var orgLat: Double? = null
    private var orgLng: Double? = null
    private var originPoint: Point? = null
    private val args: CustomNavigationFragmentArgs by navArgs()

    private var _binding: FragmentCustomNavigationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get()= _binding!!
    /**
     * Assigned in initView; onDestroy needs it.
     */
    private lateinit var locationManager: LocationManager
    lateinit var locationService: LocationService


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Mapbox is initialised before inflation because the MapView in the layout needs a Mapbox
        // instance when it is created.
        Mapbox.getInstance(requireContext(), resources.getString(R.string.mapbox_access_token))
        Mapbox.setAccessToken(resources.getString(R.string.mapbox_access_token))
        _binding = FragmentCustomNavigationBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mapView.followLifecycle(viewLifecycleOwner, savedInstanceState)
        initView()
    }

    private fun initView() {
        locationService = LocationService(requireContext())
        binding.mapView.getMapAsync(this)
        drivingCriteria = args.directionsCriteria
        destLat = args.destLat
        destLng = args.destLng
        // fromLngLat takes longitude first. For example, destLat "51.5" and destLng "-0.12" give a
        // point with longitude -0.12 and latitude 51.5.
        destinationPoint = Point.fromLngLat(destLng!!.toDouble(), destLat!!.toDouble())

        locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A minimum time of 0 and a distance of 0 deliver every network fix, and each one re-aims
        // the camera. Without location permission they wait for onPermissionResult.
        if (PermissionsManager.areLocationPermissionsGranted(requireContext())) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0,0f,locationListener)
        }

    }

    /**
     * Location Listener that track location changes/update
     */
    private val locationListener: LocationListener = object : LocationListener {
        // Every fix is logged and moves the camera to that position, using the fix's bearing.
        override fun onLocationChanged(location: Location) {
            showLog(location.longitude.toString()+":"+location.latitude.toString())
            updateCamera(location.latitude,location.longitude,location.bearing)

        }

        override fun onProviderEnabled(provider: String) {

        }

        override fun onProviderDisabled(provider: String) {

        }
    }
    /**
     * Animates over 5000 ms to zoom 17 with a 60 degree tilt. The NullPointerException catch
     * handles a fix that arrives before onMapReady has set mapboxMap; that fix is only logged.
     */
    private fun updateCamera(latitude: Double, longitude: Double, bearing: Float) {
        try {
            val cameraPosition = CameraPosition.Builder()
                .target(LatLng(latitude, longitude)) // Sets the new camera position
                .zoom(17.0) // Sets the zoom
                .tilt(60.0) // Set the camera tilt
                .bearing(bearing.toDouble())// Rotate the camera to the given bearing
                .build()

            mapboxMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 5000)
        } catch (e: NullPointerException) {
            showLog(e.message.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops the updates requested in initView or onPermissionResult, since the listener
        // refers back to this fragment.
        locationManager.removeUpdates(locationListener)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Uses binding, so it throws if it runs while the view is destroyed.
        binding.mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A safe call is used because state can be saved after onDestroyView has already cleared
        // _binding.
        _binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressWarnings("MissingPermission")
    override fun onMapReady(mapboxMap: MapboxMap) {
        this.mapboxMap = mapboxMap
        // The location component can only be activated with a loaded style, so setup waits for
        // this callback.
        mapboxMap.setStyle(Style.MAPBOX_STREETS) {
            enableLocationComponent(it)
        }
    }

    @SuppressWarnings("MissingPermission")
    private fun enableLocationComponent(loadedMapStyle: Style) {
        // Check if permissions are enabled and if not request
        if (PermissionsManager.areLocationPermissionsGranted(requireContext())) {
            // Create and customize the LocationComponent's options

            val customLocationComponentOptions = LocationComponentOptions.builder(requireContext())
                .elevation(5f) // Set custom elevation 5f
                .accuracyAlpha(.6f) // Set accuracyAlpha .6f
                .foregroundDrawable(R.drawable.mapbox_navigation_puck_icon) //Custom puck icon
                .build()

            // The map's built-in component is stored so that later steps and lastKnownLocation
            // reads use the same object.
            locationComponent = mapboxMap!!.locationComponent

            // get an instance of your LocationComponent and then adjust its settings
            val customLocationComponentActivationOptions =
                LocationComponentActivationOptions.builder(requireContext(), loadedMapStyle)
                    // Add the LocationComponentOptions object to LocationComponentActivationOptions object
                    .locationComponentOptions(customLocationComponentOptions)
                    .build()

            locationComponent!!.activateLocationComponent(customLocationComponentActivationOptions)

            locationComponent!!.isLocationComponentEnabled = true

            // Set the component's render mode
            locationComponent!!.renderMode = RenderMode.COMPASS
            if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            locationComponent!!.isLocationComponentEnabled = true
            // TRACKING_GPS_NORTH follows the user with north kept up. NORMAL replaces the COMPASS
            // render mode set a few lines above.
            locationComponent!!.cameraMode = CameraMode.TRACKING_GPS_NORTH
            locationComponent!!.renderMode = RenderMode.NORMAL

            // The origin is the component's last known location. If there is none, it falls back
            // to the coordinates held by locationService.
            if (locationComponent!!.lastKnownLocation != null){
                orgLat = locationComponent!!.lastKnownLocation!!.latitude
                orgLng = locationComponent!!.lastKnownLocation!!.longitude
                originPoint = Point.fromLngLat(locationComponent!!.lastKnownLocation!!.longitude, locationComponent!!.lastKnownLocation!!.latitude)
                drawRouteOnMap(originPoint, destinationPoint)
            }else{
                orgLat = locationService.latitude
                orgLng = locationService.longitude
                originPoint = Point.fromLngLat(orgLng!!, orgLat!!)
                drawRouteOnMap(originPoint, destinationPoint)
            }

            // Recenter the camera on the origin after a short delay
            Handler(Looper.getMainLooper()).postDelayed({
                if (orgLat != null && orgLng != null) {
                    updateCamera(orgLat!!, orgLng!!, 0f)
                }
            }, 3000)

        } else {
            // The manager gets this fragment as its listener, so the user's answer comes back
            // through onPermissionResult.
            permissionsManager = PermissionsManager(this)
            permissionsManager!!.requestLocationPermissions(requireActivity())
        }
    }

    private fun drawRouteOnMap(originPoint: Point?, destinationPoint: Point?) {
        // clear removes markers from earlier calls, so a second call after a permission grant does
        // not stack duplicate markers. Nothing is drawn while mapboxMap is null.
        mapboxMap?.let { map ->
            map.clear()
            // Markers and the route request need a loaded style; with none, the whole step is
            // skipped.
            map.style?.let {
                // originPoint is unwrapped with !! here, and the smart cast lets the later lines
                // use it without !!. The same is done for destinationPoint.
                map.addMarker(
                    MarkerOptions().position( LatLng(originPoint!!.latitude(), originPoint.longitude()))
                        .title("Origin")
                        .snippet("")
                )

                map.addMarker(
                    MarkerOptions().position(LatLng(destinationPoint!!.latitude(), destinationPoint.longitude()))
                        .title("Destination")
                        .snippet("")
                )
                // Fit the camera to both origin and destination
                val latLngBounds = LatLngBounds.Builder()
                    .include(LatLng(originPoint.latitude(), originPoint.longitude()))
                    .include(LatLng(destinationPoint.latitude(), destinationPoint.longitude()))
                    .build()
                // A padding of 150 pixels around both points keeps the markers inside the screen
                // edges, with a 2000 ms ease.
                map.easeCamera( CameraUpdateFactory.newLatLngBounds(latLngBounds, 150), 2000)

                // The route is requested only after the markers and camera fit are in place.
                getDrivingRoute(originPoint, destinationPoint)
            }
        }
    }

    /**
     * Sends an asynchronous directions request and draws the first returned route.
     */
    private fun getDrivingRoute(originPoint: Point, destinationPoint: Point) {
        NavigationRoute.builder(requireContext())
            .accessToken(Mapbox.getAccessToken()!!)
            .origin(originPoint)
            .profile(drivingCriteria.toString())
            .destination(destinationPoint)
            .build()
            .getRoute(object : Callback<DirectionsResponse> {
                override fun onResponse(
                    call: Call<DirectionsResponse>,
                    response: Response<DirectionsResponse>
                ) {
                    // A missing body or an empty route list leaves the map with only the markers
                    // and shows nothing to the user.
                    if (response.body() != null) {
                        try {
                            if (response.body()!!.routes().size < 1) {
                                return
                            }
                            // Only the first route is drawn; any alternatives in the response are
                            // ignored.
                            currentRoute = response.body()!!.routes()[0]

                            // Draw the route on the map
                            when (navigationMapRoute != null) {
                                true -> navigationMapRoute?.removeRoute()
                                else -> navigationMapRoute =
                                    NavigationMapRoute(
                                        null,
                                        binding.mapView,
                                        mapboxMap!!,
                                        R.style.NavigationMapRoute
                                    )
                            }
                            navigationMapRoute!!.addRoute(currentRoute)
                        } catch (ex: Exception) {
                            // Any failure while drawing, such as the binding being gone after the
                            // view was destroyed, is only logged.
                            showLog(ex.toString())
                        }
                    }
                }

                // Called for transport-level failures; a reply with no routes never reaches this
                // toast.
                override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
                    showToast("Route Not Found")
                }
            })

    }


    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the Mapbox manager, which decides whether it is granted and calls
        // onPermissionResult.
        permissionsManager!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    override fun onExplanationNeeded(permissionsToExplain: MutableList<String>?) {

    }

    /**
     * A denial changes nothing, so the map stays without the puck, origin or route.
     */
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // initView skipped these updates while permission was missing, so they start here on a
            // grant.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0,0f,locationListener)
            // mapboxMap is set because this path runs only after enableLocationComponent asked for
            // permission from within onMapReady's style callback.
            mapboxMap!!.getStyle { style -> enableLocationComponent(style) }
        }
    }

}
