/*
 * Robolectric tests that drive the app's map screens from the main activity through TestDevice:
 * each test opens a home card, feeds taps, GPS fixes or database rows, then checks views, the
 * Mapbox map, toasts, dialogs and the addresses table. Geocoded places and their coordinates come
 * from the TestGeocoder constants, so the expected lines and positions below match its PLACES
 * entries. Saved rows are read and written with raw SQL on the Room database's helper, apart from
 * the app's own code, so the tests see exactly what was stored. Fixes carry explicit times,
 * because a fix without a speed gets its speed from the distance and time since the fix before it.
 */
package com.example.livesatellitelocationmaps.ui

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.TestDevice
import com.example.livesatellitelocationmaps.TestDevice.assertAt
import com.example.livesatellitelocationmaps.TestDevice.clipboard
import com.example.livesatellitelocationmaps.TestDevice.mapboxMap
import com.example.livesatellitelocationmaps.TestDevice.sharedText
import com.example.livesatellitelocationmaps.TestDevice.text
import com.example.livesatellitelocationmaps.TestGeocoder.Companion.DELHI
import com.example.livesatellitelocationmaps.TestGeocoder.Companion.INDIA_GATE
import com.example.livesatellitelocationmaps.TestGeocoder.Companion.TAJ_MAHAL
import com.example.livesatellitelocationmaps.room.database.MapDatabase
import com.example.livesatellitelocationmaps.ui.fragments.routefinder.RouteFinderFragment
import com.github.anastr.speedviewlib.DeluxeSpeedView
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import me.bastanfar.semicirclearcprogressbar.SemiCircleArcProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MapJobsBTest {

    /**
     * Keeps the camera's target, bearing and tilt and only sets zoom 16; the tests call it before
     * tapping the map.
     */
    private fun zoomIn(map: MapboxMap) =
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder(map.cameraPosition).zoom(16.0).build()))

    /**
     * Each row becomes "address|lat|lng", in id order (so insertion order); generateSequence stops
     * when the cursor runs out, an empty table gives an empty list, and use closes the cursor. lat
     * and lng are read as strings, so "27.1751" is compared as text.
     */
    private fun savedRows(): List<String> =
        MapDatabase.getMapDatabase(TestDevice.app).openHelper.readableDatabase
            .query("SELECT address, lat, lng FROM addresses ORDER BY id").use { c ->
                generateSequence { if (c.moveToNext()) "${c.getString(0)}|${c.getString(1)}|${c.getString(2)}" else null }.toList()
            }

    /**
     * Counts every AlertDialog the shadow has seen shown; tests take a count before an action and
     * expect it to grow by one, not an absolute number.
     */
    private fun alertDialogs() = ShadowDialog.getShownDialogs().count { it is AlertDialog }

    /** A GPS fix with a given time; a null speed leaves the fix without one. */
    private fun gps(lat: Double, lng: Double, speed: Float?, time: Long) = TestDevice.fix(lat, lng, speed, altitude = null, time = time)

    @Test
    fun addressFinderSearchesTapsAndSavesOnce() {
        val activity = TestDevice.launchMain()
        val f = TestDevice.openCard(activity, R.id.cv_addressFinder)
        val v = f.requireView()
        val map = mapboxMap(f)
        // The line of the first fix is joined with that place's subAdminArea and countryName from
        // TestGeocoder, "New Delhi" and "India".
        assertEquals("$DELHI, New Delhi, India", text(v, R.id.tv_findAddress))

        fun search(query: String) {
            // Resetting the toasts first means a toast left by an earlier search cannot satisfy
            // the wait in searchFails.
            ShadowToast.reset()
            v.findViewById<TextView>(R.id.et_search).text = query
            v.findViewById<View>(R.id.iv_search).performClick()
        }
        fun searchFails(query: String) {
            search(query)
            TestDevice.idleUntil { ShadowToast.getTextOfLatestToast() == "Enter the Correct Address" }
        }
        // A blank query ends with the same toast as an unknown place.
        searchFails("")

        // Lower case still finds the place, since TestGeocoder matches any part of the line,
        // ignoring case.
        search("taj mahal")
        TestDevice.idleUntil { text(v, R.id.tv_findAddress) == TAJ_MAHAL }
        assertAt(27.1751, 78.0421, map.markers.single().position)
        assertAt(27.1751, 78.0421, map.cameraPosition.target)
        // Baseline, so the save below must add exactly one dialog.
        val dialogs = alertDialogs()
        v.findViewById<View>(R.id.iv_saveAddress).performClick()
        // Waits for both the dialog and the stored row, whichever comes last.
        TestDevice.idleUntil { alertDialogs() == dialogs + 1 && savedRows().size == 1 }
        assertEquals(listOf("$TAJ_MAHAL|27.1751|78.0421"), savedRows())
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestDevice.idle()

        // The same address again: no second dialog and no second row.
        search("Taj Mahal")
        // A new search shows the save icon again; tapping it for an address already stored hides
        // it without a dialog or an insert.
        TestDevice.idleUntil { v.findViewById<View>(R.id.iv_saveAddress).visibility == View.VISIBLE }
        v.findViewById<View>(R.id.iv_saveAddress).performClick()
        TestDevice.idleUntil { v.findViewById<View>(R.id.iv_saveAddress).visibility == View.GONE }
        // One more idle pass, so a dialog posted late would still be counted below.
        TestDevice.idle(1)
        assertEquals(dialogs + 1, alertDialogs())
        assertEquals(1, savedRows().size)

        // A place the geocoder does not know, after a found one, is not shown as found.
        searchFails("Atlantis")
        // The failed search leaves the last found line in place.
        assertEquals(TAJ_MAHAL, text(v, R.id.tv_findAddress))

        zoomIn(map)
        // The tap is about 100 m from India Gate and about 2 km from Janpath, so TestGeocoder's
        // nearest-within-20-km pick is India Gate; the marker sits on the tapped point, not on the
        // place's own position.
        map.performMapClick(LatLng(28.6130, 77.2290))
        assertEquals("$INDIA_GATE, New Delhi, India", text(v, R.id.tv_findAddress))
        assertAt(28.6130, 77.2290, map.markers.single().position)

        v.findViewById<View>(R.id.iv_currentLocation).performClick()
        // Back to the first fix at Janpath.
        assertAt(28.6139, 77.2090, map.cameraPosition.target)

        // Turned while a search runs: its answer comes after the screen's view is gone.
        search("Eiffel"); Thread.sleep(300)
        // No assertion: the test passes only if the search answer arriving after the old view is
        // gone throws nothing.
        TestDevice.main.recreate(); TestDevice.idle()
    }

    @Test
    fun mapScreensLeftBeforeTheirMapLoads() {
        val activity = TestDevice.launchMain()
        // Each screen is opened and left before its map is ready; each time back must land on
        // home.
        for (card in listOf(R.id.cv_addressFinder, R.id.cv_distanceFinder, R.id.cv_currentLocation, R.id.cv_speedOnMap)) {
            TestDevice.openCardEarly(activity, card)
            activity.onBackPressed(); TestDevice.idle()
            assertEquals(R.id.homeFragment, TestDevice.destination(activity))
        }
        // Left while the style loads: the location panel's update comes after the view is gone.
        TestDevice.openCardEarly(activity, R.id.cv_currentLocation, mapReady = true)
        activity.onBackPressed(); TestDevice.idle()
    }

    @Test
    fun savedAddressesListShareDeleteAndRoute() {
        val activity = TestDevice.launchMain()
        var v = TestDevice.openCard(activity, R.id.cv_savedAddress).requireView()
        // Empty table: the empty label shows and the list is hidden.
        TestDevice.idleUntil { v.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }
        assertEquals("No saved address", text(v, R.id.tv_empty))
        assertEquals(View.GONE, v.findViewById<View>(R.id.rv_list).visibility)
        activity.onBackPressed(); TestDevice.idle()

        // Rows go in while the screen is closed, with bound arguments and lat and lng as text, so
        // reopening must load them from the table.
        val db = MapDatabase.getMapDatabase(TestDevice.app).openHelper.writableDatabase
        for (row in listOf(arrayOf<Any?>(TAJ_MAHAL, "27.1751", "78.0421"), arrayOf<Any?>(INDIA_GATE, "28.6129", "77.2295")))
            db.execSQL("INSERT INTO addresses (address, lat, lng) VALUES (?, ?, ?)", row)
        v = TestDevice.openCard(activity, R.id.cv_savedAddress).requireView()
        val rv = v.findViewById<RecyclerView>(R.id.rv_list)
        fun row(i: Int): View {
            // A fixed 1080 by 1920 px measure and layout on each call, so the adapter's current
            // rows exist as children before getChildAt.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 1920)
            return rv.getChildAt(i)
        }
        TestDevice.idleUntil { rv.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, v.findViewById<View>(R.id.tv_empty).visibility)
        // Row 1 is India Gate: the list keeps insertion order.
        assertEquals(INDIA_GATE, text(row(1), R.id.tv_locationTitle))

        row(0).findViewById<View>(R.id.iv_share).performClick()
        // The link is built from Taj Mahal's stored lat and lng strings.
        assertEquals("https://maps.google.com/maps?q=loc:27.1751,78.0421", sharedText(activity))

        row(1).findViewById<View>(R.id.iv_delete).performClick()
        // The negative button keeps both rows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        TestDevice.idle(1)
        assertEquals(2, rv.adapter!!.itemCount)
        row(1).findViewById<View>(R.id.iv_delete).performClick()
        // The positive button removes India Gate; only the Taj Mahal row stays in the table.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestDevice.idleUntil { rv.adapter!!.itemCount == 1 }
        assertEquals(listOf("$TAJ_MAHAL|27.1751|78.0421"), savedRows())

        // The map icon opens the route finder with this saved address.
        row(0).findViewById<View>(R.id.iv_map).performClick()
        TestDevice.idle()
        assertEquals(R.id.routeFinderFragment, TestDevice.destination(activity))
        // The route finder takes the saved address as its destination and draws the route.
        val finder = TestDevice.currentFragment(activity) as RouteFinderFragment
        // The bottom sheet shows once the route to the saved address has been drawn.
        TestDevice.idleUntil { finder.bottomSheetDialog.isShowing }
        assertEquals(TAJ_MAHAL, text(finder.requireView(), R.id.et_destination))
        val map = mapboxMap(finder)
        assertEquals(listOf("Origin", "Destination"), map.markers.map { it.title })
        assertEquals(1, map.polylines.size)
        assertTrue(finder.bottomSheetDialog.findViewById<TextView>(R.id.tv_totalDistance)!!.text.endsWith(" km"))
    }

    @Test
    fun speedometerShowsKmhMaxAndHud() {
        val activity = TestDevice.launchMain()
        val v = TestDevice.openCard(activity, R.id.cv_speedometer).requireView()
        val t = System.currentTimeMillis()
        // 10 m/s × 3.6 = 36.0 km/h, both on the label and on the gauge.
        gps(28.6139, 77.2090, 10f, t)
        assertEquals("36.0 kmh", text(v, R.id.tv_realTime))
        assertEquals(36f, v.findViewById<DeluxeSpeedView>(R.id.deluxeSpeedView).speed, 1e-3f)
        // 5 m/s gives 18.0, while the maximum stays at the earlier 36.0.
        gps(28.6139, 77.2090, 5f, t + 1000)
        assertEquals("18.0 kmh", text(v, R.id.tv_realTime))
        assertEquals("36.0 kmh", text(v, R.id.tv_maxSpeed))
        // A fix without speed: 100 m north in 5 s is 20 m/s (the code counts 1852 m an arc-minute).
        gps(28.6139 + 100.0 / 111_120, 77.2090, null, t + 6000)
        // The gap from t + 1000 to t + 6000 is the 5 s; 20 × 3.6 = 72.0, above 36.0, so it is also
        // the new maximum.
        assertEquals("72.0 kmh", text(v, R.id.tv_realTime))
        assertEquals("72.0 kmh", text(v, R.id.tv_maxSpeed))
        // In the background the speedometer stops listening; back on screen it listens again.
        TestDevice.main.pause().stop()
        // While stopped, the fix is not taken and the label keeps 72.0.
        gps(28.6139, 77.2090, 30f, t + 7000)
        assertEquals("72.0 kmh", text(v, R.id.tv_realTime))
        TestDevice.main.restart().start().resume()
        gps(28.6139, 77.2090, 30f, t + 8000)
        // 30 m/s × 3.6 = 108.0 once resumed.
        assertEquals("108.0 kmh", text(v, R.id.tv_realTime))

        // Each tap on HUD flips the gauge frame between 180° and 0° and swaps the mode label.
        v.findViewById<View>(R.id.tv_hud).performClick()
        assertEquals(180f, v.findViewById<View>(R.id.frameLayout3).rotation)
        assertEquals("Speedometer in HUD Mode", text(v, R.id.textView2))
        v.findViewById<View>(R.id.tv_hud).performClick()
        assertEquals(0f, v.findViewById<View>(R.id.frameLayout3).rotation)
        assertEquals("Speedometer in Normal Mode", text(v, R.id.textView2))
    }

    @Test
    fun speedOnMapShowsSpeedAndArc() {
        val activity = TestDevice.launchMain()
        val f = TestDevice.openCard(activity, R.id.cv_speedOnMap)
        val v = f.requireView()
        assertTrue(mapboxMap(f).locationComponent.isLocationComponentEnabled)
        val arc = v.findViewById<SemiCircleArcProgressBar>(R.id.speedProgressBar)
        val t = System.currentTimeMillis()
        gps(28.6139, 77.2090, 10f, t)
        // The label shows whole km/h, with no decimals.
        assertEquals("36", text(v, R.id.tv_speed)); assertEquals(15, arc.percent)
        gps(28.6139 + 110.0 / 111_120, 77.2090, null, t + 5000) // 110 m in 5 s: 79.2 km/h
        assertEquals("79", text(v, R.id.tv_speed)); assertEquals(33, arc.percent)
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun currentLocationPanelCopyShareHide() {
        val activity = TestDevice.launchMain()
        var f = TestDevice.openCard(activity, R.id.cv_currentLocation)
        var v = f.requireView()
        assertAt(28.6139, 77.2090, mapboxMap(f).cameraPosition.target)
        // Coordinates are shown with six decimals.
        assertEquals("28.613900", text(v, R.id.tv_currentLat))
        assertEquals("77.209000", text(v, R.id.tv_currentLng))
        assertEquals(DELHI, text(v, R.id.tv_currentAddress))
        assertTrue(text(v, R.id.tv_currentDate).matches(Regex("""\d\d/\d\d/\d{4}""")))
        assertTrue(text(v, R.id.tv_currentTime).matches(Regex("""\d\d:\d\d""")))

        // 77.2090 is written as Double.toString gives it, "77.209", with the trailing zero
        // dropped.
        val link = "https://maps.google.com/maps?q=loc:28.6139,77.209"
        v.findViewById<View>(R.id.iv_currentCopy).performClick()
        assertEquals(link, clipboard())
        v.findViewById<View>(R.id.iv_currentShare).performClick()
        assertEquals(link, sharedText(activity))
        v.findViewById<View>(R.id.iv_currentToMap).performClick()
        assertEquals(View.GONE, v.findViewById<View>(R.id.llCurrentInfo).visibility)
        // The map takes the screen the panel leaves.
        TestDevice.idle()
        // With the panel gone, the map's container fills the fragment view and its last visible
        // child reaches the bottom.
        val content = v.findViewById<View>(R.id.mapView).parent as ViewGroup
        assertEquals(v.height, content.height)
        assertEquals(content.height, (0 until content.childCount).map(content::getChildAt).last { it.visibility != View.GONE }.bottom)

        // Out at sea the geocoder finds no address: the panel stays as it was, nothing fails.
        activity.onBackPressed(); TestDevice.idle()
        // No place lies within 20 km of this point, so TestGeocoder returns an empty list.
        TestDevice.fix(15.0, 65.0)
        f = TestDevice.openCard(activity, R.id.cv_currentLocation)
        v = f.requireView()
        assertAt(15.0, 65.0, mapboxMap(f).cameraPosition.target)
        // The camera follows the fix, yet the panel's fields stay empty and the panel stays
        // visible.
        assertEquals("", text(v, R.id.tv_currentLat))
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.llCurrentInfo).visibility)
    }

    @Test
    fun distanceFinderRunningTotalAndPolygon() {
        val activity = TestDevice.launchMain()
        val f = TestDevice.openCard(activity, R.id.cv_distanceFinder)
        val v = f.requireView()
        val map = mapboxMap(f)
        zoomIn(map)
        // Parses the "… m" total into metres.
        fun metres() = text(v, R.id.tv_totalDistance).trim().removeSuffix(" m").toDouble()

        v.findViewById<View>(R.id.iv_copy).performClick()
        // Copying before any point is placed only shows a toast.
        assertEquals("No Distance found", ShadowToast.getTextOfLatestToast())

        val a = LatLng(28.60, 77.20)
        map.performMapClick(a)
        map.performMapClick(LatLng(28.61, 77.20))
        assertEquals(1112.0, metres(), 3.0) // 0.01° of latitude
        map.performMapClick(a)  // the first marker with two points closes nothing
        assertEquals(0, map.polygons.size)
        map.performMapClick(LatLng(28.61, 77.21))
        assertEquals(1112.0 + 976.0, metres(), 3.0) // plus 0.01° of longitude at 28.61°
        // Tapping the first marker with three points closes the shape; the polygon holds the three
        // points without repeating the first, and the three segments a→b, b→c and c→a are the
        // three polylines.
        map.performMapClick(a)
        assertEquals(listOf(a, LatLng(28.61, 77.20), LatLng(28.61, 77.21)), map.polygons.single().points)
        assertEquals(3, map.polylines.size)

        val total = text(v, R.id.tv_totalDistance)
        v.findViewById<View>(R.id.iv_copy).performClick()
        // Copy and share both carry the total text exactly as shown.
        assertEquals(total, clipboard())
        v.findViewById<View>(R.id.iv_share).performClick()
        assertEquals(total, sharedText(activity))

        // After a closed shape, the next tap starts a new one.
        map.performMapClick(LatLng(28.62, 77.22))
        // The new start clears the polygon and leaves a single marker.
        assertEquals(0, map.polygons.size)
        assertEquals(1, map.markers.size)
    }
}
