/*
 * Shows the altitude of the device's location fixes on screen. On resume it first shows the
 * altitude of the last known GPS fix, or of the network fix if there is no GPS one. It then
 * listens for GPS updates until pause. Every fix passes through showAltitude, which writes only
 * when the fix carries an altitude. The LocationManager is fetched in onViewCreated, which runs
 * before onResume, so it is ready by then.
 */
package com.example.livesatellitelocationmaps.ui.fragments.altitude

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentAltitudeBinding
import com.example.livesatellitelocationmaps.utils.hasLocationPermission
import com.example.livesatellitelocationmaps.utils.showLog
import java.util.Locale

/**
 * Shows the altitude of the latest location fix in metres. Until a fix with an altitude arrives the
 * layout's placeholder stays.
 */
class AltitudeFragment : Fragment() {

    private var _binding: FragmentAltitudeBinding? = null
    /**
     * The binding is only valid between onCreateView and onDestroyView. Reading it outside that
     * span throws.
     */
    private val binding get() = _binding!!

    private lateinit var lm: LocationManager

    /**
     * This one listener object is registered in onResume and removed in onPause, so the removal
     * matches exactly what was registered.
     */
    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            showAltitude(location)
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAltitudeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lm = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        binding.applayout.tvAppbarTitle.text = getString(R.string.altitude)
        binding.applayout.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Without the permission, neither the last fix nor updates are requested, so the layout's
        // placeholder stays on screen.
        if (hasLocationPermission(requireContext())) {
            try {
                (lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    ?: lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER))?.let { showAltitude(it) }
                // With a zero time and zero distance, every fix the GPS provider delivers is
                // shown. The network provider only supplies the first, last known value. Updates
                // arrive on the main looper, because this request is made from onResume.
                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, locationListener)
            } catch (e: SecurityException) {
                // Coarse permission alone does not cover the GPS provider.
                showLog(e.message.toString())
            } catch (e: IllegalArgumentException) {
                // The device has no GPS provider.
                showLog(e.message.toString())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the request in onResume, so no fix reaches the listener while the fragment is
        // paused.
        lm.removeUpdates(locationListener)
    }

    private fun showAltitude(location: Location) {
        if (location.hasAltitude()) {
            // Locale.US keeps a dot as the decimal separator whatever the device language. For
            // example, 215.37 becomes "215.4 m".
            binding.tvCurrentAltitude.text = String.format(Locale.US, "%.1f m", location.altitude)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
