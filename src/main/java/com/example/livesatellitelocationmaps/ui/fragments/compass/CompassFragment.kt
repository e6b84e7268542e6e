/*
 * Connects a HeadingListener to the compass screen. Each heading turns the image and updates the
 * degree text. The SensorManager is fetched in onViewCreated. The listener is registered in
 * onResume and removed in onPause, and both of those fall inside the binding's lifetime.
 */
package com.example.livesatellitelocationmaps.ui.fragments.compass

import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentCompassBinding
import kotlin.math.roundToInt

/**
 * Turns the compass image against the device heading and shows the heading in degrees. The
 * sensors are listened to only between onResume and onPause.
 */
class CompassFragment : Fragment() {

    private var _binding: FragmentCompassBinding? = null
    private val binding get() = _binding!!

    private lateinit var sensorManager: SensorManager
    /**
     * The image is turned by the negative heading so its north mark stays pointing north. The
     * modulo handles rounding: a heading of 359.6 rounds to 360 and shows as 0°.
     */
    private val headingListener = HeadingListener { heading ->
        binding.ivCompass.rotation = -heading
        binding.textView3.text = "${heading.roundToInt() % 360}°"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCompassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager

        binding.applayout.tvAppbarTitle.text = getString(R.string.compass)
        binding.applayout.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener writes to the binding, so it is registered only after the view exists.
        headingListener.register(sensorManager)
    }

    override fun onPause() {
        super.onPause()
        // This must run before onDestroyView clears the binding, otherwise a late sensor event
        // would read the null binding. onPause always comes first.
        sensorManager.unregisterListener(headingListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
