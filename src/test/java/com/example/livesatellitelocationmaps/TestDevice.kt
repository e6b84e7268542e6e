package com.example.livesatellitelocationmaps

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.example.livesatellitelocationmaps.room.database.MapDatabase
import com.example.livesatellitelocationmaps.ui.MainActivity
import com.example.livesatellitelocationmaps.ui.activities.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The device a test runs on: permissions, GPS fixes, the main screen and its cards. */
object TestDevice {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Grants what a device grants at install or the user at home, enables GPS, gives a first fix. */
    fun prepare(lat: Double = 28.6139, lng: Double = 77.2090) {
        // The database and the ad flags outlive the Application that each test gets.
        MapDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        SplashActivity.isInterstitialAd = false; SplashActivity.isNativeAd = false
        SplashActivity.isBannerAd = false; SplashActivity.isAppOpenAd = false
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.VIBRATE
        )
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        fix(lat, lng)
    }

    /** A GPS fix, as the location manager reports it to every listener. */
    fun fix(lat: Double, lng: Double, speed: Float = 0f, altitude: Double = 0.0) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; this.speed = speed; this.altitude = altitude
            accuracy = 5f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(location)
        idle()
    }

    /** [askPermissions] leaves VIBRATE out, so home's permission request waits for an answer. */
    fun launchMain(askPermissions: Boolean = false): MainActivity {
        prepare()
        if (askPermissions) shadowOf(app).denyPermissions(Manifest.permission.VIBRATE)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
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
}
