/*
 * Shows the device's GPS speed on a gauge and a text readout, with a mirrored head-up display
 * mode. onCreateView inflates the binding, initView allocates a two-slot ring buffer of positions
 * and times and gets the LocationManager, and setListener wires the HUD toggle and back
 * navigation. onResume registers the inner listener for GPS fixes when location permission is
 * held, and onPause removes it. Each fix goes through onLocationChanged, which derives a speed in
 * m/s, converts it to km/h, and updates the gauge, the current readout and the running maximum
 * through getSpanText.
 */
package com.example.livesatellitelocationmaps.ui.fragments.speedometer

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentSpeedometerBinding
import com.example.livesatellitelocationmaps.ui.activities.SplashActivity
import com.example.livesatellitelocationmaps.utils.hasLocationPermission
import com.example.livesatellitelocationmaps.utils.isNetworkAvailable
import com.example.livesatellitelocationmaps.utils.loadBannerAd
import com.example.livesatellitelocationmaps.utils.showLog
import java.util.Locale
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class SpeedometerFragment : Fragment() {

    private var _binding: FragmentSpeedometerBinding? = null
    /**
     * Throws NullPointerException from the non-null assertion when read before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = _binding!!
    private var isHud = false
    /**
     * Highest speed seen so far, in km/h; it only ever increases.
     */
    private var lastMaxSpeed = 0.0
    /**
     * One row per slot holding latitude then longitude in degrees, written in ring order by the
     * listener.
     */
    private lateinit var positions: Array<DoubleArray>
    /**
     * Ring buffer size: with 2 slots the buffer holds the current fix and the one before it. It
     * must be set before initView sizes positions and times.
     */
    private var dataPoints = 2
    private lateinit var times: LongArray
    /**
     * Running sum in meters of the distances between consecutive fixes.
     */
    private var totalDistance = 0.0
    private lateinit var lm: LocationManager
    private lateinit var locationListener: LocationListener

    companion object {
        /**
         * Degrees of rotation applied to frameLayout3 when HUD mode is on.
         */
        private const val HUD_MODE = 180f
        private const val NORMAL_MODE = 0f
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSpeedometerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListener()
    }

    private fun initView() {
        positions = Array(dataPoints) { DoubleArray(2) }
        times = LongArray(dataPoints)

        lm = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationListener = MyLocationListener()

        if (SplashActivity.isBannerAd && isNetworkAvailable()) {
            loadBannerAd(binding.includeLay.adView, binding.includeLay.flBanner)
        }
    }

    private fun setListener() {
        binding.tvHud.setOnClickListener {
            enableHudMode()
        }

        binding.applayout.apply {
            tvAppbarTitle.text = getString(R.string.speedometer)
            ivBack.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (hasLocationPermission(requireContext())) {
            // A minimum time of 0 ms and a minimum distance of 0 m ask for every GPS fix the
            // provider reports.
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, locationListener)
        }
    }

    /**
     * Rounds to two decimals, then parses back to Double so trailing zeros drop: 12.3456 gives
     * "12.35", 5.0 gives "5.00" and then "5.0". The result is followed by a space and a smaller
     * "kmh". A NumberFormatException yields plain "0.0".
     */
    fun getSpanText(speed: Any): CharSequence {
        val units = "kmh"
        val unitsSpan = SpannableString(units)
        // AbsoluteSizeSpan with a single int argument takes its size in pixels.
        unitsSpan.setSpan(AbsoluteSizeSpan(30), 0, units.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        return try {
            val formattedString = String.format(Locale.US, "%.2f", speed).toDouble().toString()

            TextUtils.concat(formattedString, " ", unitsSpan)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            showLog("Invalid input: ${e.message}")
            "0.0"
        }
    }

    private fun enableHudMode() {
        // isHud starts false, so the first tap applies the 180° rotation and mirroring and the
        // next tap returns to normal mode.
        if (!isHud) {
            binding.frameLayout3.rotation = HUD_MODE
            isHud = true

            binding.textView2.apply {
                // A scaleX of -1 flips the text horizontally, so it reads correctly when
                // reflected.
                scaleX = -1f
                scaleY = 1f
                translationX = 1f
                text = getString(R.string.speedometer_in_hud_mode)
            }

            binding.tvRealTimeLabel.apply {
                scaleX = -1f
                scaleY = 1f
                translationX = 1f
            }

            binding.tvRealTime.apply {
                scaleX = -1f
                scaleY = 1f
                translationX = 1f
            }
        } else {
            binding.frameLayout3.rotation = NORMAL_MODE
            isHud = false

            // Only scaleX is restored here; scaleY and translationX stay at the 1f they were given
            // in HUD mode.
            binding.textView2.apply {
                scaleX = 1f
                text = getString(R.string.speedometer_in_normal_mode)
            }

            binding.tvRealTimeLabel.apply {
                scaleX = 1f
            }

            binding.tvRealTime.apply {
                scaleX = 1f
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // onResume requests the updates again.
        lm.removeUpdates(locationListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also removes the updates here, so the listener is unregistered even if this point is
        // reached without onPause running.
        lm.removeUpdates(locationListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws until onCreateView inflates a new binding.
        _binding = null
    }

    private fun speedLog(message: Any) {
        Log.d("speedometer", message.toString())
    }

    private inner class MyLocationListener : LocationListener {
        /**
         * Index of the slot the next fix is written to, always between 0 and dataPoints - 1.
         */
        private var counter = 0

        override fun onLocationChanged(loc: Location) {
            try {
                positions[counter][0] = loc.latitude
                positions[counter][1] = loc.longitude
                // Location.time is UTC time in milliseconds, so timeDelta below is in
                // milliseconds.
                times[counter] = loc.time

                // Compare against the previous slot of the ring buffer
                val distance = distance(
                    positions[counter][0], positions[counter][1],
                    positions[(counter + (dataPoints - 1)) % dataPoints][0],
                    positions[(counter + (dataPoints - 1)) % dataPoints][1]
                )
                val timeDelta =
                    times[counter] - times[(counter + (dataPoints - 1)) % dataPoints]
                totalDistance += distance

                // Location.speed is in m/s. Without it, for example, 25 m covered in 2000 ms gives
                // 25 / 2.0 = 12.5 m/s.
                val speed: Double =
                    if (loc.hasSpeed()) {
                    loc.speed.toDouble()
                } else {
                    distance / (timeDelta / 1000.0)
                }

                // The counter advances only after the previous slot has been read, so the next fix
                // treats this one as its predecessor.
                counter = (counter + 1) % dataPoints

                // Converts m/s to km/h: 12.5 m/s times 3.6 gives 45 km/h.
                val speedKmh = speed * 3.6
                binding.tvRealTime.text = getSpanText(speedKmh)
                binding.deluxeSpeedView.speedTo(speedKmh.toFloat())

                if (lastMaxSpeed < speedKmh) {
                    lastMaxSpeed = speedKmh
                    binding.tvMaxSpeed.text = getSpanText(lastMaxSpeed)
                    showLog(lastMaxSpeed)
                }

            } catch (e: NullPointerException) {
                e.message?.let { showLog(it) }
            }
        }

        // Great-circle distance in meters (one arc-minute = 1852 m)
        private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            // Longitude difference in degrees, used by the spherical law of cosines.
            val theta = lon1 - lon2
            var dist = sin(deg2rad(lat1)) * sin(deg2rad(lat2)) +
                    cos(deg2rad(lat1)) * cos(deg2rad(lat2)) * cos(deg2rad(theta))
            // Rounding can put the cosine of two equal points just above 1.
            dist = acos(dist.coerceAtMost(1.0))
            dist = rad2deg(dist)
            // Degrees times 60 gives arc-minutes, and each arc-minute is 1852 m, so 1 degree of
            // arc is 111120 m.
            dist = dist * 60 * 1852
            return dist
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            speedLog("Speedometer status changed : $extras")
        }

        override fun onProviderEnabled(provider: String) {
            speedLog("Speedometer provider enabled : $provider")
        }

        override fun onProviderDisabled(provider: String) {
            speedLog("Speedometer provider disabled : $provider")
        }

        private fun deg2rad(deg: Double): Double {
            // Converts degrees to radians for the kotlin.math trigonometric functions: 180 degrees
            // gives PI.
            return (deg * PI) / 180.0
        }

        private fun rad2deg(rad: Double): Double {
            return (rad * 180.0) / PI
        }
    }
}
