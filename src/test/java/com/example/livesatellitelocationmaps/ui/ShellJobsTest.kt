/*
 * Robolectric tests drive MainActivity's shell: the launch permission answer, the two-page home
 * pager and its dots, the drawer's rate and exit dialogs, the no-internet dialog, Back handling,
 * the language list, the guards on home cards, and the share and privacy cards. Each test gets its
 * activity from TestDevice.launchMain. It acts through views, menu actions or shadows, then runs
 * TestDevice.idle before asserting. Its checks cover the navigation destination, the latest dialog
 * or toast, or the next started activity. The helpers read state left by the step before them, so
 * each helper must follow the action it inspects.
 */
package com.example.livesatellitelocationmaps.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.TestDevice
import com.example.livesatellitelocationmaps.TestDevice.destination
import com.example.livesatellitelocationmaps.TestDevice.tap
import com.example.livesatellitelocationmaps.TestDevice.text
import com.example.livesatellitelocationmaps.dialogs.EnableInternetDialog
import com.example.livesatellitelocationmaps.utils.Constant
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 2, 3, 4, 25 and 26: home, connectivity and Back, language, share app, privacy. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    /**
     * This returns whichever AlertDialog was shown most recently. A test that needs a dialog after
     * a later dialog has appeared keeps its own reference.
     */
    private fun alert(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
    /**
     * Ids are resolved through the application's resources, so expected texts come from the same
     * string table the screens use.
     */
    private fun str(id: Int) = TestDevice.app.getString(id)

    /** DrawerLayout slides on drawing frames: one frame after the animation time. */
    private fun settle(drawer: DrawerLayout) {
        // computeScroll is called by hand between the two idles so the drawer's drag helper steps
        // to its settled position. The last idle runs anything the open or close posts.
        TestDevice.idle(1); drawer.computeScroll(); TestDevice.idle()
    }

    /** The permission request's answer: the app stays when anything is granted, closes when nothing is. */
    private fun answerPermissions(a: MainActivity, granted: (String) -> Boolean) {
        // The shadow records the activity's last requestPermissions call. Replying with the same
        // request code reaches the activity's own result handler.
        val request = shadowOf(a).lastRequestedPermission
        val asked = request.requestedPermissions
        // containsAll lets the request ask for more than these three. Only these must be present.
        assertTrue(asked.toList().containsAll(listOf(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)))
        // Results are built in the same order as the asked names, because the callback pairs names
        // and results by index. For example, granting only coarse location gives DENIED for every
        // other entry.
        val results = asked.map { if (granted(it)) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        // The Activity permission callback is deprecated, so the warning is silenced for this
        // direct call.
        @Suppress("DEPRECATION")
        a.onRequestPermissionsResult(request.requestCode, asked, results.toIntArray())
        // Idling lets whatever the handler posts, such as finishing or home setup, run before the
        // caller asserts.
        TestDevice.idle()
    }

    @Test
    fun homePagesDotsAndDrawerDialogs() {
        // The launch with askPermissions = true is the one whose permission request
        // answerPermissions answers below.
        val a = TestDevice.launchMain(askPermissions = true)
        // The in-app update check has no Play Store here: its task fails and home carries on.
        TestDevice.idle(5)
        // Only coarse location comes back granted, and the activity staying open shows that a
        // single grant is enough.
        answerPermissions(a) { it == Manifest.permission.ACCESS_COARSE_LOCATION }
        assertFalse(a.isFinishing)

        val pager = a.findViewById<ViewPager2>(R.id.viewPager)
        // The home pager holds exactly two pages.
        assertEquals(2, pager.adapter!!.itemCount)
        // Each indicator is compared by the drawable resource it was created from, not by its
        // pixels.
        fun dots() = listOf(R.id.iv_tabOne, R.id.iv_tabTwo)
            .map { shadowOf(a.findViewById<ImageView>(it).drawable).createdFromResId }
        // Passing false switches pages at once. The idle then lets the page-change callback swap
        // the dots.
        pager.setCurrentItem(1, false); TestDevice.idle()
        assertEquals(listOf(R.drawable.ic_rectangle_unfilled, R.drawable.ic_rectangle_filled), dots())
        // The world clock card sits on the second page, and the compass card on the first.
        assertTrue(a.findViewById<View>(R.id.cv_worldClock).isShown)
        pager.setCurrentItem(0, false); TestDevice.idle()
        assertEquals(listOf(R.drawable.ic_rectangle_filled, R.drawable.ic_rectangle_unfilled), dots())
        assertTrue(a.findViewById<View>(R.id.cv_compass).isShown)

        val drawer = a.findViewById<DrawerLayout>(R.id.drawerLayout)
        val menu = a.findViewById<NavigationView>(R.id.nav_view).menu
        a.findViewById<View>(R.id.iv_drawerMenu).performClick(); settle(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // performIdentifierAction fires the menu item as a tap would. The drawer must be closed
        // once the rate dialog is up.
        menu.performIdentifierAction(R.id.nav_rate, 0); settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals("Do you sure you want to rate app?", shadowOf(alert()).message)
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); TestDevice.idle()
        // The intent started by the rate dialog's positive button must open the store page over
        // the web host.
        val store = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("play.google.com", store.data!!.host)

        // Exit: No only closes the dialog, Yes closes the app.
        menu.performIdentifierAction(R.id.nav_exit, 0); TestDevice.idle()
        // The exit dialog is kept in a variable because alert() would return the newer dialog
        // after the second exit.
        val exit = alert()
        assertEquals("Exit App", shadowOf(exit).title)
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); TestDevice.idle()
        assertFalse(exit.isShowing)
        assertFalse(a.isFinishing)
        menu.performIdentifierAction(R.id.nav_exit, 0); TestDevice.idle()
        // Yes on a freshly shown exit dialog finishes the activity.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); TestDevice.idle()
        assertTrue(a.isFinishing)
    }

    @Test
    fun noPermissionGrantedClosesTheApp() {
        val a = TestDevice.launchMain(askPermissions = true)
        // Every asked permission comes back denied, and that closes the app.
        answerPermissions(a) { false }
        assertTrue(a.isFinishing)
    }

    @Test
    fun internetDialogFollowsTheConnection() {
        val a = TestDevice.launchMain()
        val cm = a.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network and its info are captured while online, so the same objects can be
        // handed back when the connection returns.
        val network = cm.activeNetwork!!
        val online = cm.activeNetworkInfo
        fun connection(up: Boolean) {
            // The manager's active info changes before the callbacks fire, so a callback that
            // queries the manager sees a state that matches the event.
            shadowOf(cm).setActiveNetworkInfo(if (up) online else null)
            // toList copies the callbacks, so one that unregisters while being called does not
            // disturb the loop.
            shadowOf(cm).networkCallbacks.toList().forEach { if (up) it.onAvailable(network) else it.onLost(network) }
            TestDevice.idle()
        }
        // No dialog appears at launch while online.
        assertNull(ShadowDialog.getLatestDialog())
        connection(false)
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog is kept so later drops can be checked against this same instance.
        assertTrue(dialog is EnableInternetDialog && dialog.isShowing)
        assertEquals(str(R.string.no_internet), dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        connection(true)
        assertFalse(dialog.isShowing)
        // A second drop shows the same dialog again; its Yes opens the wireless settings.
        connection(false)
        // assertSame shows that the activity shows its existing dialog again instead of building a
        // new one.
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnYes).performClick(); TestDevice.idle()
        // Yes starts the wireless settings screen and dismisses the dialog.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(a).nextStartedActivity.action)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun backIgnoredWhileLoadingPopsScreensAndSendsHomeToBack() {
        val a = TestDevice.launchMain()
        // Tapping the compass card passes through a loading destination first.
        a.findViewById<View>(R.id.cv_compass).performClick()
        assertEquals(R.id.loadingFragment, destination(a))
        // Back pressed during loading is ignored, and the loading screen stays.
        a.onBackPressed()
        assertEquals(R.id.loadingFragment, destination(a))
        // One more idle step moves on from loading to the compass screen.
        TestDevice.idle(1)
        assertEquals(R.id.compassFragment, destination(a))
        // Back on a tool screen pops to home.
        a.onBackPressed(); TestDevice.idle()
        assertEquals(R.id.homeFragment, destination(a))
        assertFalse(shadowOf(a).isTaskMovedToBack)
        // Back on home moves the task to the back instead of finishing, and home stays the current
        // destination.
        a.onBackPressed(); TestDevice.idle()
        assertTrue(shadowOf(a).isTaskMovedToBack)
        assertFalse(a.isFinishing)
        assertEquals(R.id.homeFragment, destination(a))
    }

    @Test
    fun languageTapSavesAppliesAndPops() {
        val a = TestDevice.launchMain()
        // open taps the change-language icon, checks that the localization screen is shown, and
        // returns its list.
        fun open(): RecyclerView {
            tap(a, R.id.iv_changeLng)
            assertEquals(R.id.localizationFragment, destination(a))
            return a.findViewById(R.id.rv_list)
        }
        // The list holds twelve languages.
        assertEquals(12, open().adapter!!.itemCount)
        // Leaving with Back chooses nothing, so no "lng" value is stored.
        tap(a, R.id.iv_back)
        assertEquals(R.id.homeFragment, destination(a))
        assertNull(Constant.sharedPreferences.getString("lng", null))
        // Position 3 is checked to be French by its "FR" label before it is tapped.
        val item = open().findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals("FR", text(item, R.id.tv_local))
        // One tap stores "fr", applies it to the activity's configuration, and pops back to home.
        item.performClick(); TestDevice.idle()
        assertEquals(R.id.homeFragment, destination(a))
        assertEquals("fr", Constant.sharedPreferences.getString("lng", null))
        assertEquals("fr", a.resources.configuration.locales[0].language)
    }

    @Test
    fun cardChecksStopWithAToast() {
        val a = TestDevice.launchMain()
        val cm = a.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val lm = a.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val online = cm.activeNetworkInfo
        // With no active network info, the compass card is refused with the no-internet toast.
        shadowOf(cm).setActiveNetworkInfo(null)
        TestDevice.openCard(a, R.id.cv_compass)
        assertEquals(str(R.string.no_internet), ShadowToast.getTextOfLatestToast())
        // The network is restored and GPS turned off, so now the location-provider check refuses
        // the altitude card.
        shadowOf(cm).setActiveNetworkInfo(online)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        TestDevice.openCard(a, R.id.cv_altitude, tools = true)
        assertEquals(str(R.string.enable_gps_first), ShadowToast.getTextOfLatestToast())
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Both location permissions are denied, so the card bound to cv_stdCodes is refused, and
        // the app stays on home.
        shadowOf(TestDevice.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        TestDevice.openCard(a, R.id.cv_stdCodes, tools = true)
        assertEquals(str(R.string.no_location_permission), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.homeFragment, destination(a))

        // Coarse location alone is enough; a quick second tap is refused, the first one goes on.
        shadowOf(TestDevice.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // The compass card is on the first page, so the pager is set there before the card is
        // clicked directly.
        a.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(0, false); TestDevice.idle()
        val card = a.findViewById<View>(R.id.cv_compass)
        // The second click comes before the first navigation has settled. It is answered with the
        // toast, and the first tap still reaches the compass after idle(1).
        card.performClick(); card.performClick()
        assertEquals(str(R.string.not_in_the_correct_starting_destination), ShadowToast.getTextOfLatestToast())
        TestDevice.idle(1)
        assertEquals(R.id.compassFragment, destination(a))
    }

    @Test
    fun shareAppCardSharesTheStoreLinkAfterConfirm() {
        val a = TestDevice.launchMain()
        // Earlier recorded starts are cleared so the null check below sees only what No starts.
        shadowOf(a).clearNextStartedActivities()
        TestDevice.openCard(a, R.id.cv_currencyConvertor, tools = true)
        // The card with id cv_currencyConvertor on the tools page asks for confirmation before
        // sharing the app.
        val ask = alert()
        assertEquals("Do you sure you want to share app?", shadowOf(ask).message)
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); TestDevice.idle()
        assertFalse(ask.isShowing)
        // No dismisses the dialog without starting anything.
        assertNull(shadowOf(a).nextStartedActivity)
        TestDevice.openCard(a, R.id.cv_currencyConvertor, tools = true)
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); TestDevice.idle()
        // TestDevice.sharedIntent yields the ACTION_SEND intent that the checks below inspect.
        val send = TestDevice.sharedIntent(a)
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(str(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT))
        val link = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The link must be a store details URL whose id is made of word characters and dots. The
        // link itself is the failure message, so a mismatch prints it.
        assertTrue(link, link.matches(Regex("https://play\\.google\\.com/store/apps/details\\?id=[\\w.]+")))
        // Sharing leaves navigation on home.
        assertEquals(R.id.homeFragment, destination(a))
    }

    @Test
    fun privacyCardShowsThePolicy() {
        val a = TestDevice.launchMain()
        // The card with id cv_worldClock on the tools page opens the privacy screen.
        TestDevice.openCard(a, R.id.cv_worldClock, tools = true)
        assertEquals(R.id.privacyFragment, destination(a))
        assertEquals(str(R.string.privacy_policy), a.findViewById<TextView>(R.id.tv_appbarTitle).text.toString())
        val policy = a.findViewById<TextView>(R.id.tv_policy)
        assertTrue(policy.isShown)
        // The policy text must begin with its introduction and include the permissions section.
        assertTrue(policy.text.startsWith("Introduction") && policy.text.contains("Permissions Needed:"))
        tap(a, R.id.iv_back)
        assertEquals(R.id.homeFragment, destination(a))
    }
}
