/*
 * Robolectric tests cover the start of the app. The splash applies the saved language, reads four
 * ad flags from the local database file, seeds city codes, and then hands off to MainActivity and
 * finishes. Closing the splash before the hand-off starts nothing, and a flag missing from the
 * file reads as false. Each test begins with TestDevice.resetProcess. The cities helper reads
 * seeded rows back through MapViewModel's LiveData.
 */
package com.example.livesatellitelocationmaps.ui

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.TestDevice
import com.example.livesatellitelocationmaps.models.stdcodes.city.CityCode
import com.example.livesatellitelocationmaps.room.viewmodel.MapViewModel
import com.example.livesatellitelocationmaps.ui.activities.SplashActivity
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Runs before every test, so each splash starts from the state resetProcess leaves.
     */
    @Before
    fun freshProcessState() = TestDevice.resetProcess()

    /**
     * Returns the cities for one country id by observing cityCodeData, requesting that country,
     * and idling until a list is delivered.
     */
    private fun cities(vm: MapViewModel, countryId: String): List<CityCode> {
        var got: List<CityCode>? = null
        val observer = Observer<List<CityCode>> { got = it }
        vm.cityCodeData.observeForever(observer)
        // observeForever can deliver the LiveData's current value at once, which may be an earlier
        // country's list. Clearing got after subscribing makes the wait below accept only the
        // fresh result.
        got = null
        vm.getAllCityCode(countryId)
        TestDevice.idleUntil { got != null }
        // The observer is removed so repeated calls do not pile up observers on the same view
        // model.
        vm.cityCodeData.removeObserver(observer)
        return got!!
    }

    @Test
    fun splashOpensMainActivity() {
        // The preference is written synchronously before the splash is built, so the splash
        // already sees "fr" when it is created.
        TestDevice.app.getSharedPreferences("live_satellite_location_maps_prefs", Context.MODE_PRIVATE)
            .edit().putString("lng", "fr").commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("fr", splash.resources.configuration.locales[0].language)
        // Eleven seconds of main-looper time let the splash's posted hand-off run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // stubs/firebase-database.json holds "true" for all four AdmobAds children.
        assertEquals(listOf(true, true, true, true), listOf(SplashActivity.isInterstitialAd,
            SplashActivity.isNativeAd, SplashActivity.isBannerAd, SplashActivity.isAppOpenAd))

        // India, USA and Saudi Arabia rows, each seeded once.
        val vm = MapViewModel(TestDevice.app)
        // counts re-queries all three countries on each call, because seeding may still be running
        // when the wait starts.
        val counts = { listOf("3", "9", "6").map { cities(vm, it).size } }
        // A timeout is swallowed so that the assertion below reports the actual counts instead of
        // a bare timeout.
        runCatching { TestDevice.idleUntil { counts() == listOf(26, 52, 10) } }
        assertEquals(listOf(26, 52, 10), counts())
        // single fails unless exactly one Riyadh row exists, which also catches a country seeded
        // twice.
        assertEquals("+966 1", cities(vm, "6").single { it.city == "Riyadh" }.stdCode)

        // MainActivity is built from the intent the splash started.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        TestDevice.idle()
        assertEquals(R.id.homeFragment, TestDevice.nav(main).currentDestination!!.id)
        // README's start command: -Dapp.show=true prints the home screen.
        if (System.getProperty("app.show") == "true") show(main.window.decorView, "")
    }

    @Test
    fun aSplashClosedEarlyOpensNothing() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The splash is destroyed one idle step in, before its hand-off, and further idling must
        // start nothing.
        TestDevice.idle(1)
        splash.pause().stop().destroy()
        TestDevice.idle(11)
        assertEquals(null, shadowOf(splash.get()).nextStartedActivity)
    }

    @Test
    fun aMissingAdFlagIsOff() {
        // A temporary file that holds only the Nat flag replaces the database content, so only the
        // native-ad flag comes out true.
        val file = File.createTempFile("firebase", ".json").apply { deleteOnExit() }
        file.writeText("""{"AdmobAds": {"Nat": "true"}}""")
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, file.path)
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
        } finally {
            // Clearing the property in finally sends later tests back to the default file, even if
            // setup throws.
            System.clearProperty(FirebaseDatabase.FILE_PROPERTY)
        }
        TestDevice.idle()
        assertEquals(listOf(false, true, false, false), listOf(SplashActivity.isInterstitialAd,
            SplashActivity.isNativeAd, SplashActivity.isBannerAd, SplashActivity.isAppOpenAd))
    }

    /**
     * Prints the visible view tree, one line per view, with its class name, id entry name and
     * text. Each level is indented by two more spaces, and a hidden view's whole subtree is
     * skipped.
     */
    private fun show(view: View, indent: String) {
        if (!view.isShown) return
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        // runCatching is used because ids that have no resource entry, such as generated ones,
        // throw on lookup. Those views print without a name.
        val id = if (view.id > 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), "$indent  ")
    }
}
