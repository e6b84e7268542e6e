/*
 * Lets the user measure a path on a Mapbox map by tapping points, shows its running length in
 * meters, and lets that figure be copied or shared. Each map click goes to addClickPointToLine,
 * which stores the point in two parallel lists and adds a marker. From the second point on, it
 * also draws a red segment and adds that segment's Turf distance to a running total. Tapping the
 * first marker once three or more points exist closes the shape into a filled polygon, and the
 * next map click clears everything and starts a new path. When the style loads, the location
 * component is enabled if location permission is granted; otherwise permission is requested and
 * the same step runs again once it is granted.
 */
package com.example.livesatellitelocationmaps.ui.fragments.distancefinder

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentDistanceFinderBinding
import com.example.livesatellitelocationmaps.utils.Constant
import com.example.livesatellitelocationmaps.utils.LocationService
import com.example.livesatellitelocationmaps.utils.MapboxUtility
import com.example.livesatellitelocationmaps.utils.followLifecycle
import com.example.livesatellitelocationmaps.utils.setLocaleOnMap
import com.example.livesatellitelocationmaps.utils.shareText
import com.example.livesatellitelocationmaps.utils.showLog
import com.example.livesatellitelocationmaps.utils.showToast
import com.example.livesatellitelocationmaps.utils.textCopiedToClipboard
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.PolygonOptions
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.turf.TurfMeasurement
import java.text.DecimalFormat
import java.util.Locale

