/*
 * Shows live readings from the device's motion, magnetic, light and temperature sensors. It also
 * marks each of seven sensor types the device lacks with a "not supported" label. The view setup
 * probes which sensors exist and builds one listener that sends each event's values to the
 * matching text views by sensor type. That listener is registered for every sensor in onStart and
 * removed in onStop, so it only receives events while the fragment is visible. The binding is
 * cleared in onDestroyView, after onStop has already unregistered the listener.
 */
package com.example.livesatellitelocationmaps.ui.fragments.sensors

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
import androidx.navigation.fragment.findNavController
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.databinding.FragmentSensorsInfoBinding

class SensorsInfoFragment : Fragment() {

    private var _binding: FragmentSensorsInfoBinding? = null
    /**
     * Non-null view of _binding; throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in initView, which runs from onViewCreated before onStart; every later use
     * dereferences it with !!.
     */
    private var sensorManager: SensorManager? = null
    private lateinit var sensorListener: SensorEventListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        _binding = FragmentSensorsInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Must be set before supportedSensors and onStart, which both dereference it with !!.
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        supportedSensors()
        // Captures the binding once, so the listener's closure uses this view's binding directly
        // instead of going through the non-null getter on each event.
        val binding = binding

        sensorListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                when (event.sensor.type) {
                    Sensor.TYPE_ACCELEROMETER -> {
                        // The elvis only covers a null values array; get still indexes it. For
                        // example, values [0.1, 9.8, 0.2] give "0.1 m/s2", "9.8 m/s2" and "0.2
                        // m/s2".
                        binding.tvAccelerometerX.text =
                            "${event.values?.get(0) ?: 0.0f}" + " m/s2"
                        binding.tvAccelerometerY.text =
                            "${event.values?.get(1) ?: 0.0f}" + " m/s2"
                        binding.tvAccelerometerZ.text =
                            "${event.values?.get(2) ?: 0.0f}" + " m/s2"
                        binding.tvNotSupportedAccelerometer.visibility = View.GONE
                    }

                    Sensor.TYPE_GYROSCOPE -> {
                        binding.tvGyroscopeX.text = "${event.values?.get(0) ?: 0.0f}" + " rad/s"
                        binding.tvGyroscopeY.text = "${event.values?.get(1) ?: 0.0f}" + " rad/s"
                        binding.tvGyroscopeZ.text = "${event.values?.get(2) ?: 0.0f}" + " rad/s"
                    }

                    Sensor.TYPE_GRAVITY -> {
                        binding.tvGravityX.text = "${event.values?.get(0) ?: 0.0f}" + " m/s2"
                        binding.tvGravityY.text = "${event.values?.get(1) ?: 0.0f}" + " m/s2"
                        binding.tvGravityZ.text = "${event.values?.get(2) ?: 0.0f}" + " m/s2"
                    }

                    Sensor.TYPE_MAGNETIC_FIELD -> {
                        binding.tvGeomagneticX.text = "${event.values?.get(0) ?: 0.0f}" + " μT"
                        binding.tvGeomagneticY.text = "${event.values?.get(1) ?: 0.0f}" + " μT"
                        binding.tvGeomagneticZ.text = "${event.values?.get(2) ?: 0.0f}" + " μT"

                    }

                    Sensor.TYPE_LIGHT -> {
                        // Light and temperature are single-value sensors, so only values[0] is
                        // read, and it has no null fallback.
                        val lux = event.values[0].toString() + " lx"
                        binding.tvLight.text = lux
                    }

                    Sensor.TYPE_AMBIENT_TEMPERATURE -> {
                        val celsius = event.values[0].toString() + "\u2103"
                        binding.tvTemp.text = celsius
                    }

                    Sensor.TYPE_LINEAR_ACCELERATION -> {
                        binding.tvLinearAccelerationX.text =
                            "${event.values?.get(0) ?: 0.0f}" + " m/s2"

                        binding.tvLinearAccelerationY.text =
                            "${event.values?.get(1) ?: 0.0f}" + " m/s2"

                        binding.tvLinearAccelerationZ.text =
                            "${event.values?.get(2) ?: 0.0f}" + " m/s2"
                    }
                }
            }

            // Accuracy changes are ignored; only value updates change the screen.
            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

            }
        }
        binding.applayout.tvAppbarTitle.text = getString(R.string.sensor_info)
        binding.applayout.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Each check shows the label when getDefaultSensor finds no sensor of that type; the labels
     * are hidden by default, and only the accelerometer branch of the listener hides one again.
     */
    private fun supportedSensors() {
        if (sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            binding.tvNotSupportedAccelerometer.visibility = View.VISIBLE
        }
        if (sensorManager!!.getDefaultSensor(Sensor.TYPE_GYROSCOPE) == null) {
            binding.tvNotSupportedGyroscope.visibility = View.VISIBLE
        }
        if (sensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            binding.tvNotSupportedGeomagnetic.visibility = View.VISIBLE
        }
        if (sensorManager!!.getDefaultSensor(Sensor.TYPE_GRAVITY) == null) {
            binding.tvNotSupportedGravity.visibility = View.VISIBLE
        }
        if (sensorManager!!.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION) == null) {
            binding.tvNotSupportedLinear.visibility = View.VISIBLE
        }
        if (sensorManager!!.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE) == null) {
            binding.tvNotSupportedTemp.visibility = View.VISIBLE
        }
        if (sensorManager!!.getDefaultSensor(Sensor.TYPE_LIGHT) == null) {
            binding.tvNotSupportedLight.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // TYPE_ALL includes types the listener has no branch for; their events match no case in
        // the when and change nothing.
        val sensors = sensorManager!!.getSensorList(Sensor.TYPE_ALL)
        // Registered without a Handler, so events are delivered on the main thread, where the view
        // updates of the listener must run.
        for (sensor in sensors) {
            sensorManager!!.registerListener(
                sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregistering by listener alone removes it from every sensor registered in onStart, so
        // repeated start/stop cycles stay balanced.
        sensorManager!!.unregisterListener(sensorListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener was already unregistered in onStop, so no event can reach this binding
        // afterwards.
        _binding = null
    }
}
