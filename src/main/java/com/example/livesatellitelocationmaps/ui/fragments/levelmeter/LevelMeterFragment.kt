package com.example.livesatellitelocationmaps.ui.fragments.levelmeter

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.livesatellitelocationmaps.databinding.FragmentLevelMeterBinding
import com.example.livesatellitelocationmaps.utils.showLog
import kotlin.math.atan2

/**
 * Shows a bubble level driven by the accelerometer, which is listened to only between onResume and
 * onPause.
 */
class LevelMeterFragment : Fragment(), SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var angle = 0f
    private var x = 0f
    private var y = 0f

    private var _binding: FragmentLevelMeterBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLevelMeterBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // sensorManager is assigned here, so onResume and onPause depend on the view having been
        // created first.
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause ties sensor delivery to the resumed state.
        sensorManager!!.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onPause() {
        super.onPause()
        sensorManager!!.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // atan2 takes values[0] first, so the result lies in [-180, 180]. For example, (0,
            // 9.8) gives 0 and (9.8, 0) gives -90.
            angle =
                (-Math.toDegrees(atan2(event.values[0].toDouble(), event.values[1].toDouble()))).toFloat()
            x = event.values?.get(0) ?: 0f
            y = event.values?.get(1) ?: 0f
            showLog("$x, $y, $angle")
            binding.bubbleLevelView.setBubbleAngle(angle)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
