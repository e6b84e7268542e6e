/*
 * Shows the first page of the home pager, a set of twelve cards, and turns a tap on any card into
 * navigation to a loading destination. The navigation passes a number from 1 to 12 that identifies
 * the card. The view binding is created in onCreateView, used by setListener from onViewCreated
 * and cleared in onDestroyView, so binding may only be read between those calls. Every tap goes
 * through callFragment, which checks the network, GPS, location permission, fragment state and
 * current destination in that order, and stops with a toast at the first check that fails.
 */
package com.example.livesatellitelocationmaps.ui.fragments.home.tablayout.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController

import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentMainBinding
import com.example.livesatellitelocationmaps.dialogs.LoadingCustomDialog
import com.example.livesatellitelocationmaps.ui.fragments.home.HomeFragmentDirections
import com.example.livesatellitelocationmaps.utils.hasLocationPermission
import com.example.livesatellitelocationmaps.utils.isGPSEnabled
import com.example.livesatellitelocationmaps.utils.isNetworkAvailable
import com.example.livesatellitelocationmaps.utils.showToast

class MainFragment : Fragment(), View.OnClickListener {
    private var _binding: FragmentMainBinding? = null
    /**
     * Unwraps the nullable backing field, so reading it before onCreateView or after onDestroyView
     * throws.
     */
    private val binding get() = _binding!!

    private var loadingDialog: LoadingCustomDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListener()

    }
    /**
     * requireContext throws if the fragment is not attached. Because this runs on every view
     * creation, a recreated view gets a new dialog instance.
     */
    private fun initView() {
        // Initialize loading dialog
        loadingDialog = LoadingCustomDialog(
            requireContext(),
            false,
            getString(R.string.loading_advertisement)
        )
    }


    /**
     * The fragment itself is the single listener for all twelve cards, so onClick has to tell them
     * apart by view id.
     */
    private fun setListener() {
        with(binding) {
            cvRouteFinder.setOnClickListener(this@MainFragment)
            cvSatelliteView.setOnClickListener(this@MainFragment)
            cvCompass.setOnClickListener(this@MainFragment)
            cvAddressFinder.setOnClickListener(this@MainFragment)
            cvSpeedometer.setOnClickListener(this@MainFragment)
            cvTrafficMap.setOnClickListener(this@MainFragment)
            cvCurrentLocation.setOnClickListener(this@MainFragment)
            cvDistanceFinder.setOnClickListener(this@MainFragment)
            cvThreeDMap.setOnClickListener(this@MainFragment)
            cvSpeedOnMap.setOnClickListener(this@MainFragment)
            cvCompassOnMap.setOnClickListener(this@MainFragment)
            cvSavedAddress.setOnClickListener(this@MainFragment)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on, for example on the back stack.
        _binding = null
    }

    override fun onClick(v: View?) {
        // A null view or an id not listed falls through and does nothing. Each number is passed
        // unchanged, so a tap on cv_compass sends 3. ToolsFragment continues the sequence from 13.
        when (v?.id) {
            R.id.cv_route_finder -> callFragment(1)
            R.id.cv_satelliteView -> callFragment(2)
            R.id.cv_compass -> callFragment(3)
            R.id.cv_addressFinder -> callFragment(4)
            R.id.cv_speedometer -> callFragment(5)
            R.id.cv_trafficMap -> callFragment(6)
            R.id.cv_currentLocation -> callFragment(7)
            R.id.cv_distanceFinder -> callFragment(8)
            R.id.cv_threeDMap -> callFragment(9)
            R.id.cv_speedOnMap -> callFragment(10)
            R.id.cv_compassOnMap -> callFragment(11)
            R.id.cv_savedAddress -> callFragment(12)
        }
    }

    /**
     * The order of the checks decides which toast the user sees. For example, with no network and
     * GPS off, only the no-internet message appears.
     */
    private fun callFragment(fragmentNo: Int) {
        // Check network connectivity
        if (!isNetworkAvailable()) {
            showToast(getString(R.string.no_internet))
            return
        }

        // Check GPS status
        if (!isGPSEnabled()) {
            showToast(getString(R.string.enable_gps_first))
            return
        }

        // Check location permission
        if (!hasLocationPermission(requireContext())) {
            showToast(getString(R.string.no_location_permission))
            return
        }

        // Ensure fragment is in a valid state
        if (!isAdded || !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            showToast(getString(R.string.fragment_is_not_in_a_valid_state_for_navigation))
            return
        }

        // Check if current destination is HomeFragment
        val navController = findNavController()
        // A null current destination also fails the comparison below and is reported as the wrong
        // destination.
        val currentDestinationId = navController.currentDestination?.id
        // The action is defined from homeFragment, so it is only taken while that is the current
        // destination. A repeated tap after navigation has already left home is rejected here.
        if (currentDestinationId != R.id.homeFragment) {
            showToast(getString(R.string.not_in_the_correct_starting_destination))
            return
        }

        // Navigate to LoadingFragment with safe args
        try {
            // The safe-args action carries fragmentNo as the argument for the loading destination.
            val action = HomeFragmentDirections.actionHomeFragmentToLoadingFragment(fragmentNo)
            navController.navigate(action)
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is caught, so any other exception thrown by navigate
            // propagates.
            showToast(getString(R.string.navigation_error) + " ${e.message}")
        }
    }
}
