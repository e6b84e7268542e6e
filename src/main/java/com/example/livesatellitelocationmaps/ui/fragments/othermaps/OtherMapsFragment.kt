/*
 * Displays a Mapbox map in one of three styles chosen by a navigation argument, shows the device
 * location on it, and geocodes place names to move the camera and drop a marker. The setup runs in
 * a fixed order: onCreateView initialises Mapbox and inflates the binding, onViewCreated starts
 * the asynchronous map load, and onMapReady sets a style whose load callback turns on the location
 * component. Permission requests go through a PermissionsManager, and its result runs location
 * setup again on the current style. The map, the last geocoded LatLng and the current address are
 * kept in fields that later clicks and the delayed search read.
 */
package com.example.livesatellitelocationmaps.ui.fragments.othermaps

import android.Manifest
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentOtherMapsBinding
import com.example.livesatellitelocationmaps.dialogs.LoadingCustomDialog
import com.example.livesatellitelocationmaps.utils.Constant
import com.example.livesatellitelocationmaps.utils.LocationService
import com.example.livesatellitelocationmaps.utils.MapboxUtility
import com.example.livesatellitelocationmaps.utils.followLifecycle
import com.example.livesatellitelocationmaps.utils.hideKeyboard
import com.example.livesatellitelocationmaps.utils.setLocaleOnMap
import com.example.livesatellitelocationmaps.utils.showLog
import com.example.livesatellitelocationmaps.utils.showToast
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.building.BuildingPlugin
import java.util.Locale

/**
 * The fragment is its own map callback, permission listener and click listener for the three
 * icons, so onClick picks the action by view id.
 */
class OtherMapsFragment : Fragment(), OnMapReadyCallback, PermissionsListener, View.OnClickListener {

    private var _binding: FragmentOtherMapsBinding? = null
    /**
     * _binding is non-null only between onCreateView and onDestroyView, and binding throws outside
     * that window.
     */
    private val binding get() = _binding!!
    private lateinit var mapboxUtility: MapboxUtility
    private lateinit var locationService: LocationService
    private val args: OtherMapsFragmentArgs by navArgs()

