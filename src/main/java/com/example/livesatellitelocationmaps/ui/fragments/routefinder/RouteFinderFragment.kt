/*
 * Lets the user choose a destination by typing, by voice or from a navigation argument, and shows
 * a route to it from the device's location on a Mapbox map. Setup runs in this order: map ready,
 * style loaded, then location activation, which reverse-geocodes the current place and records its
 * country. A destination is geocoded on a worker thread, checked on the UI thread against that
 * country, marked on the map, and sent to the directions service with the driving profile. Each
 * answer draws the route and fills a bottom sheet whose buttons request the route again with
 * another profile, or move to the navigation screen with the destination and profile. These steps
 * share the origin, destination, profile and country through fields.
 */
package com.example.livesatellitelocationmaps.ui.fragments.routefinder

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentRouteFinderBinding
import com.example.livesatellitelocationmaps.dialogs.LoadingCustomDialog
import com.example.livesatellitelocationmaps.utils.Constant
import com.example.livesatellitelocationmaps.utils.LocationService
import com.example.livesatellitelocationmaps.utils.MapboxUtility
import com.example.livesatellitelocationmaps.utils.followLifecycle
import com.example.livesatellitelocationmaps.utils.hideKeyboard
import com.example.livesatellitelocationmaps.utils.setLocaleOnMap
import com.example.livesatellitelocationmaps.utils.showLog
import com.example.livesatellitelocationmaps.utils.showToast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.services.android.navigation.ui.v5.route.NavigationMapRoute
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as its own map-ready callback, Mapbox permissions listener and click listener for the
 * header buttons, so each of these is wired by passing this.
 */
