package com.example.livesatellitelocationmaps.ui.fragments.compass

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Turns sensor readings into a compass heading in degrees (0 is north, 90 east) and hands each one
 * to onHeading, from the accelerometer together with the magnetic field sensor.
 */
class HeadingListener(private val onHeading: (Float) -> Unit) : SensorEventListener {

    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private var hasGravity = false
    private var hasGeomagnetic = false

    fun register(sensorManager: SensorManager) {
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val rotationMatrix = FloatArray(9)
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            event.values.copyInto(gravity, 0, 0, 3)
            hasGravity = true
        } else {
            event.values.copyInto(geomagnetic, 0, 0, 3)
            hasGeomagnetic = true
        }
        // Needs one reading of each; fails while the device is in free fall.
        if (!hasGravity || !hasGeomagnetic ||
            !SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)
        ) {
            return
        }
        val orientation = FloatArray(3)
        SensorManager.getOrientation(rotationMatrix, orientation)
        // The azimuth comes in radians from -PI to PI; for example -PI/2 (west) becomes 270.
        onHeading(((Math.toDegrees(orientation[0].toDouble()) + 360) % 360).toFloat())
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