    /**
     * A non-null name from the navigation arguments starts the delayed search in initView.
     */
    private var locName: String? = null
    private var currentAddress: String? = null
    private var permissionsManager: PermissionsManager? = null
    private var mapboxMap: MapboxMap? = null
    private var locationComponent: LocationComponent? = null
    /**
     * Longitude comes first here because Point.fromLngLat takes longitude before latitude.
     */
    private var originPoint: Point? = null
    private var buildingPlugin: BuildingPlugin? = null
    /**
     * Holds the result of the most recent successful name search.
     */
    private var latLng: LatLng? = null
    /**
     * Style selector read in onMapReady: 1 is satellite streets, 2 is traffic, 3 is light with 3D
     * buildings. Any other value sets no style, so the location component is never enabled.
     */
    private var mapTypeInt: Int = 0
    private lateinit var loadingDialog: LoadingCustomDialog
    /**
     * Bound to the main looper so the delayed search runs on the UI thread; its pending callbacks
     * are removed in onDestroyView.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Mapbox must be initialised with the token before the layout that contains the MapView is
        // inflated.
        Mapbox.getInstance(
            requireContext(), resources.getString(R.string.mapbox_access_token)
        )
        Mapbox.setAccessToken(
            resources.getString(R.string.mapbox_access_token)
        )
        _binding = FragmentOtherMapsBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mapView.followLifecycle(viewLifecycleOwner, savedInstanceState)
        initView()
        setListener()

    }

    private fun initView() {
        // The arguments are read before getMapAsync so that onMapReady sees the requested style
        // number.
        mapTypeInt = args.mapTypeInt
        locName = args.name
        mapboxUtility = MapboxUtility(requireContext())
        locationService = LocationService(requireContext())
        binding.mapView.getMapAsync(this)
        loadingDialog = LoadingCustomDialog(
            requireContext(),
            false,
            getString(R.string.loading_please_wait)
        )
        if (locName != null) {
            // The dialog and the disabled back and search icons stop user input while the
            // passed-in name waits to be searched.
            loadingDialog.show()
            binding.ivBack.isEnabled = false
            binding.ivSearch.isEnabled = false
            binding.ivSearch.setImageResource(R.drawable.ic_location_big_white)
            // After 3000 ms the name passed in is searched. The search only moves the map once
            // the map has been handed over; otherwise it shows the wrong-address toast. ivSearch
            // stays disabled afterwards and only ivBack is re-enabled. A view destroyed before
            // then drops the search.
            handler.postDelayed({
                searchGivenAddress(locName.toString().trim())
                binding.ivBack.isEnabled = true
            },
                3000
            )
            // This toast appears at once, while the search itself runs 3000 ms later.
            showToast(getString(R.string.wait_request_is_performing))
        }
    }

    private fun setListener() {
        with(binding) {
            ivBack.setOnClickListener(this@OtherMapsFragment)
            ivSearch.setOnClickListener(this@OtherMapsFragment)
            ivCurrentLocation.setOnClickListener(this@OtherMapsFragment)
        }
    }


    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The safe-call chain makes this a no-op once the view and its binding are gone.
        _binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the pending delayed search so that it cannot run against a null binding after the
        // view is destroyed.
        handler.removeCallbacksAndMessages(null)
        _binding = null
    }


    override fun onMapReady(mapboxMap: MapboxMap) {
        this.mapboxMap = mapboxMap
        // Each branch enables location only inside the style-loaded callback, because activating
        // the component needs a loaded Style.
        when (mapTypeInt) {
            1 -> {
                mapboxMap.setStyle("mapbox://styles/mapbox/satellite-streets-v11") {
                    enableLocationComponent(it)

                }
            }

            2 -> {

                mapboxMap.setStyle("mapbox://styles/mapbox/traffic-day-v2") {
                    // The traffic card is shown only for the traffic style.
                    binding.cvTraffic.visibility = View.VISIBLE
                    enableLocationComponent(it)

                }
            }

            3 -> {

                mapboxMap.setStyle("mapbox://styles/mapbox/light-v10") {
                    enableLocationComponent(it)
                    // Buildings are extruded from zoom 16 upward, which matches the zoom that
                    // cameraFocusedOnCurrentLocation uses, so a searched place shows 3D buildings
                    // in style 3.
                    buildingPlugin = BuildingPlugin(binding.mapView, mapboxMap, it)
                    buildingPlugin!!.setMinZoomLevel(16f)
                    buildingPlugin!!.setVisibility(true)
                }
            }
        }


    }


    @SuppressWarnings("MissingPermission")
    private fun enableLocationComponent(loadedMapStyle: Style) {
        // Without permission, a request is made instead. The granted result returns here through
        // onPermissionResult with the style the map currently has.
        if (PermissionsManager.areLocationPermissionsGranted(requireContext())) {
            locationComponent = mapboxMap!!.locationComponent
            // Activate the LocationComponent
            locationComponent!!.activateLocationComponent(
                LocationComponentActivationOptions.builder(
                    requireContext(),
                    loadedMapStyle
                ).build()
            )
            // Enable to make the LocationComponent visible

            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // If neither fine nor coarse location is granted at the platform level, the
                // component stays activated but is not made visible.
                return
            }
            locationComponent!!.isLocationComponentEnabled = true

            // Set the LocationComponent camera mode
            locationComponent!!.cameraMode = CameraMode.TRACKING_GPS_NORTH

            locationComponent!!.renderMode = RenderMode.NORMAL

            // The last known location can be null right after activation, so the address falls
            // back to the LocationService coordinates.
            val lastLocation: android.location.Location? =
                locationComponent!!.lastKnownLocation
            if (lastLocation != null) {

                originPoint = Point.fromLngLat(
                    lastLocation.longitude,
                    lastLocation.latitude
                )
                getCurrentAddress(lastLocation.latitude, lastLocation.longitude)
            } else {
                getCurrentAddress(
                    locationService.latitude,
                    locationService.longitude
                )
            }

            // The traffic style keeps its own labels
            if (mapTypeInt != 2 && loadedMapStyle.isFullyLoaded) {
                // The map language comes from the "lng" preference and defaults to "en".
                setLocaleOnMap(loadedMapStyle, Constant.sharedPreferences.getString("lng", "en"))
            }

        } else {
            permissionsManager = PermissionsManager(this)
            permissionsManager!!.requestLocationPermissions(requireActivity())
        }

    }


    /**
     * Reverse-geocodes on the calling thread, which here is the main thread, and keeps only the
     * first match.
     */
    private fun getCurrentAddress(locLat: Double, locLng: Double) {
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        try {
            val addresses: List<Address>? = geocoder
                .getFromLocation(locLat, locLng, 1)

            if (addresses != null && addresses.isNotEmpty()) {
                val address = addresses[0]
                // The result has the form "line, sub-admin area, country". Kotlin string
                // concatenation writes any null part as "null", and an empty result leaves
                // currentAddress unchanged.
                currentAddress =
                    address.getAddressLine(0) + ", " + address.subAdminArea + ", " + address.countryName
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The error toast is skipped when the activity is finishing.
            if (!requireActivity().isFinishing)
                showToast(e.message!!)
        }
    }

    /**
     *change the position of camera when searched location changes
     */
    private fun cameraFocusedOnCurrentLocation(
        latLng: LatLng
    ) {
        // The camera looks straight down with north up at zoom 16, and animateCamera moves it
        // there over 5000 ms.
        val position = with(CameraPosition.Builder()) {
            tilt(0.0)
            bearing(0.0)
            zoom(16.0)
            target(
                LatLng(
                    latLng.latitude,
                    latLng.longitude
                )
            )
            build()
        }
        mapboxMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(position), 5000)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // permissionsManager is set only when enableLocationComponent has made a request.
        permissionsManager!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
    }