class RouteFinderFragment : Fragment(), OnMapReadyCallback,
    PermissionsListener,View.OnClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; code that may run after the view is gone,
     * such as the geocoder result and onSaveInstanceState, checks this field instead of binding.
     */
    private var _binding: FragmentRouteFinderBinding? = null
    companion object{
        /**
         * Travel modes shown in the bottom sheet; getDrivingValue maps the profile strings driving
         * and cycling to 1 and 2, and any other string to 3.
         */
        const val CAR_DRIVE=1
        const val BIKE_DRIVE=2
        const val WALK_DRIVE=3
        /**
         * Request code of the speech activity, matched again in onActivityResult.
         */
        private const val REQUEST_CODE_SPEECH_INPUT = 1
    }
    private val args: RouteFinderFragmentArgs by navArgs()
    private var mapboxMap: MapboxMap? = null
    private var permissionsManager: PermissionsManager? = null

    /**
     * Route endpoints shared by the search flow and the bottom-sheet mode buttons, which call
     * getRoute again with the same two points.
     */
    private var originPoint: Point? = null
    private var destinationPoint:Point? = null
    /**
     * The route last drawn; it is replaced on every successful directions response.
     */
    private var currentRoute: DirectionsRoute? = null
    /**
     * Created with the first route and then reused, so the old line is removed before a new one is
     * added; it is cleared together with the view.
     */
    private var navigationMapRoute: NavigationMapRoute? = null
    private var locationComponent: LocationComponent? = null
    private lateinit var mapboxUtility: MapboxUtility
    /**
     * Address line of the first geocoder match. It is shown in the destination field and tested
     * against countryName.
     */
    private var trackDesName: String? = null
    /**
     * Created once per view in initView; its content is rebuilt for every route.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Shown before each geocode or route request and dismissed by their outcomes.
     */
    lateinit var loadingDialog: LoadingCustomDialog
    private lateinit var locationService: LocationService
    private var destinationLatLng: LatLng? = null
    private var address: String? = null
    /**
     * Mapbox directions profile of the current request: driving, cycling or walking. It is passed
     * to the navigation screen with the destination, so it must match the route on screen.
     */
    private var drivingCriteria:String="driving"
    private var startLat:String?=null
    private var startLng:String?=null
    /**
     * Text forms of the destination coordinates for the navigation screen; the navigate button
     * does nothing while either of them is null.
     */
    private var destLat:String?=null
    private var destLng:String?=null
    /**
     * Country of the current location from getCurrentAddress. It stays null until a reverse lookup
     * finds one and is then used to reject destinations in other countries.
     */
    private var countryName:String?=null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        // Mapbox is initialised with the token before inflation, because the layout's map view
        // needs the Mapbox instance; getRoute later reads the token back through
        // Mapbox.getAccessToken.
        Mapbox.getInstance(requireContext(), getString(R.string.mapbox_access_token))
        Mapbox.setAccessToken(resources.getString(R.string.mapbox_access_token))

        _binding = FragmentRouteFinderBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the map view's lifecycle calls to the view lifecycle, so the map starts, pauses and
        // is destroyed with this screen.
        binding.mapView.followLifecycle(viewLifecycleOwner, savedInstanceState)
        initView()
        setListener()
    }

    private fun initView() {
        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        loadingDialog = LoadingCustomDialog(requireContext(), false,getString(R.string.loading_please_wait))
        mapboxUtility= MapboxUtility(requireContext())
        locationService= LocationService(requireContext())
        // The map loads asynchronously; onMapReady continues the setup, including geocoding any
        // address passed in.
        binding.mapView.getMapAsync(this)
        address=args.address
        // With mapType 2 the destination can only be spoken: typing and the search button are
        // turned off and the mic button is shown.
        if (args.mapType==2){
            binding.ivVoice.visibility=View.VISIBLE
            binding.ivSearch.setImageResource(R.drawable.ic_location_big_white)
            binding.etDestination.isEnabled=false
            binding.ivSearch.isEnabled=false
            binding.etDestination.hint=getString(R.string.click_mic)
        }

        // Keeps the map behind the route sheet from being dimmed.
        bottomSheetDialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    private fun setListener() {
        binding.ivSearch.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.ivCurrentLocation.setOnClickListener(this)
        binding.ivVoice.setOnClickListener(this)
    }

    /**
     * An empty entry only marks the field with an error. Otherwise the loading dialog is shown,
     * and the failure branches of the geocoding flow dismiss it.
     */
    private fun searchDestination() {
        val searchText= binding.etDestination.text.toString().trim()
        if (searchText.isEmpty()){
            binding.etDestination.error=getString(R.string.enter_loaction_first)
            binding.etDestination.requestFocus()
            binding.etDestination.performClick()
        }else{
            loadingDialog.show()
            getLatLngFromDestinationLoc(searchText)
        }
    }

    private fun startListening() {
        // Asks for free-form recognition in the device language; the result comes back through
        // onActivityResult under REQUEST_CODE_SPEECH_INPUT.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
            putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to text")
        }
        try {
            // When no app can handle the intent, starting it throws, and the catch shows the
            // not-supported toast instead.
            startActivityForResult(intent, REQUEST_CODE_SPEECH_INPUT)
        } catch (e: Exception) {
            showLog(e.message.toString())
            showToast(getString(R.string.not_supported))
        }
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SPEECH_INPUT) {
            // A cancelled or missing result leaves the field as it was. Only the first recognised
            // phrase is used; it goes into the field and is geocoded like a typed search.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                val spokenText: String = result!![0]
                binding.etDestination.setText(spokenText)
                loadingDialog.show()
                getLatLngFromDestinationLoc(spokenText)
            }
        }
    }

    /**
     * Runs the geocoder on a new thread because the lookup blocks, then moves to the UI thread to
     * check the result and draw. The locals carry the result across that switch. dLatLng stays
     * null whenever the lookup failed, and that selects the complete-address message below.
     */
    private fun getLatLngFromDestinationLoc(destinationLoc: String) {
        var addresses: List<Address>? = null
        var location: Address? = null
        var dLatLng: LatLng? = null
        Thread {
            val geocoder = Geocoder(requireContext())
            try {
                // Up to five matches are requested but only the first is used. An empty list makes
                // get(0) throw, so the call ends in the catch with dLatLng still null.
                addresses = geocoder.getFromLocationName(destinationLoc, 5)
                if (addresses == null) {
                    showToast("No address Found")
                    loadingDialog.dismiss()
                } else {
                    location = addresses?.get(0)!!
                    trackDesName = location?.getAddressLine(0)
                    destinationPoint= Point.fromLngLat(location!!.latitude,location!!.longitude)
                    dLatLng = LatLng(location!!.latitude, location!!.longitude)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showLog(e.message.toString())
                loadingDialog.dismiss()
            }
            /** For Tracking Marker information and destination lat long */
            // The screen may have been left meanwhile; then the result is dropped.
            activity?.runOnUiThread {
                if (_binding == null) return@runOnUiThread
                destinationLatLng = dLatLng
                // A destination needs both a geocoded point and an active location component,
                // which exists only after location permission was granted in
                // enableLocationComponent.
                if (dLatLng != null && locationComponent!=null){
                    // Point.fromLngLat takes longitude first, so the point is built from
                    // destinationLatLng in that order.
                    destinationPoint= Point.fromLngLat(destinationLatLng!!.longitude,destinationLatLng!!.latitude)
                    if (locationComponent!!.lastKnownLocation!=null) {
                        // The origin is read fresh from the last known fix at search time, so it
                        // is set even when enableLocationComponent had no fix yet.
                        originPoint= Point.fromLngLat(locationComponent!!.lastKnownLocation!!.longitude,
                            locationComponent!!.lastKnownLocation!!.latitude)
                        startLat=locationComponent!!.lastKnownLocation!!.latitude.toString()
                        startLng=locationComponent!!.lastKnownLocation!!.longitude.toString()
                        destLat=destinationLatLng!!.latitude.toString()
                        destLng=destinationLatLng!!.longitude.toString()
                        // Case-insensitive whole-word match of the current country name inside the
                        // destination's address line; when getCurrentAddress found no country,
                        // any destination is taken.
                        if(countryName==null || Regex("(?i)\\b(${countryName})\\b").containsMatchIn(trackDesName.toString())){
                            binding.etDestination.setText(trackDesName)
                            drawRouteOnMap(originPoint!!, destinationPoint!!)
                        }else{
                            binding.etDestination.setText("")
                            binding.etDestination.setHint(R.string.destination)
                            showToast("Select your destination within your country")
                            loadingDialog.dismiss()
                        }
                    }else{
                        showToast("Please wait , your current location is not accurate")
                        loadingDialog.dismiss()
                    }
                }else{
                    showToast("Please enter the Complete Address")
                    loadingDialog.dismiss()
                }
            }
        }.start()
    }

    private fun drawRouteOnMap(originPoint: Point , destinationPoint: Point ) {
        if (mapboxMap!=null){
            // Clearing removes the previous search's markers before the new pair is added.
            mapboxMap!!.clear()
            originPoint.also { point ->
                if (mapboxMap!!.style!=null){
                    mapboxUtility.addMarkerOnLocation(mapboxMap!!, LatLng(point.latitude(), point.longitude()), "Origin")
                    mapboxUtility.addMarkerOnLocation(mapboxMap!!,LatLng(destinationPoint.latitude(), destinationPoint.longitude()), "Destination")
                    val latLngBounds = LatLngBounds.Builder()
                        .include(LatLng(point.latitude(), point.longitude()))
                        .include(LatLng(destinationPoint.latitude(), destinationPoint.longitude()))
                        .build()
                    // Fits both markers into view with 150 pixels of padding, animated over 2000
                    // ms.
                    mapboxMap!!.easeCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds,150), 2000)
                    hideKeyboard(binding.etDestination)
                    // Every new search starts with the driving profile; the sheet's buttons change
                    // the profile afterwards.
                    drivingCriteria="driving"
                    getRoute(point,destinationPoint,drivingCriteria)
                }
            }

        }

    }

    /**
     * Requests a route between the two points with the given profile from the Mapbox directions
     * service. The answer arrives asynchronously in the callback, which draws the route and
     * rebuilds the bottom sheet. The sheet's mode buttons call this again with another profile.
     */
    private fun getRoute(originPoint: Point, destinationPoint: Point, driving: String) {
        NavigationRoute.builder(requireContext())
            .accessToken(Mapbox.getAccessToken()!!)
            .origin(originPoint)
            .profile(driving)
            .destination(destinationPoint)
            .build()
            .getRoute(object : Callback<DirectionsResponse> {
                @SuppressLint("SetTextI18n")
                override fun onResponse(
                    call: Call<DirectionsResponse>,
                    response: Response<DirectionsResponse>
                ) {
                    // The wait ends with any answer, a route or not.
                    loadingDialog.dismiss()
                    // A response without a body, such as an HTTP error, only closes the loading
                    // dialog.
                    if (response.body() != null) {
                        try {
                            // The distance arrives in metres and is divided by 1000 to give
                            // kilometres; the duration is in seconds, as calculateTravelTime
                            // expects. A null value counts as 0.
                            val distance =( response.body()!!.routes()[0].distance() ?: 0.0) / 1000
                            val duration =response.body()!!.routes()[0].duration()?:0.0
                            val traveltime = calculateTravelTime(duration)
                            if (response.body()!!.routes().size < 1) {
                                return
                            }
                            currentRoute = response.body()!!.routes()[0]
                            // Only one route line is kept: an existing layer removes its line
                            // before the new route is added, and otherwise the layer is created on
                            // this view's map.
                            if (navigationMapRoute != null) {
                                navigationMapRoute!!.removeRoute()
                            } else {
                                navigationMapRoute = NavigationMapRoute(
                                    null,
                                    binding.mapView,
                                    mapboxMap!!,
                                    R.style.NavigationMapRoute
                                )
                            }
                            navigationMapRoute!!.addRoute(currentRoute)
                            // The sheet content is rebuilt for each route, so its times and
                            // highlighted icon match the profile just requested.
                            openBottomSheetDialog(
                                getDrivingValue(driving),
                                distance, traveltime
                            )
                            bottomSheetDialog.show()
                        } catch (e: Exception) {
                            showLog(e.toString())
                            showToast("Route Not Found")
                        }
                    }
                }

                // Network or parsing failures end the wait with a toast; the previous route and
                // sheet stay unchanged.
                override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
                    loadingDialog.dismiss()
                    showToast("Route Not Found")
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun openBottomSheetDialog(drivingValue:Int,totalDistance: Double, totalTime: String) {
        val view = layoutInflater.inflate(R.layout.custom_route_bottom_sheet_dialog,null, false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        val tvTotalDistance: TextView =view.findViewById(R.id.tv_totalDistance)
        val tvTotalCarTime: TextView =view.findViewById(R.id.tv_totalCarTime)
        val tvTotalBikeTime: TextView =view.findViewById(R.id.tv_totalBikeTime)
        val tvTotalWalkTime: TextView =view.findViewById(R.id.tv_totalWalkTime)
        val ivCar: ImageView =view.findViewById(R.id.iv_car)
        val ivBike: ImageView =view.findViewById(R.id.iv_bike)
        val ivWalk: ImageView =view.findViewById(R.id.iv_walk)
        val llNavigate: LinearLayout =view.findViewById(R.id.ll_navigate)

        // Rounds to two decimals with US formatting, so the separator is a dot, then parses the
        // text back, which drops trailing zeros: 12.3456 km shows as 12.35 km and 12.30 km as 12.3
        // km.
        val resultDistance=String.format(Locale.US, "%.2f", totalDistance).toDouble()
        tvTotalDistance.text="$resultDistance km"

        // Only the requested mode gets a time. The value comes from getDrivingValue, so any
        // profile other than driving or cycling fills the walking row.
        when(drivingValue){
            CAR_DRIVE->{
                tvTotalCarTime.text=totalTime
                tvTotalBikeTime.text="---"
                tvTotalWalkTime.text="---"
                changeIconColor(ivCar,ivBike,ivWalk,drivingValue)
            }
            BIKE_DRIVE->{
                tvTotalBikeTime.text=totalTime
                tvTotalCarTime.text="---"
                tvTotalWalkTime.text="---"
                changeIconColor(ivCar,ivBike,ivWalk,drivingValue)
            }
            else->{
                tvTotalWalkTime.text=totalTime
                tvTotalCarTime.text="---"
                tvTotalBikeTime.text="---"
                changeIconColor(ivCar,ivBike,ivWalk,drivingValue)
            }
        }
        /** On Click Of Icons*/
        ivBike.setOnClickListener {
            loadingDialog.show()
            drivingCriteria="cycling"
             getRoute(originPoint!!,destinationPoint!!,drivingCriteria)
        }
        ivWalk.setOnClickListener {
            loadingDialog.show()
            drivingCriteria="walking"
            getRoute(originPoint!!,destinationPoint!!,drivingCriteria)
        }
        ivCar.setOnClickListener {
            loadingDialog.show()
            drivingCriteria="driving"
            getRoute(originPoint!!,destinationPoint!!,drivingCriteria)
        }
        // Navigation starts only after a search has filled destLat and destLng; it passes them
        // together with the current profile.
        llNavigate.setOnClickListener{
            if (destLat!=null && destLng!=null){
                if (isAdded && lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    try {
                        val navController = findNavController()
                        val currentDestination = navController.currentDestination
                        // The action is defined from this fragment, so navigation runs only while
                        // it is the current destination; otherwise a toast is shown.
                        if (currentDestination != null && currentDestination.id == R.id.routeFinderFragment) {
                            val directions = RouteFinderFragmentDirections
                                .actionRouteFinderFragmentToCustomNavigationFragment(destLat!!,destLng!!, drivingCriteria)
                            navController.navigate(directions)
                        } else {
                            showToast(getString(R.string.not_in_the_correct_starting_destination))
                        }
                    } catch (e: IllegalStateException) {
                        showToast(getString(R.string.navigation_error) + " " + e.message)
                    }
                } else {
                    showToast(getString(R.string.fragment_is_not_in_a_valid_state_for_navigation))
                }
                // The sheet closes after every attempt, whether or not navigation happened.
                bottomSheetDialog.dismiss()
            }

        }
        bottomSheetDialog.setContentView(view)
    }
    /**
     * The selected mode's icon gets a white tint on a filled circle, and the other two get the
     * secondary colour on an outlined circle. Any value other than CAR_DRIVE or BIKE_DRIVE
     * highlights walking.
     */
    private fun changeIconColor(ivCar:ImageView,ivBike:ImageView,ivWalk:ImageView,drivingValue: Int) {
        when(drivingValue){
            CAR_DRIVE->{
                ivCar.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white), PorterDuff.Mode.SRC_IN)
                ivCar.setBackgroundResource(R.drawable.circle_filled_drawable)
                ivBike.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_app_secondary), PorterDuff.Mode.SRC_IN)
                ivBike.setBackgroundResource(R.drawable.circle_border_color_drawable)
                ivWalk.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_app_secondary), PorterDuff.Mode.SRC_IN)
                ivWalk.setBackgroundResource(R.drawable.circle_border_color_drawable)
            }
            BIKE_DRIVE->{
                ivCar.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_app_secondary), PorterDuff.Mode.SRC_IN)
                ivCar.setBackgroundResource(R.drawable.circle_border_color_drawable)
                ivBike.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white), PorterDuff.Mode.SRC_IN)
                ivBike.setBackgroundResource(R.drawable.circle_filled_drawable)
                ivWalk.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_app_secondary), PorterDuff.Mode.SRC_IN)
                ivWalk.setBackgroundResource(R.drawable.circle_border_color_drawable)
            }
            else->{
                ivCar.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_app_secondary), PorterDuff.Mode.SRC_IN)
                ivCar.setBackgroundResource(R.drawable.circle_border_color_drawable)
                ivBike.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_app_secondary), PorterDuff.Mode.SRC_IN)
                ivBike.setBackgroundResource(R.drawable.circle_border_color_drawable)
                ivWalk.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white), PorterDuff.Mode.SRC_IN)
                ivWalk.setBackgroundResource(R.drawable.circle_filled_drawable)
            }
        }
    }
    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the nullable binding because state can be saved after the view has been destroyed.
        _binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The route layer belongs to this map; the next view's map gets its own.
        navigationMapRoute = null
        _binding = null
    }

    @SuppressWarnings("MissingPermission")
    override fun onMapReady(mapboxMap: MapboxMap) {
        // Stored for drawRouteOnMap, getRoute and the current-location button, which all need the
        // map.
        this.mapboxMap = mapboxMap
        // Work that needs the style waits for this callback. The location component is activated
        // first, and that sets countryName synchronously, so the country check applies to the
        // search that follows.
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11") { style ->
            enableLocationComponent(style)
            // An address passed in as an argument is geocoded right away unless it equals the
            // string null.
            if (address!="null"){
                loadingDialog.show()
                getLatLngFromDestinationLoc(address.toString())
            }
            if (style.isFullyLoaded) {
                // Map labels follow the language stored under lng in shared preferences, with en
                // as the default.
                setLocaleOnMap(style, Constant.sharedPreferences.getString("lng", "en"))
            }
        }
    }

    /**
     * Without permission it asks through PermissionsManager, and onPermissionResult calls this
     * method again once permission is granted. With permission it activates the user-location
     * display on the loaded style, has the camera track north-up, and looks up the current address
     * to fill the header and countryName.
     */
    @SuppressWarnings("MissingPermission")
    private fun enableLocationComponent(loadedMapStyle: Style) {
        // Check if permissions are enabled and if not request
        if (PermissionsManager.areLocationPermissionsGranted(requireContext())) {
            // Activate the MapboxMap LocationComponent to show user location
            locationComponent = mapboxMap!!.locationComponent
            locationComponent!!.activateLocationComponent(
                LocationComponentActivationOptions.builder(requireContext(), loadedMapStyle).build()
            )
            // When neither fine nor coarse location is granted, the component stays activated but
            // not enabled, and no address lookup runs.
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
            // Set the component's camera mode
            locationComponent!!.cameraMode = CameraMode.TRACKING_GPS_NORTH
            // Set the component's render mode
            locationComponent!!.renderMode = RenderMode.NORMAL

            // A last known fix also gives the first origin. Without one, the coordinates of
            // locationService are used only for the address, and originPoint stays unset until a
            // search.
            if (locationComponent!!.lastKnownLocation != null){
                originPoint= Point.fromLngLat(locationComponent!!.lastKnownLocation!!.longitude,
                    locationComponent!!.lastKnownLocation!!.latitude)
                getCurrentAddress(locationComponent!!.lastKnownLocation!!.latitude,locationComponent!!.lastKnownLocation!!.longitude)
            }else{
                getCurrentAddress(locationService.latitude,locationService.longitude)
            }
        } else {
            permissionsManager = PermissionsManager(this)
            permissionsManager!!.requestLocationPermissions(requireActivity())
        }
    }

    /**
     * Reverse-geocodes one result on the calling thread, shows its address line, sub-admin area
     * and country in the header, and stores the country for the destination check. When there is
     * no result or the lookup fails, the header and countryName stay as they were.
     */
    private fun getCurrentAddress(latitude:Double,longitude:Double) {
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        var list: List<Address>? = null
        try {
            list = geocoder.getFromLocation(latitude, longitude, 1)
            if (list != null && list.isNotEmpty()) {
                val address = list[0]
                val addressString =
                    address.getAddressLine(0) + ", " + address.subAdminArea + ", " + address.countryName
                binding.tvCurrentLocation.text=addressString
                countryName=address.countryName
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The input is in seconds. For example, 4500 s is 1 h 15 min and gives "1 hr 15"; 86400 s is
     * 24 h and gives "1 day (s) 0 hr".
     */
    private fun calculateTravelTime(time: Double): String {
        // Convert seconds to whole hours; the minutes come from the remainder of the hour
        val hour = (time / 3600).toInt()
        var message = ""
        // From 24 hours on, minutes are dropped: 90000 s is 25 h, which gives 1 day (s) 1 hr.
        if (hour >= 24) {
            val day = hour / 24
            val hours = hour % 24
            message ="$day day (s) $hours hr"
        } else {
            // Minutes are padded to two digits: 300 s gives 0 hours and 300 / 60 = 5, so the text
            // is 0 hr 05.
            val minutes = ((time % 3600) / 60).toInt().toString().padStart(2, '0')
            message = "$hour hr $minutes"
        }
        return message
    }


    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to PermissionsManager, which reports back through onPermissionResult.
        permissionsManager!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * No explanation is shown before the permission request.
     */
    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
    }

    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // Once permission is granted, the location setup runs again on the loaded style.
            mapboxMap!!.getStyle { loadedMapStyle -> enableLocationComponent(loadedMapStyle) }
        }
    }

    /**
     * Maps a Mapbox profile string to a mode constant; walking and any unknown string give
     * WALK_DRIVE.
     */
    private fun getDrivingValue(profile: String): Int {
        return if (profile == "driving") {
            CAR_DRIVE
        }else if (profile=="cycling"){
            BIKE_DRIVE
        }else {
            WALK_DRIVE
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_search->{
                searchDestination()
            }
            R.id.iv_currentLocation->{
                // Centres on the coordinates held by locationService, not on the location
                // component's fix.
                mapboxUtility.cameraFocusedOnCurrentLocation(mapboxMap!!, LatLng(locationService.latitude,locationService.longitude))
            }
            R.id.iv_back->{
                findNavController().popBackStack()
            }
            R.id.iv_voice->{
                startListening()
            }
        }
    }
}
