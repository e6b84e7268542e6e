/*
 * Shows the device's current position on a Mapbox map and fills an info panel with its
 * coordinates, reverse-geocoded address, date and time, plus share and copy actions for a map
 * link. onCreateView sets up Mapbox and the binding, then onViewCreated runs initView and
 * setListener. initView requests the map asynchronously and, when online, asks for location
 * permission, which geocodes the location service's coordinates. Separately, onMapReady loads a
 * style and enableLocationComponent turns on GPS tracking. It geocodes either the map's last known
 * fix or the service's coordinates, or else asks for permission through PermissionsManager, whose
 * result re-enters via onPermissionResult. getCurrentAddress posts its view updates and the share
 * link to the main looper.
 */
package com.example.livesatellitelocationmaps.ui.fragments.currentlocation

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentCurrentLocationBinding
import com.example.livesatellitelocationmaps.ui.activities.SplashActivity
import com.example.livesatellitelocationmaps.utils.Constant
import com.example.livesatellitelocationmaps.utils.LocationService
import com.example.livesatellitelocationmaps.utils.MapboxUtility
import com.example.livesatellitelocationmaps.utils.followLifecycle
import com.example.livesatellitelocationmaps.utils.hasLocationPermission
import com.example.livesatellitelocationmaps.utils.isNetworkAvailable
import com.example.livesatellitelocationmaps.utils.loadBannerAd
import com.example.livesatellitelocationmaps.utils.setLocaleOnMap
import com.example.livesatellitelocationmaps.utils.shareText
import com.example.livesatellitelocationmaps.utils.showToast
import com.example.livesatellitelocationmaps.utils.textCopiedToClipboard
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CurrentLocationFragment : Fragment(), OnMapReadyCallback,
    PermissionsListener {

    /**
     * Non-null only between onCreateView and onDestroyView, so late or posted callbacks must read
     * this field rather than binding.
     */
    private var _binding: FragmentCurrentLocationBinding? = null
    /**
     * Throws once the view is destroyed.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in initView; the permission launcher, askPermission and enableLocationComponent all
     * read it, so initView must have run first.
     */
    private lateinit var locationService: LocationService
    private var mapboxUtility: MapboxUtility? = null
    private var locationComponent: LocationComponent? = null
    private var permissionsManager: PermissionsManager? = null
    private var mapboxMap: MapboxMap? = null
    /**
     * This and the two fields below are set in enableLocationComponent from whichever fix is
     * geocoded there.
     */
    private var originPoint: Point? = null
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Stays null until a geocode succeeds; share and copy pass its toString() either way.
     */
    private var shareLocUrl: String? = null
    /**
     * isAltitude true hides the info panel from the start.
     */
    private val args: CurrentLocationFragmentArgs by navArgs()

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // On grant this geocodes the location service's coordinates, not the map's fix.
                getCurrentAddress(locationService.latitude, locationService.longitude)
            } else {
                showToast(getString(R.string.permission_denied_for_accessing_location))
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Mapbox must be initialized with the token before the layout holding the MapView is
        // inflated.
        Mapbox.getInstance(requireContext(), resources.getString(R.string.mapbox_access_token))
        Mapbox.setAccessToken(resources.getString(R.string.mapbox_access_token))
        _binding = FragmentCurrentLocationBinding.inflate(inflater,container,false)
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
        // onMapReady is called back later, once the map is ready.
        binding.mapView.getMapAsync(this)

        binding.applayout.tvAppbarTitle.text = getString(R.string.current_location)
        if (args.isAltitude){
            binding.llCurrentInfo.visibility = View.GONE
        }

        // Offline, neither the banner nor the permission request runs; the map path through
        // onMapReady is independent of this check.
        if (isNetworkAvailable()) {
            if (SplashActivity.isBannerAd) {
                loadBannerAd(binding.includeLay.adView, binding.includeLay.flBanner)
            }
            askPermission()
        }
    }

    private fun setListener() {
        binding.applayout.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.ivCurrentShare.setOnClickListener {
            // If no address was geocoded yet, the shared text comes from a null link.
            shareText(requireActivity(), "Current Location",shareLocUrl.toString())
        }

        binding.ivCurrentCopy.setOnClickListener {
            textCopiedToClipboard("Current Location",shareLocUrl.toString())
        }

        binding.ivCurrentToMap.setOnClickListener {
            // Only hides the panel; nothing in this class shows it again.
            binding.llCurrentInfo.visibility = View.GONE
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Safe calls because this can run after onDestroyView has cleared the binding.
        _binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posted geocode updates check this field and skip when it is null.
        _binding = null
    }

    private fun askPermission() {
        // With permission it geocodes at once; otherwise it shows an optional rationale toast and
        // launches the request, and the launcher handles the result.
        if (hasLocationPermission(requireContext())) {
            getCurrentAddress(locationService.latitude, locationService.longitude)
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                // Shown only when the system reports an earlier denial; the request is still
                // launched right after.
                showToast(getString(R.string.location_permission_is_required_for_this_feature))
            }
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(mapboxMap: MapboxMap) {
        this.mapboxMap = mapboxMap

        // The lambda runs once the style has loaded, which is the earliest point the location
        // component can be activated.
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11") { style ->
            enableLocationComponent(style)
            // The stored language preference defaults to "en" when unset.
            if (style.isFullyLoaded) {
                val language = Constant.sharedPreferences.getString("lng", "en")
                setLocaleOnMap(style, language)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun enableLocationComponent(loadedMapStyle: Style) {
        // Without permission, PermissionsManager asks for it, and its answer arrives through
        // onRequestPermissionsResult and then onPermissionResult.
        if (PermissionsManager.areLocationPermissionsGranted(requireContext())) {
            locationComponent = mapboxMap!!.locationComponent
            // Activation must precede enabling, and setting the camera and render modes.
            locationComponent!!.activateLocationComponent(
                LocationComponentActivationOptions.builder(
                    requireContext(),
                    loadedMapStyle
                ).build()
            )
            // If neither fine nor coarse location is granted, it returns with the component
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
            locationComponent!!.isLocationComponentEnabled = true
            // The camera follows the GPS fix and keeps north up.
            locationComponent!!.cameraMode = CameraMode.TRACKING_GPS_NORTH
            locationComponent!!.renderMode = RenderMode.NORMAL

            // Prefers the map's last fix. For example, latitude 51.5 and longitude -0.12 give
            // Point.fromLngLat(-0.12, 51.5), with longitude first.
            if (locationComponent!!.lastKnownLocation != null) {
                originPoint = Point.fromLngLat(
                    locationComponent!!.lastKnownLocation!!.longitude,
                    locationComponent!!.lastKnownLocation!!.latitude
                )
                latitude = locationComponent!!.lastKnownLocation!!.latitude
                longitude = locationComponent!!.lastKnownLocation!!.longitude
                getCurrentAddress(
                    locationComponent!!.lastKnownLocation!!.latitude,
                    locationComponent!!.lastKnownLocation!!.longitude
                )
            } else {
                // No last known fix on the map yet, fall back to the location service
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
        // The address text follows the device's default locale.
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        try {
            // Asks for at most one result; a null list fails the !! and lands in the catch.
            val addresses: List<Address> = geocoder.getFromLocation(latitude, longitude, 1)!!
            if (addresses.isNotEmpty()) {
                // Only the first line of the first address is shown.
                val completeAddress = addresses[0].getAddressLine(0)
                // Update the views on the main thread
                val mainHandler = Handler(Looper.getMainLooper())
                // View writes are posted to the main looper, so they run after this method
                // returns; by then the screen may have been left and its view be gone.
                mainHandler.post {
                    // The screen may have been left before this runs, in which case the update is
                    // dropped.
                    val binding = _binding ?: return@post
                    // The link embeds the raw coordinates passed to this method.
                    shareLocUrl = "https://maps.google.com/maps?q=loc:$latitude,$longitude"
                    // Six decimals, so 51.5074 becomes "51.507400"; the separator follows the
                    // default locale.
                    binding.tvCurrentLat.text = String.format("%.6f", latitude)
                    binding.tvCurrentLng.text = String.format("%.6f", longitude)
                    binding.tvCurrentAddress.text = completeAddress
                    // Date and time are taken when the post runs, not from the location fix.
                    binding.tvCurrentDate.text = SimpleDateFormat("dd/MM/yyyy").format(Date())
                    binding.tvCurrentTime.text = SimpleDateFormat("HH:mm").format(Date())
                }
            }
        } catch (e: Exception) {
            // Any failure, including the geocoder being unavailable, is logged and shown as a
            // toast unless the activity is finishing.
            e.printStackTrace()
            if (!requireActivity().isFinishing) {
                showToast(e.message ?: "An error occurred")
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to PermissionsManager, which reports back through onPermissionResult.
        permissionsManager!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * No explanation is shown before the Mapbox permission request.
     */
    override fun onExplanationNeeded(permissionsToExplain: List<String>) {}
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // Reruns enableLocationComponent with the already loaded style; a denial does nothing.
            mapboxMap!!.getStyle { style -> enableLocationComponent(style) }
        }
    }
}
