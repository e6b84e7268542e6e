/*
 * Shows a Mapbox map that follows the device's GPS position, and turns raw GPS fixes from the
 * platform LocationManager into a km/h readout and a percentage bar. initView creates the two-slot
 * position and time ring buffers and the listener. onMapReady loads a style and then turns on the
 * location puck, asking for permissions through the Mapbox PermissionsManager when they are
 * missing. onResume subscribes the listener to GPS updates, and each fix fills one ring slot,
 * measures the distance to the other slot, prefers the fix's own speed, and updates the view
 * through the binding.
 */
package com.example.livesatellitelocationmaps.ui.fragments.speedomap

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentSpeedOnMapBinding
import com.example.livesatellitelocationmaps.ui.activities.SplashActivity
import com.example.livesatellitelocationmaps.utils.Constant
import com.example.livesatellitelocationmaps.utils.LocationService
import com.example.livesatellitelocationmaps.utils.MapboxUtility
import com.example.livesatellitelocationmaps.utils.followLifecycle
import com.example.livesatellitelocationmaps.utils.isNetworkAvailable
import com.example.livesatellitelocationmaps.utils.loadBannerAd
import com.example.livesatellitelocationmaps.utils.setLocaleOnMap
import com.example.livesatellitelocationmaps.utils.showLog
import com.example.livesatellitelocationmaps.utils.showToast
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import java.util.Locale
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

class SpeedOnMapFragment : Fragment(), OnMapReadyCallback, PermissionsListener {
    private var _binding: FragmentSpeedOnMapBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException because of the !! on the nullable backing field.
     */
    private val binding get() = _binding!!

    private lateinit var mapboxUtility: MapboxUtility
    private lateinit var locationService: LocationService

    var isPermissionGranted: Boolean = false
    private var mapboxMap: MapboxMap? = null
    private var permissionsManager: PermissionsManager? = null
    private var locationComponent: LocationComponent? = null
    private var originPoint: Point? = null

