package com.example.livesatellitelocationmaps.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.Sensor
import android.location.LocationManager
import android.net.ConnectivityManager
import android.speech.RecognizerIntent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.TestDevice
import com.example.livesatellitelocationmaps.TestDevice.assertAt
import com.example.livesatellitelocationmaps.TestDevice.mapboxMap
import com.example.livesatellitelocationmaps.TestDevice.sense
import com.example.livesatellitelocationmaps.TestDevice.sensor
import com.example.livesatellitelocationmaps.TestDevice.text
import com.example.livesatellitelocationmaps.TestGeocoder
import com.example.livesatellitelocationmaps.ui.fragments.routefinder.RouteFinderFragment
import com.mapbox.mapboxsdk.plugins.building.BuildingPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MapJobsATest {

    /** Types [destination] on the route finder and taps search; waits for the geocoder thread. */
    private fun searchRoute(f: RouteFinderFragment, destination: String) {
        val toasts = ShadowToast.shownToastCount()
        val sheet = distanceView(f)
        f.requireView().findViewById<EditText>(R.id.et_destination).setText(destination)
        f.requireView().findViewById<View>(R.id.iv_search).performClick()
        TestDevice.idleUntil { ShadowToast.shownToastCount() > toasts || distanceView(f) !== sheet }
    }

    /** The sheet is filled anew for every route. */
    private fun distanceView(f: RouteFinderFragment) = f.bottomSheetDialog.findViewById<TextView>(R.id.tv_totalDistance)

    /** Taps [tap] and leaves the screen it opens at once, before that screen's map is ready. */
    private fun leaveAtOnce(activity: MainActivity, tap: View) {
        tap.performClick()
        TestDevice.currentFragment(activity).parentFragmentManager.executePendingTransactions()
        activity.onBackPressed(); TestDevice.idle()
    }

    private fun sheetTimes(f: RouteFinderFragment) = listOf(R.id.tv_totalCarTime, R.id.tv_totalBikeTime, R.id.tv_totalWalkTime)
        .map { f.bottomSheetDialog.findViewById<TextView>(it)!!.text.toString() }

    @Test
    fun routeFinderShowsDistanceAndTimesAndNavigates() {
        val activity = TestDevice.launchMain()
        // Left before its map is ready: nothing runs on the gone screen.
        leaveAtOnce(activity, activity.findViewById(R.id.cv_route_finder))
        val f = TestDevice.openCard(activity, R.id.cv_route_finder) as RouteFinderFragment
        val map = mapboxMap(f)
        assertTrue(text(f.requireView(), R.id.tv_currentLocation).startsWith("Janpath"))

        // Empty field: only the field's error.
        f.requireView().findViewById<View>(R.id.iv_search).performClick()
        assertEquals(f.getString(R.string.enter_loaction_first), f.requireView().findViewById<EditText>(R.id.et_destination).error)
        searchRoute(f, "Atlantis")
        assertEquals("Please enter the Complete Address", ShadowToast.getTextOfLatestToast())
        searchRoute(f, "Eiffel Tower")
        assertEquals("Select your destination within your country", ShadowToast.getTextOfLatestToast())
        assertTrue(map.markers.isEmpty())

        // Where the user stands: 0 km and no time to travel (a one-digit fraction of hours).
        searchRoute(f, "Janpath")
        assertEquals("0.0 km", distanceView(f)!!.text.toString())
        assertEquals(listOf("0 hr 00", "---", "---"), sheetTimes(f))
        // Next door, 2 s away by car (a value Double.toString writes with an exponent).
        searchRoute(f, "Palika Bazaar")
        assertEquals("0.03 km", distanceView(f)!!.text.toString())
        assertEquals("0 hr 00", sheetTimes(f)[0])

        searchRoute(f, "Taj Mahal")
        TestDevice.idle()
        assertEquals(listOf("Origin", "Destination"), map.markers.map { it.title })
        assertAt(27.1751, 78.0421, map.markers[1].position)
        assertEquals(1, map.polylines.size)
        val km = distanceView(f)!!.text.toString().removeSuffix(" km").toDouble()
        assertTrue(km in 170.0..190.0)
        val car = sheetTimes(f)
        assertTrue(car[0], car[0].matches(Regex("3 hr [0-5]\\d")) && car[1] == "---" && car[2] == "---")
        // Hours and the minutes left over; 24 hours make a day.
        val travelTime = RouteFinderFragment::class.java.getDeclaredMethod("calculateTravelTime", Double::class.java)
            .apply { isAccessible = true }
        assertEquals(listOf("1 hr 15", "1 day (s) 0 hr"), listOf(4500.0, 86400.0).map { travelTime.invoke(f, it) })
        // The walk icon re-routes: same line, walking time only.
        f.bottomSheetDialog.findViewById<View>(R.id.iv_walk)!!.performClick()
        TestDevice.idle()
        val walk = sheetTimes(f)
        assertTrue(walk[2], walk[2].matches(Regex("1 day \\(s\\) \\d+ hr")) && walk[0] == "---")
        assertEquals(1, map.polylines.size)
        // With no network the route request fails: the wait ends with a toast.
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        f.bottomSheetDialog.findViewById<View>(R.id.iv_walk)!!.performClick()
        TestDevice.idle()
        assertTrue(!f.loadingDialog.isShowing && ShadowToast.getTextOfLatestToast() == "Route Not Found")
        shadowOf(cm).setActiveNetworkInfo(online)

        f.bottomSheetDialog.findViewById<View>(R.id.ll_navigate)!!.performClick()
        TestDevice.idle()
        val nav = TestDevice.nav(activity)
        assertEquals(R.id.customNavigationFragment, nav.currentDestination!!.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(listOf("27.1751", "78.0421", "walking"),
            listOf(args.getString("dest_lat"), args.getString("dest_lng"), args.getString("directionsCriteria")))

        // Back on the finder: a new destination goes on the new map, by car again.
        activity.onBackPressed(); TestDevice.idle()
        searchRoute(f, "India Gate")
        assertEquals(1, mapboxMap(f).polylines.size)
        f.bottomSheetDialog.findViewById<View>(R.id.ll_navigate)!!.performClick()
        TestDevice.idle()
        assertEquals("driving", nav.currentBackStackEntry!!.arguments!!.getString("directionsCriteria"))

        // Turned while a place is looked up, where the geocoder knows no address: the new screen
        // still takes a destination, with no country to hold it to.
        activity.onBackPressed(); TestDevice.idle()
        TestDevice.fix(28.0, 77.0)
        f.requireView().findViewById<EditText>(R.id.et_destination).setText("Agra")
        f.requireView().findViewById<View>(R.id.iv_search).performClick()
        Thread.sleep(300) // the lookup ends and its answer waits for the main thread
        TestDevice.main.recreate(); TestDevice.idle()
        val turned = TestDevice.currentFragment(TestDevice.main.get()) as RouteFinderFragment
        searchRoute(turned, "Taj Mahal")
        assertEquals(1, mapboxMap(turned).polylines.size)
    }

    @Test
    fun voiceNavigationTakesTheSpokenDestination() {
        val activity = TestDevice.launchMain()
        val f = TestDevice.openCard(activity, R.id.cv_voice_navigation, tools = true) as RouteFinderFragment
        TestDevice.idle()
        val field = f.requireView().findViewById<EditText>(R.id.et_destination)
        assertTrue(!field.isEnabled && f.requireView().findViewById<View>(R.id.iv_voice).visibility == View.VISIBLE)

        f.requireView().findViewById<View>(R.id.iv_voice).performClick()
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.action)
        // Cancelled: nothing searched.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null)
        TestDevice.idle(1)
        assertTrue(!f.bottomSheetDialog.isShowing && field.text.isEmpty())

        f.requireView().findViewById<View>(R.id.iv_voice).performClick()
        val spoken = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("taj mahal", "taj"))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, spoken)
        TestDevice.idleUntil { f.bottomSheetDialog.isShowing }
        assertEquals(TestGeocoder.TAJ_MAHAL, field.text.toString())
        assertEquals(2, mapboxMap(f).markers.size)
    }

    /** A network fix: the navigation screen listens to the network provider. */
    private fun networkFix(lat: Double, lng: Double, bearing: Float) =
        TestDevice.fix(lat, lng, speed = null, altitude = null, bearing = bearing, provider = LocationManager.NETWORK_PROVIDER)

    @Test
    fun customNavigationDrawsTheRouteAndFollowsTheDevice() {
        val activity = TestDevice.launchMain()
        val finder = TestDevice.openCard(activity, R.id.cv_route_finder) as RouteFinderFragment
        TestDevice.idle()
        searchRoute(finder, "Taj Mahal")
        // Left before its map is ready: nothing runs on the gone screen.
        leaveAtOnce(activity, finder.bottomSheetDialog.findViewById(R.id.ll_navigate)!!)
        searchRoute(finder, "Taj Mahal")
        finder.bottomSheetDialog.findViewById<View>(R.id.iv_bike)!!.performClick()
        TestDevice.idle()
        finder.bottomSheetDialog.findViewById<View>(R.id.ll_navigate)!!.performClick()
        TestDevice.idle()
        val f = TestDevice.currentFragment(activity)
        val map = mapboxMap(f)
        assertEquals(listOf("Origin", "Destination"), map.markers.map { it.title })
        assertAt(28.6139, 77.2090, map.markers[0].position)
        assertAt(27.1751, 78.0421, map.markers[1].position)
        assertEquals(1, map.polylines.size)
        // Then the street-level camera on the device.
        TestDevice.idle(3)
        assertAt(28.6139, 77.2090, map.cameraPosition.target)
        assertEquals(17.0, map.cameraPosition.zoom, 0.0)

        networkFix(28.5, 77.3, 120f)
        assertAt(28.5, 77.3, map.cameraPosition.target)
        assertEquals(120.0, map.cameraPosition.bearing, 0.01)
        networkFix(28.4, 77.4, 150f)
        assertAt(28.4, 77.4, map.cameraPosition.target)

        // Restored after location was taken away: the map keeps its camera and asks for no fixes
        // (a device would refuse them).
        shadowOf(TestDevice.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        TestDevice.main.recreate(); TestDevice.idle()
        val restored = mapboxMap(TestDevice.currentFragment(TestDevice.main.get()))
        networkFix(28.3, 77.5, 0f)
        assertAt(28.4, 77.4, restored.cameraPosition.target)
    }

    @Test
    fun otherMapsShowTheirStyleSearchAndCurrentLocation() {
        val activity = TestDevice.launchMain()
        val styles = listOf(R.id.cv_satelliteView to "satellite-streets", R.id.cv_trafficMap to "traffic-day", R.id.cv_threeDMap to "light")
        for ((card, style) in styles) {
            val f = TestDevice.openCard(activity, card)
            val map = mapboxMap(f)
            assertTrue(map.style!!.uri, map.style!!.uri.contains(style))
            assertEquals(card == R.id.cv_trafficMap, f.requireView().findViewById<View>(R.id.cv_traffic).visibility == View.VISIBLE)
            assertEquals(card == R.id.cv_threeDMap, map.style!!.getLayer(BuildingPlugin.LAYER_ID) != null)
            if (card != R.id.cv_threeDMap) {
                activity.onBackPressed(); TestDevice.idle()
                continue
            }
            val field = f.requireView().findViewById<EditText>(R.id.et_search)
            val search = f.requireView().findViewById<View>(R.id.iv_search)
            search.performClick()
            assertEquals("Enter address first", field.error)
            field.setText("Atlantis"); search.performClick()
            assertTrue(map.markers.isEmpty())
            field.setText("Eiffel"); search.performClick()
            assertEquals(TestGeocoder.EIFFEL_TOWER, field.text.toString())
            // The keyboard, closed before the search, stays closed.
            assertTrue(!shadowOf(activity.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
            assertEquals("Location", map.markers.single().title)
            assertAt(48.8584, 2.2945, map.cameraPosition.target)
            assertEquals(16.0, map.cameraPosition.zoom, 0.0)

            f.requireView().findViewById<View>(R.id.iv_currentLocation).performClick()
            assertAt(28.6139, 77.2090, map.cameraPosition.target)
        }
        // Left before the traffic style loads; a search before the style loads finds the place.
        activity.onBackPressed(); TestDevice.idle()
        TestDevice.openCardEarly(activity, R.id.cv_trafficMap)
        activity.onBackPressed(); TestDevice.idle()
        val field = TestDevice.openCardEarly(activity, R.id.cv_satelliteView, mapReady = true).requireView().findViewById<EditText>(R.id.et_search)
        field.setText("Eiffel"); activity.findViewById<View>(R.id.iv_search).performClick()
        assertEquals(TestGeocoder.EIFFEL_TOWER, field.text.toString())
    }

    /** The needle art points up: its tip above the centre, and no tip below it to turn with it. */
    private fun assertPointsUp(needle: ImageView) {
        val art = needle.drawable
        val bitmap = Bitmap.createBitmap(art.intrinsicWidth, art.intrinsicHeight, Bitmap.Config.ARGB_8888)
        art.setBounds(0, 0, bitmap.width, bitmap.height)
        art.draw(Canvas(bitmap))
        val x = bitmap.width / 2
        assertTrue(Color.alpha(bitmap.getPixel(x, bitmap.height / 10)) > 0)
        assertEquals(0, Color.alpha(bitmap.getPixel(x, bitmap.height * 9 / 10)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun compassTurnsWithTheHeading() {
        val activity = TestDevice.launchMain()
        // The device lies flat; the horizontal field (x, y) points to magnetic north.
        val gravity = sensor(Sensor.TYPE_ACCELEROMETER)
        val field = sensor(Sensor.TYPE_MAGNETIC_FIELD)
        val f = TestDevice.openCard(activity, R.id.cv_compass)
        val needle = f.requireView().findViewById<ImageView>(R.id.iv_compass)
        assertPointsUp(needle)
        // One sensor alone gives no heading.
        sense(gravity, 0f, 0f, 9.81f)
        assertEquals(0f, needle.rotation, 0f)
        // Facing east: north is on the device's left.
        sense(field, -22f, 0f, -40f)
        assertEquals(-90f, needle.rotation, 0.5f)
        assertEquals("90°", text(f.requireView(), R.id.textView3))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun compassOnMapFollowsTheHeading() {
        val activity = TestDevice.launchMain()
        val gravity = sensor(Sensor.TYPE_ACCELEROMETER)
        val field = sensor(Sensor.TYPE_MAGNETIC_FIELD)
        val f = TestDevice.openCard(activity, R.id.cv_compassOnMap)
        val map = mapboxMap(f)
        assertTrue(map.style!!.uri.contains("satellite"))
        // The map shows where the device is.
        assertTrue(map.locationComponent.isLocationComponentEnabled)
        assertAt(28.6139, 77.2090, map.cameraPosition.target)
        assertEquals(16.0, map.cameraPosition.zoom, 0.0)
        val needle = f.requireView().findViewById<ImageView>(R.id.iv_compassMap)
        assertPointsUp(needle)
        sense(gravity, 0f, 0f, 9.81f)
        sense(field, 22f, 0f, -40f)
        assertEquals(-270f, needle.rotation, 0.5f)
        sense(field, -22f, 0f, -40f)
        assertEquals(-90f, needle.rotation, 0.5f)
        // Off screen, the compass stops listening.
        activity.onBackPressed(); TestDevice.idle()
        assertTrue(shadowOf(TestDevice.sensors()).listeners.isEmpty())
    }
}
