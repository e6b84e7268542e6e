/*
 * Shows a map screen where the user finds an address by tapping the map, typing a place name or
 * starting from the device location, and can store the result. The map arrives asynchronously:
 * onMapReady loads a style, then turns on the location component, asking for permission through
 * PermissionsManager when needed and trying again once it is granted. Map taps, the device
 * location and text search each set the latitude and longitude fields and, when the geocoder
 * answers, the address label, which saveAddressToDb later reads. Text search runs the geocoder on
 * a worker thread and hands its fields back to the UI thread, while reverse lookups run on the
 * calling thread.
 */
package com.example.livesatellitelocationmaps.ui.fragments.addressfinder

import android.Manifest
import android.app.AlertDialog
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentAddressFinderBinding
import com.example.livesatellitelocationmaps.dialogs.LoadingCustomDialog
import com.example.livesatellitelocationmaps.models.address.Addresses
import com.example.livesatellitelocationmaps.room.viewmodel.MapViewModel
import com.example.livesatellitelocationmaps.utils.Constant
import com.example.livesatellitelocationmaps.utils.LocationService
import com.example.livesatellitelocationmaps.utils.MapboxUtility
import com.example.livesatellitelocationmaps.utils.followLifecycle
import com.example.livesatellitelocationmaps.utils.hideKeyboard
import com.example.livesatellitelocationmaps.utils.setLocaleOnMap
import com.example.livesatellitelocationmaps.utils.showToast
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import java.util.Locale

/**
 * The fragment is its own map-ready callback, map-click listener, permission listener and button
 * click listener, so each callback below reads and writes the same fields.
 */