class DistanceFinderFragment : Fragment(), OnMapReadyCallback, PermissionsListener,
    MapboxMap.OnMarkerClickListener, MapboxMap.OnMapClickListener {
    /**
     * Created in initView, so it must not be used before onViewCreated has run.
     */
    private lateinit var mapboxUtility: MapboxUtility

    private var _binding: FragmentDistanceFinderBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Filled from the component's last known location when one exists; nothing in this class reads
     * it afterwards.
     */
    private var originPoint: Point? = null
    /**
     * Set in onMapReady; every later use force-unwraps it, so the click handlers and permission
     * callbacks rely on the map having loaded first.
     */
    private var mapboxMap: MapboxMap? = null
    private var locationComponent: LocationComponent? = null
    /**
     * Only created when permissions are requested in enableLocationComponent;
     * onRequestPermissionsResult force-unwraps it.
     */
    private var permissionsManager: PermissionsManager? = null
    private lateinit var locationService: LocationService
    /**
     * Holds the same clicked points as pointList, in the same order. Both are added to and cleared
     * together, so an index into one is valid for the other.
     */
    private val latLngList = ArrayList<LatLng>()
    private val pointList: MutableList<Point> = ArrayList()
    /**
     * Set when the user closes the shape by tapping the first marker. The next map click then
     * resets the drawing before adding its point.
     */
    private var isPolygonClosed = false
    /**
     * Running sum in kilometers, the default unit of TurfMeasurement.distance; meter holds the
     * same sum times 1000.
     */
    private var totalLineDistance = 0.0
    private var meter = 0.0
    private var label = "Distance"
    private var totalDistance = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Mapbox must be initialized with the token before inflating a layout that contains a
        // MapView.
        Mapbox.getInstance(requireContext(), resources.getString(R.string.mapbox_access_token))

        Mapbox.setAccessToken(resources.getString(R.string.mapbox_access_token))

        _binding = FragmentDistanceFinderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mapView.followLifecycle(viewLifecycleOwner, savedInstanceState)
        initView()
        setListener()
    }

    private fun initView() {

        mapboxUtility = MapboxUtility(requireContext())
        locationService = LocationService(requireContext())

        // Map setup continues asynchronously in onMapReady.
        binding.mapView.getMapAsync(this)


        binding.applayout.tvAppbarTitle.text = getString(R.string.distance_finder)
    }

    private fun setListener() {
        binding.apply {

            ivCopy.setOnClickListener {
                shareOrCopyDistance(COPY_INT)
            }

            ivShare.setOnClickListener {
                shareOrCopyDistance(SHARE_INT)
            }

            applayout.ivBack.setOnClickListener {
                findNavController().popBackStack()
            }


        }
    }

    private fun shareOrCopyDistance(action: Int) {
        // Uses the text on screen rather than the numeric total, so what is shared matches exactly
        // what the user sees; it is empty until a second distinct point is added and after a
        // reset.
        totalDistance = binding.tvTotalDistance.text.toString()
        if (totalDistance == "") {
            showToast("No $label found")
        } else {
            if (action == SHARE_INT) {
                shareText(requireActivity(), label, totalDistance)
            } else {
                textCopiedToClipboard(label, totalDistance)
            }
        }
    }


    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This can run after onDestroyView has cleared the binding, so it goes through the
        // nullable field instead of binding.
        _binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        this.mapboxMap = mapboxMap

        mapboxMap.setOnMarkerClickListener(this)
        mapboxMap.addOnMapClickListener(this)

        // The location component needs a loaded style, so enabling it happens inside the style
        // callback; the locale uses the "lng" preference, defaulting to "en".
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11") {
            enableLocationComponent(it)

            if (it.isFullyLoaded) {
                setLocaleOnMap(it, Constant.sharedPreferences.getString("lng", "en"))


            }
        }
    }

    @SuppressWarnings("MissingPermission")
    private fun enableLocationComponent(loadedMapStyle: Style) {
        // Check if permissions are enabled and if not request
        if (PermissionsManager.areLocationPermissionsGranted(requireContext())) {

            // Reached only when location permission is already granted; the component is activated
            // against the style that was just loaded.
            locationComponent = mapboxMap!!.locationComponent

            locationComponent!!.activateLocationComponent(
                LocationComponentActivationOptions.builder(requireContext(), loadedMapStyle).build()
            )

            // Returns early unless fine or coarse location is granted, leaving the component
            // activated but not enabled.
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

            // Enable to make component visible
            locationComponent!!.isLocationComponentEnabled = true

            // Set the component's camera mode
            locationComponent!!.cameraMode = CameraMode.TRACKING_GPS_NORTH
            locationComponent!!.renderMode = RenderMode.NORMAL

            // If the component has no fix yet, the coordinates from LocationService are used for
            // the address lookup instead, and originPoint stays null.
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
                getCurrentAddress(
                    locationService.getLatitude(),
                    locationService.getLongitude()
                )
            }

        } else {
            // The result comes back through onRequestPermissionsResult, which forwards it to this
            // manager; the manager then calls onPermissionResult.
            permissionsManager = PermissionsManager(this)
            permissionsManager!!.requestLocationPermissions(requireActivity())
        }
    }

    /**
     * Reverse-geocodes at most one address and only logs it. A null countryName or subAdminArea
     * appears as the text "null" in the joined string. Any exception is shown as a toast unless
     * the activity is finishing.
     */
    private fun getCurrentAddress(latitude: Double, longitude: Double) {
        var currentLoc = ""
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        val listAddresses: List<Address>?
        try {
            listAddresses = geocoder.getFromLocation(latitude, longitude, 1)
            if (null != listAddresses && listAddresses.size > 0) {
                val country = listAddresses[0].countryName
                val addressLine = listAddresses[0].getAddressLine(0)
                val subAdmin = listAddresses[0].subAdminArea
                currentLoc = "$addressLine, $subAdmin, $country"

                showLog(currentLoc)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (!requireActivity().isFinishing) {
                showToast(e.message!!)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionsManager!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onExplanationNeeded(permissionsToExplain: List<String?>?) {
    }

    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // On a grant, the location setup runs again against the current style; a denial is
            // ignored.
            mapboxMap!!.getStyle { loadedMapStyle -> enableLocationComponent(loadedMapStyle) }

        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Closing needs at least three points and a tap on the marker placed at the first point.
        // Taps on any other marker do nothing.
        if (latLngList.size >= 3 && marker.position == latLngList[0]) {
            // The last point is read with pointList.size as the index, which works because the two
            // lists always have the same length.
            val startingPoint = LatLng(
                latLngList[pointList.size - 1].latitude,
                latLngList[pointList.size - 1].longitude
            )
            val endPoint = LatLng(latLngList[0].latitude, latLngList[0].longitude)
            // The closing segment from the last point back to the first is drawn, but its length
            // is not added to totalLineDistance, so the displayed total stays the length of the
            // open path.
            mapboxMap!!.addPolyline(
                PolylineOptions()
                    .add(startingPoint, endPoint)
                    .color(LINE_COLOR)
                    .width(LINE_WIDTH)
            )
            val polygon = PolygonOptions()
            for (point in latLngList) {
                polygon.add(point)
            }
            mapboxMap!!.addPolygon(polygon
                .fillColor(resources.getColor(R.color.color_app_secondary))
                .strokeColor(resources.getColor(R.color.color_app_primary))
            )

            isPolygonClosed = true
        }
        // Returning true consumes every marker tap, so the map's default marker handling does not
        // run.
        return true
    }

    override fun onMapClick(point: LatLng): Boolean {
        addClickPointToLine(point)
        // Returning false leaves the click unconsumed, so other map click listeners still receive
        // it.
        return false
    }

    private fun addClickPointToLine(clickLatLng: LatLng) {

        // Runs inside getStyle so annotations are only changed once a style is available.
        mapboxMap!!.getStyle {

            if (isPolygonClosed) {


                // After a closed polygon, all markers and lines are removed, and the lists, totals
                // and displayed text are reset before the new point is recorded.
                mapboxMap!!.removeAnnotations()
                pointList.clear()
                latLngList.clear()
                totalLineDistance = 0.0
                meter = 0.0
                showLog(String.format(" %s m", meter))
                binding.tvTotalDistance.text = ""

                isPolygonClosed = false
            }
            pointList.add(Point.fromLngLat(clickLatLng.longitude, clickLatLng.latitude))

            var d = 0.0
            latLngList.add(clickLatLng)
            // The first point has no previous point to measure from, so it only gets a marker.
            if (latLngList.size==1){

                mapboxUtility.addMarkerOnLocation(
                    mapboxMap!!,
                    clickLatLng,
                    "${clickLatLng.latitude}, ${clickLatLng.longitude}"
                )
            }

            if (latLngList.size>= 2) {
                // Measures only the newest segment, from the second-to-last point to the last one,
                // in kilometers.
                d = TurfMeasurement.distance(
                    Point.fromLngLat(
                        latLngList[latLngList.size - 2].longitude,
                        latLngList[latLngList.size - 2].latitude
                    ),
                    Point.fromLngLat(
                        latLngList[latLngList.size - 1].longitude,
                        latLngList[latLngList.size - 1].latitude
                    )
                )

                mapboxUtility.addMarkerOnLocation(
                    mapboxMap!!,
                    clickLatLng,
                    "${clickLatLng.latitude}, ${clickLatLng.longitude}"
                )
            }

            // A zero-length segment, such as a click at the same spot as the previous point, adds
            // no line or distance, but the point stays in both lists.
            if (latLngList.size >= 2 && d > 0) {
                totalLineDistance += d
                // For example, segments of 0.12 km and 0.3456 km sum to 0.4656 km, which is 465.6
                // m. DecimalFormat("#.##") shows this as " 465.6 m", rounding to at most two
                // decimals and dropping trailing zeros.
                meter = totalLineDistance * 1000
                showLog(String.format(" %s m", DecimalFormat("#.##").format(meter)))
                binding.tvTotalDistance.text =
                    String.format(" %s m", DecimalFormat("#.##").format(meter))

                mapboxUtility.addMarkerOnLocation(
                    mapboxMap!!,
                    clickLatLng,
                    "${clickLatLng.latitude}, ${clickLatLng.longitude}"
                )
                val point1 = LatLng(
                    latLngList[latLngList.size - 1].latitude,
                    latLngList[latLngList.size - 1].longitude
                )
                val point2 = LatLng(
                    latLngList[latLngList.size - 2].latitude,
                    latLngList[latLngList.size - 2].longitude
                )
                // Joins the newest point to the previous one; earlier segments stay on the map, so
                // the path builds up one line per click.
                mapboxMap!!.addPolyline(
                    PolylineOptions()
                        .add(point1, point2)
                        .color(LINE_COLOR)
                        .width(LINE_WIDTH)
                )
            }


        }
    }

    companion object {
        /**
         * Shared by the per-click segments and the segment that closes the polygon.
         */
        private const val LINE_COLOR = Color.RED
        private const val LINE_WIDTH = 4f
        /**
         * These selectors are passed to shareOrCopyDistance.
         */
        private const val SHARE_INT = 1
        private const val COPY_INT = 2
    }
}
