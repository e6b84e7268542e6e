package com.example.livesatellitelocationmaps

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.example.livesatellitelocationmaps.room.database.MapDatabase
import com.example.livesatellitelocationmaps.ui.MainActivity
import com.example.livesatellitelocationmaps.ui.activities.SplashActivity
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/** The device a test runs on: permissions, GPS fixes, the main screen and its cards. */
object TestDevice {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Grants what a device grants at install or the user at home, enables GPS, gives a first fix. */
    fun prepare(lat: Double = 28.6139, lng: Double = 77.2090) {
        resetProcess()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.VIBRATE
        )
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        fix(lat, lng)
    }

    /**
     * What outlives the Application that each test gets: the database, the AndroidViewModelFactory
     * that hands MapViewModel its application (so the database's folder), and the ad flags.
     */
    fun resetProcess() {
        val db = MapDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (db.get(null) as MapDatabase?)?.close()
        db.set(null, null)
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        SplashActivity.isInterstitialAd = false; SplashActivity.isNativeAd = false
        SplashActivity.isBannerAd = false; SplashActivity.isAppOpenAd = false
    }

    /** A fix, as the location manager reports it to every listener; a null value leaves the fix without it. */
    fun fix(lat: Double, lng: Double, speed: Float? = 0f, altitude: Double? = 0.0, bearing: Float? = null,
            time: Long = System.currentTimeMillis(), provider: String = LocationManager.GPS_PROVIDER) {
        val location = Location(provider).apply {
            latitude = lat; longitude = lng; accuracy = 5f; this.time = time
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            speed?.let { this.speed = it }; altitude?.let { this.altitude = it }; bearing?.let { this.bearing = it }
        }
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(location)
        idle()
    }

    /** The last [launchMain]'s activity, to leave the app and come back. */
    lateinit var main: ActivityController<MainActivity>

    /** [askPermissions] leaves VIBRATE out, so home's permission request waits for an answer. */
    fun launchMain(askPermissions: Boolean = false): MainActivity {
        prepare()
        if (askPermissions) shadowOf(app).denyPermissions(Manifest.permission.VIBRATE)
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return main.get()
    }

    fun idle(seconds: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [done] holds, for work on other threads (Room, the web APIs). */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle()
        }
    }

    fun nav(activity: MainActivity) = activity.findNavController(R.id.fragment)

    /** The id of the screen the navigation shows. */
    fun destination(activity: MainActivity) = nav(activity).currentDestination!!.id

    fun currentFragment(activity: MainActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Taps a home card: [tools] picks the Tools page first. Returns the screen it leads to. */
    fun openCard(activity: MainActivity, cardId: Int, tools: Boolean = false): Fragment {
        if (tools) {
            activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
            idle()
        }
        activity.findViewById<View>(cardId).performClick()
        idle(1)
        return currentFragment(activity)
    }

    /**
     * Taps a home card and runs the main looper only until the screen's map view is up, or with
     * [mapReady] until its map is handed over: the map's style has not loaded yet.
     */
    fun openCardEarly(activity: MainActivity, cardId: Int, mapReady: Boolean = false): Fragment {
        activity.findViewById<View>(cardId).performClick()
        val looper = shadowOf(Looper.getMainLooper())
        while (activity.findViewById<View>(R.id.mapView) == null) looper.runOneTask()
        var ready = !mapReady
        if (mapReady) activity.findViewById<MapView>(R.id.mapView).getMapAsync { ready = true }
        while (!ready) looper.runOneTask()
        return currentFragment(activity)
    }

    fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick(); idle()
    }

    fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    fun mapboxMap(fragment: Fragment): MapboxMap {
        var map: MapboxMap? = null
        fragment.requireView().findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        idle()
        return map!!
    }

    fun assertAt(lat: Double, lng: Double, at: LatLng?) {
        assertEquals(lat, at!!.latitude, 1e-6); assertEquals(lng, at.longitude, 1e-6)
    }

    /** A sensor the device has, from now on. */
    fun sensor(type: Int): Sensor = ShadowSensor.newInstance(type).also { shadowOf(sensors()).addSensor(it) }

    fun sense(sensor: Sensor, vararg values: Float) {
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build())
        idle()
    }

    fun sensors(): SensorManager = app.getSystemService(SensorManager::class.java)

    /** The intent inside the share chooser the activity started last. */
    fun sharedIntent(activity: Activity): Intent {
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    }

    fun sharedText(activity: Activity) = sharedIntent(activity).getStringExtra(Intent.EXTRA_TEXT)!!

    fun clipboard() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip!!.getItemAt(0).text.toString()
}