    /**
     * A denial does nothing, so the map stays without the location indicator.
     */
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            mapboxMap!!.getStyle {
                enableLocationComponent(it)
            }
        }
    }


    private fun searchGivenAddress(locName: String) {
        // The explicit type arguments make the block's value Unit, so every branch ends without
        // producing a result.
        with<FragmentOtherMapsBinding, Unit>(binding) {
            // An empty query puts an error on the search field and focuses it instead of
            // geocoding.
            if (locName.isEmpty()) {
                etSearch.error = "Enter address first"
                etSearch.requestFocus()
                etSearch.performClick()
            } else {
                loadingDialog.show()
                try {
                    // The forward lookup blocks the calling thread and asks for at most one match.
                    val addressList = Geocoder(requireContext())
                        .getFromLocationName(locName, 1)
                    // An empty result list throws at index 0. The catch below handles it by
                    // dismissing the dialog and showing the wrong-address toast.
                    if (addressList != null) {
                        val address = addressList[0]
                        val addressLine = address.getAddressLine(0)
                        latLng = LatLng(address.latitude, address.longitude)

                        // The map is handed over before its style loads, so a found address is
                        // shown as soon as the map is there.
                        if (mapboxMap != null) {
                            etSearch.setText(addressLine)
                            cameraFocusedOnCurrentLocation(
                                LatLng(
                                    latLng!!.latitude,
                                    latLng!!.longitude
                                )
                            )
                            // The marker, titled "Location", sits at the same point the camera
                            // moves to.
                            mapboxUtility.addMarkerOnLocation(
                                mapboxMap!!,
                                LatLng(
                                    latLng!!.latitude,
                                    latLng!!.longitude
                                ), "Location"
                            )
                            loadingDialog.dismiss()
                            hideKeyboard(etSearch)
                        } else {
                            // A match found before the map is ready still ends in the
                            // wrong-address toast.
                            showToast("Enter the Correct Address")
                            loadingDialog.dismiss()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showLog(e.message.toString())
                    showToast("Enter the Correct Address")
                    loadingDialog.dismiss()

                }

            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> findNavController().popBackStack()
            // The search uses the trimmed text the user typed into the search field.
            R.id.iv_search -> searchGivenAddress(binding.etSearch.text.toString().trim())
            // The map centres on the LocationService coordinates, not on the location component's
            // last fix.
            R.id.iv_currentLocation -> cameraFocusedOnCurrentLocation(
                LatLng(
                    locationService.latitude, locationService.longitude
                )
            )
        }
    }
}