    private lateinit var lm: LocationManager
    private var totalDistance = 0.0
    /**
     * Size of the ring buffer; with 2 the buffers hold only the current fix and the previous one.
     */
    private var dataPoints: Int = 2
    /**
     * One [latitude, longitude] pair per ring slot, kept parallel to times by index.
     */
    private lateinit var positions: Array<DoubleArray>
    private lateinit var times: LongArray
    private lateinit var locationListener: LocationListener


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The Mapbox instance is created before the binding is inflated, because the layout
        // contains a MapView that the SDK expects to be initialised first.
        Mapbox.getInstance(
            requireContext(),
            resources.getString(R.string.mapbox_access_token)
        )
        Mapbox.setAccessToken(
            resources.getString(R.string.mapbox_access_token)
        )
        _binding = FragmentSpeedOnMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mapView.followLifecycle(viewLifecycleOwner, savedInstanceState)
        initView()
    }

    private fun initView() {
        mapboxUtility = MapboxUtility(requireContext())
        locationService = LocationService(requireContext())

        binding.mapView.getMapAsync(this)

        // Built here, before onResume subscribes the listener, so the first fix always finds
        // allocated slots; all slots start at 0.0 and time 0.
        positions = Array(dataPoints) { DoubleArray(2) }
        times = LongArray(dataPoints)
        // lm is lateinit and is used by onResume and both destroy callbacks, so this assignment
        // must run in onViewCreated before them.
        lm =
            (requireActivity().getSystemService(Context.LOCATION_SERVICE)) as LocationManager
        locationListener = MyLocationListener()


        binding.applayout.tvAppbarTitle.setText(getString(R.string.speed_on_map))
        binding.applayout.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }


        if (SplashActivity.isBannerAd && isNetworkAvailable()) {
            loadBannerAd(binding.includeLay.adView, binding.includeLay.flBanner)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view gets a new listener, so this view's one stops here.
        lm.removeUpdates(locationListener)
        _binding = null
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        this.mapboxMap = mapboxMap
        // The lambda runs once the style has loaded, so the location component is given a usable
        // style; the map language is then read from shared preferences under "lng", defaulting to
        // "en".
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11") { style ->
            enableLocationComponent(style)
            if (style.isFullyLoaded) {
                val languageCode = Constant.sharedPreferences.getString("lng", "en")
                setLocaleOnMap(style, languageCode)
            }
        }
    }

    private fun enableLocationComponent(loadedMapStyle: Style) {
        // When permissions are missing, the else branch requests them, and the outcome returns
        // through onRequestPermissionsResult to the PermissionsManager, then to
        // onPermissionResult, which calls this method again with the current style.
        if (PermissionsManager.areLocationPermissionsGranted(requireContext())) {
            locationComponent = mapboxMap!!.locationComponent
            locationComponent!!.activateLocationComponent(
                LocationComponentActivationOptions.builder(requireContext(), loadedMapStyle)
                    .build()
            )

            // The explicit platform check lets the permission-guarded calls below compile without
            // lint errors; it returns early only if neither fine nor coarse location is granted.
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            locationComponent!!.isLocationComponentEnabled = true
            // The camera follows GPS updates with north kept up, and the puck is drawn without a
            // bearing arrow.
            locationComponent!!.cameraMode = CameraMode.TRACKING_GPS_NORTH
            locationComponent!!.renderMode = RenderMode.NORMAL

            // The address lookup uses the component's last fix when there is one, and otherwise
            // the coordinates held by LocationService.
            if (locationComponent!!.lastKnownLocation != null) {
                originPoint = Point.fromLngLat(
                    locationComponent!!.lastKnownLocation!!.longitude,
                    locationComponent!!.lastKnownLocation!!.latitude
                )
                getCurrentAddress(
                    locationComponent!!.lastKnownLocation!!.latitude,
                    locationComponent!!.lastKnownLocation!!.longitude
                )
            } else {
                getCurrentAddress(locationService.latitude, locationService.longitude)
            }

        } else {
            permissionsManager = PermissionsManager(this)
            permissionsManager?.requestLocationPermissions(requireActivity())
        }
    }

    private fun getCurrentAddress(latitude: Double, longitude: Double) {
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        var addressList: MutableList<Address>?
        try {
            // Asks for at most one result and logs only its first address line; an empty or null
            // list simply logs nothing.
            addressList = geocoder.getFromLocation(latitude, longitude, 1)
            if (addressList != null && addressList.isNotEmpty()) {
                val address = addressList[0].getAddressLine(0)
                showLog(address!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (!requireActivity().isFinishing) {
                showToast(e.message!!)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // permissionsManager is assigned only in the permission-request branch of
        // enableLocationComponent, which is where this result originates.
        permissionsManager!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onExplanationNeeded(permissionsToExplain: MutableList<String>?) {
    }

    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // getStyle hands back the already loaded style, so the component can be enabled
            // without reloading it.
            mapboxMap!!.getStyle { loadedMapStyle ->
                enableLocationComponent(loadedMapStyle)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The permission check runs only when isPermissionGranted is true; in every other case the
        // call below can still raise SecurityException, which the catch absorbs.
        if (isPermissionGranted) {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
        }
        try {
            // A minimum time of 0 and a minimum distance of 0f ask for every GPS fix to be
            // delivered to the listener.
            lm.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                0,
                0f,
                locationListener
            )
        } catch (ex: SecurityException) {
            ex.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        _binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removed at the latest here rather than in onPause, so updates keep arriving while the
        // fragment is stopped.
        lm.removeUpdates(locationListener)
    }

    private inner class MyLocationListener : LocationListener {
        /**
         * Index of the slot the next fix writes into; it wraps modulo dataPoints, so with 2 it
         * alternates 0, 1, 0, and so on.
         */
        private var counter = 0

        override fun onLocationChanged(loc: Location) {
            try {
                positions[counter][0] = loc.latitude
                positions[counter][1] = loc.longitude
                times[counter] = loc.time

                // The previous slot is (counter + dataPoints - 1) % dataPoints: with counter 0 it
                // is slot 1, and with counter 1 it is slot 0.
                val distance = distance(
                    positions[counter][0], positions[counter][1],
                    positions[(counter + (dataPoints - 1)) % dataPoints][0],
                    positions[(counter + (dataPoints - 1)) % dataPoints][1]
                )

                // The gap in milliseconds between this fix's time and the previous slot's time.
                val timeDiff = times[counter] - times[(counter + (dataPoints - 1)) % dataPoints]
                totalDistance += distance
                // Location.speed is in metres per second. The computed fallback is used only when
                // the fix carries no speed (metres over the time gap in seconds).
                var speed = if (loc.hasSpeed()) {
                    loc.speed.toDouble()
                } else {
                    distance / (timeDiff / 1000.0)
                }
                // Advanced only after both the distance and time differences have read the
                // previous slot through the old counter value.
                counter = (counter + 1) % dataPoints

                // For example, 10 m/s times 3.6 gives 36 km/h.
                speed *= 3.6 // Convert to km/hr
                // toInt truncates toward zero, so 35.9 km/h is shown as "35".
                val speedText = speed.toInt().toString()
                binding.tvSpeed.text = speedText

                val maxSpeed = 240 // Maximum speed value
                // Scales speed against the 240 km/h full range, so 120 km/h gives 50 and 60 km/h
                // gives 25.
                val percent = ((speed / maxSpeed) * 100).roundToInt()
                binding.speedProgressBar.setPercent(percent)
            } catch (e: NullPointerException) {
                e.message?.let { showLog(it) }
            }
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            showLog("Speedometer status changed : $extras")
        }

        override fun onProviderEnabled(provider: String) {
            showLog("Speedometer provider enabled : $provider")
        }

        override fun onProviderDisabled(provider: String) {
            showLog("Speedometer provider disabled : $provider")
        }

        private fun distance(
            lat1: Double,
            lon1: Double,
            lat2: Double,
            lon2: Double
        ): Double {
            // Spherical law of cosines: acos gives the central angle, which is converted to
            // degrees. One degree is 60 arc minutes, and one arc minute is one nautical mile of
            // 1852 m, so an angle of 1 degree yields 60 × 1852 = 111120 m.
            return rad2deg(
                acos(
                    sin(deg2rad(lat1)) * sin(deg2rad(lat2)) +
                            cos(deg2rad(lat1)) * cos(deg2rad(lat2)) * cos(
                        deg2rad(
                            lon1 - lon2
                        )
                    )
                )
            ) * 60 * 1852 // nautical miles to meters
        }

        private fun deg2rad(deg: Double): Double {
            return deg * Math.PI / 180.0
        }

        private fun rad2deg(rad: Double): Double {
            return rad * 180.0 / Math.PI
        }
    }

}