class AddressFinderFragment : Fragment(), OnMapReadyCallback, MapboxMap.OnMapClickListener,
    PermissionsListener, View.OnClickListener {

    private val args: AddressFinderFragmentArgs by navArgs()
    /**
     * Search result written by the worker thread in searchGivenAddress and read on the UI thread;
     * null there means the search produced nothing.
     */
    private var latLng: LatLng? = null
    private lateinit var viewModel: MapViewModel
    /**
     * Address line from the last successful text search, copied into the search box and label.
     */
    private var strAddress: String? = null
    private var _binding: FragmentAddressFinderBinding? = null
    /**
     * Throws if read while _binding is null, i.e. before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var mapboxMap: MapboxMap? = null
    private var locationComponent: LocationComponent? = null
    private lateinit var mapboxUtility: MapboxUtility
    private lateinit var locationService: LocationService
    /**
     * Set from the last known device location; nothing else in this class reads it.
     */
    private var originPoint: Point? = null
    /**
     * Point of the latest map tap or text-search hit, in longitude-latitude order as Point
     * expects.
     */
    private var destinationPoint: Point? = null
    /**
     * Coordinates that saveAddressToDb stores; set by the device location, map taps and text
     * search, whichever ran last.
     */
    internal var latitude: Double? = null
    internal var longitude: Double? = null

    /**
     * Created only when permission has to be requested, and onRequestPermissionsResult relies on
     * it being non-null by then.
     */
    private var permissionsManager: PermissionsManager? = null
    private lateinit var loadingDialog: LoadingCustomDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Mapbox instance is set up before inflation because the layout contains the MapView.
        Mapbox.getInstance(
            requireContext(),
            resources.getString(R.string.mapbox_access_token)
        )
        Mapbox.setAccessToken(getString(R.string.mapbox_access_token))
        _binding = FragmentAddressFinderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the MapView the view lifecycle and saved state.
        binding.mapView.followLifecycle(viewLifecycleOwner, savedInstanceState)
        initView()
        setListener()
    }

    private fun initView() {
        mapboxUtility = MapboxUtility(requireContext())
        locationService = LocationService(requireContext())
        // onMapReady is called later; mapboxMap stays null until then.
        binding.mapView.getMapAsync(this)

        loadingDialog = LoadingCustomDialog(
            requireContext(),
            false,
            getString(R.string.loading_please_wait)
        )

        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        )[MapViewModel::class.java]

        // Only an argument other than the literal text "null" starts a search.
        if (args.address != "null") {
            // Give the map time to load before searching the passed address
            Handler(Looper.getMainLooper()).postDelayed({
                searchGivenAddress(args.address.trim())
            }, 3000)

            showToast("Wait, request is performing...")
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener(this)
        binding.ivSearch.setOnClickListener(this)
        binding.ivCurrentLocation.setOnClickListener(this)
        binding.ivSaveAddress.setOnClickListener(this)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses safe calls because this can run after onDestroyView has cleared the binding.
        _binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view hierarchy is not held after it is destroyed; later binding
        // reads would throw.
        _binding = null
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        this.mapboxMap = mapboxMap

        // The lambda runs once the style has loaded, which the location component needs for
        // activation.
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11") { style ->
            enableLocationComponent(style)

            // The map language comes from the "lng" preference, with "en" when it is unset.
            if (style.isFullyLoaded) {
                setLocaleOnMap(style,
                    Constant.sharedPreferences.getString("lng", "en")
                )
            }
        }
        // Taps are handled from here on, even before the style has finished loading.
        mapboxMap.addOnMapClickListener(this)
    }

    override fun onMapClick(point: LatLng): Boolean {
        val mapboxMap: MapboxMap = mapboxMap!!
        // Removes the previous marker so only the latest tap is shown.
        mapboxMap.clear()
        // A tap at exactly 0.0 latitude or longitude is ignored and leaves the earlier coordinates
        // in place.
        if (point.latitude != 0.0 && point.longitude != 0.0) {
            destinationPoint = Point.fromLngLat(point.longitude, point.latitude)
            mapboxUtility
                .addMarkerOnLocation(
                    mapboxMap,
                    LatLng(destinationPoint!!.latitude(), destinationPoint!!.longitude()),
                    title = "Address Finder"
                )
            getCurrentAddress(point.latitude, point.longitude)
            latitude = destinationPoint!!.latitude()
            longitude = destinationPoint!!.longitude()
            binding.ivSaveAddress.visibility = View.VISIBLE
        }
        // Returning true marks the click as consumed.
        return true
    }

    @SuppressWarnings("MissingPermission")
    private fun enableLocationComponent(loadedMapStyle: Style) {
        // Permission granted: activate and track; otherwise ask, and onPermissionResult calls this
        // method again.
        if (PermissionsManager.areLocationPermissionsGranted(requireContext())) {
            locationComponent = mapboxMap!!.locationComponent
            locationComponent!!.activateLocationComponent(
                LocationComponentActivationOptions
                    .builder(requireContext(), loadedMapStyle)
                    .build()
            )
            // A second check through ActivityCompat; if neither fine nor coarse location is
            // granted, the component stays activated but disabled.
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
            locationComponent!!.isLocationComponentEnabled = true
            locationComponent!!.cameraMode = CameraMode.TRACKING_GPS_NORTH
            locationComponent!!.renderMode = RenderMode.NORMAL

            // Prefers the component's last known fix; without one the coordinates come from
            // LocationService instead.
            if (locationComponent!!.lastKnownLocation != null) {
                originPoint = Point
                    .fromLngLat(
                        locationComponent!!.lastKnownLocation!!.longitude,
                        locationComponent!!.lastKnownLocation!!
                            .latitude
                    )
                latitude = locationComponent!!.lastKnownLocation!!.latitude
                longitude = locationComponent!!.lastKnownLocation!!.longitude
                getCurrentAddress(
                    locationComponent!!.lastKnownLocation!!.latitude,
                    locationComponent!!.lastKnownLocation!!.longitude
                )
            } else {
                getCurrentAddress(locationService.latitude, locationService.longitude)
                latitude = locationService.latitude
                longitude = locationService.longitude
            }
        } else {
            permissionsManager = PermissionsManager(this)
            permissionsManager!!.requestLocationPermissions(requireActivity())
        }
    }

    private fun getCurrentAddress(latitude: Double, longitude: Double) {
        // Runs on the calling thread, so the lookup blocks until the geocoder returns.
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        val addresses: List<Address>?

        try {
            // Here 1 represents the max number of results to return
            addresses = geocoder.getFromLocation(latitude, longitude, 1)
            // Label reads as "address line, sub-admin area, country"; with no result the label
            // keeps its previous text.
            if (addresses != null && addresses.size > 0) {
                binding.tvFindAddress.text = "${addresses[0].getAddressLine(0)}, ${addresses[0].subAdminArea}, ${
                    addresses[0].countryName
                }"
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // The toast is skipped while the activity is finishing.
            if (!requireActivity().isFinishing)
                showToast(e.message!!)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so PermissionsManager can call onPermissionResult.
        permissionsManager!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onExplanationNeeded(permissionsToExplain: List<String>) {}

    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // After a grant the style is fetched again so the component can be activated on it.
            mapboxMap!!.getStyle { style: Style -> enableLocationComponent(style) }
        }
    }

    private fun searchGivenAddress(givenAddress: String) {
        if (activity != null) {
            // Both branches on the UI thread dismiss this dialog, so it stays up until the lookup
            // finishes.
            loadingDialog.show()
            // So a failed search does not show the previous result again.
            latLng = null
            // Forward geocoding runs on a plain thread; the fields it sets are read only inside
            // runOnUiThread.
            val geocoder = Geocoder(requireContext())
            Thread {
                try {
                    val addressList: List<Address>? = geocoder.getFromLocationName(givenAddress, 1)
                    if (addressList != null) {
                        // An empty list throws here; the catch absorbs it and latLng stays null,
                        // so the UI thread shows the error toast.
                        val address: Address = addressList[0]
                        strAddress = address.getAddressLine(0)
                        latLng = LatLng(
                            address.latitude, address.longitude
                        )
                        destinationPoint = Point.fromLngLat(address.longitude, address.latitude)
                    } else {
                        showToast("No address Found")
                        loadingDialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The screen may have been left or recreated while the lookup ran; its view is
                // then gone and nothing is shown.
                activity?.runOnUiThread {
                    if (_binding == null) return@runOnUiThread
                    // Success also needs the map, which is handed over before its style loads.
                    if (latLng != null && mapboxMap != null) {
                        binding.etSearch.setText(strAddress)
                        binding.tvFindAddress.text = strAddress
                        latitude = latLng!!.latitude
                        longitude = latLng!!.longitude
                        mapboxUtility.cameraFocusedOnCurrentLocation(mapboxMap!!, latLng!!)
                        mapboxUtility.addMarkerOnLocation(
                            mapboxMap!!,
                            latLng!!,
                            title = "Location"
                        )
                        binding.ivSaveAddress.visibility = View.VISIBLE
                        loadingDialog.dismiss()
                        hideKeyboard(binding.etSearch)
                    } else {
                        showToast("Enter the Correct Address")
                        loadingDialog.dismiss()
                    }
                }
            }.start()

        }
    }

    private fun saveAddressToDb() {
        // Saving is skipped only when a coordinate is exactly 0.0.
        if (latitude != 0.0 && longitude != 0.0) {
            // The stored text is whatever the label shows, filled by a reverse lookup or a text
            // search.
            val strAddress = binding.tvFindAddress.text.toString().trim()
            // The observer stays attached for the view's lifetime, so any later value it receives
            // runs this block again; a count above zero means the text is already stored and only
            // hides the save button.
            viewModel.existAddress(strAddress)?.observe(viewLifecycleOwner) {
                if (it <= 0) {
                    viewModel.saveAddress(
                        Addresses(
                            strAddress, latitude.toString(),
                            longitude.toString()
                        )
                    )
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setMessage("Your address successfully saved.")
                        .setCancelable(false)
                    builder.setPositiveButton("OK") { dialog, _ ->
                        binding.ivSaveAddress.visibility = View.GONE
                        dialog.cancel()
                    }
                    val alertDialog: AlertDialog = builder.create()
                    alertDialog.setTitle(getString(R.string.saved_address))
                    alertDialog.show()
                } else {
                    binding.ivSaveAddress.visibility = View.GONE
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> findNavController().popBackStack()
            R.id.iv_search -> searchGivenAddress(binding.etSearch.text.toString())
            R.id.iv_saveAddress -> saveAddressToDb()
            // Centres on LocationService's coordinates, not on the location component's fix.
            R.id.iv_currentLocation -> mapboxUtility.cameraFocusedOnCurrentLocation(
                mapboxMap!!, LatLng(
                    locationService.latitude,
                    locationService.longitude
                )
            )
        }
    }
}
