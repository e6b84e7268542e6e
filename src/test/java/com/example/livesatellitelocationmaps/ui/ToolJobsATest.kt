/*
 * Robolectric tests drive six tool screens against a local ApiServer and a scripted microphone
 * shadow. setUp resets the process, starts the server, and points the four api URL properties at
 * it, and tearDown stops it. pick opens a dropdown field through its end icon, taps an item in the
 * popup list reached by reflection, and checks that the value is laid out below the collapsed
 * label. times lists every clock text over a window in half-second steps, so checks on a ticking
 * clock tolerate timing. The Microphone companion's fields are static and shared by every recorder
 * instance, so tests set them before opening the sound meter.
 */
package com.example.livesatellitelocationmaps.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.media.MediaRecorder
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.TestDevice
import com.example.livesatellitelocationmaps.TestDevice.clipboard
import com.example.livesatellitelocationmaps.TestDevice.destination
import com.example.livesatellitelocationmaps.TestDevice.sharedText
import com.example.livesatellitelocationmaps.TestDevice.tap
import com.example.livesatellitelocationmaps.TestDevice.text
import com.example.livesatellitelocationmaps.room.database.MapDatabase
import com.example.livesatellitelocationmaps.ui.activities.SplashActivity
import com.github.anastr.speedviewlib.SpeedView
import com.google.android.material.internal.CollapsingTextHelper
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Tool jobs 16 world clock, 17 sound meter, 18 STD codes, 19 country codes, 22 weather, 28 currency. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ToolJobsATest.Microphone::class])
class ToolJobsATest {

    /** The device's microphone: each read of the peak amplitude takes the next level. */
    @Implements(MediaRecorder::class)
    class Microphone : ShadowMediaRecorder() {
        /**
         * levels is a queue of scripted amplitudes, reads counts only the values actually
         * consumed, busy makes prepare fail, and last holds the most recently prepared recorder so
         * its state can be checked after leaving.
         */
        companion object { val levels = ArrayDeque<Int>(); var reads = 0; var busy = false; var last: Microphone? = null }

        /**
         * An empty queue returns 0 and is not counted. For example, with 1000, 0 and 400 queued,
         * reads stops at 3 however often the meter polls.
         */
        @Implementation
        fun getMaxAmplitude(): Int = levels.removeFirstOrNull()?.also { reads++ } ?: 0

        /** A microphone another app holds fails to prepare; as on a device, start and stop need a prepared or recording one. */
        @Implementation
        override fun prepare() { last = this; if (busy) throw IOException("busy") else super.prepare() }

        /**
         * check throws IllegalStateException when start is called on a recorder that is not
         * prepared, such as one whose prepare failed.
         */
        @Implementation
        override fun start() { check(state == STATE_PREPARED); super.start() }

        /**
         * Stop likewise throws unless the recorder is recording.
         */
        @Implementation
        override fun stop() { check(state == STATE_RECORDING); super.stop() }
    }

    /**
     * A new server is started for each test and stopped after it.
     */
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        // The STD codes test seeds the database through the splash screen before the device is prepared.
        TestDevice.resetProcess()
        server = ApiServer.start(0)
        // Each of the four api.<key>.url properties gets the server's base URL.
        for (key in listOf("countrycode", "currencycode", "currencyconvertor", "weather"))
            System.setProperty("api.$key.url", server.baseUrl())
    }

    @After
    fun tearDown() = server.stop()

    /**
     * This overload reads an activity's view. The imported text helper takes an item view instead.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Opens the field's list with its dropdown icon and taps [item]; the value is drawn below the floating label. */
    private fun pick(atv: AutoCompleteTextView, item: String) {
        // The AutoCompleteTextView sits two parents below its TextInputLayout.
        val field = atv.parent.parent as TextInputLayout
        field.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        TestDevice.idle()
        assertTrue(atv.isPopupShowing)
        // The popup is reached through the private mPopup field, because the list is not otherwise
        // exposed.
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup")
            .apply { isAccessible = true }.get(atv) as ListPopupWindow
        val list = popup.listView!!
        // first throws if no item's text equals the wanted one.
        val pos = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
        // A position that is not laid out has no child view, so the list itself is passed as the
        // clicked view.
        list.performItemClick(list.getChildAt(pos) ?: list, pos, pos.toLong())
        TestDevice.idle()
        assertEquals(item, atv.text.toString())
        // The collapsed label's bounds are computed for the field's current width. Their bottom
        // must not pass the text's top, measured as the input frame's top plus the field's top
        // plus its top padding.
        val label = RectF().also {
            (TextInputLayout::class.java.getDeclaredField("collapsingTextHelper").apply { isAccessible = true }
                .get(field) as CollapsingTextHelper).getCollapsedTextActualBounds(it, field.width, Gravity.START)
        }
        assertTrue("$item under its label", label.bottom <= (atv.parent as View).top + atv.top + atv.totalPaddingTop)
    }

    /** The clock texts from [since] until now in [zone], as getLocalTime writes them. */
    private fun times(zone: TimeZone, since: Long): List<String> {
        val format = SimpleDateFormat("hh:mm:ss a", Locale.getDefault()).apply { timeZone = zone }
        // The window runs from one second before since to one second after now, in 500 ms steps.
        // With no time elapsed, that gives five samples that cover every second the screen could
        // show.
        return (since - 1000..System.currentTimeMillis() + 1000 step 500).map { format.format(Date(it)) }
    }

    @Test
    fun worldClockShowsDateTickingTimeCountryAndZones() {
        val activity = TestDevice.launchMain()
        // The window starts before the card opens, so the first shown time falls inside it.
        var since = System.currentTimeMillis()
        // The card with id cv_levelMeter on the tools page opens the world clock.
        TestDevice.openCard(activity, R.id.cv_levelMeter, tools = true)
        assertEquals(R.id.worldClockFragment, destination(activity))
        assertEquals(SimpleDateFormat("MMMM dd EEEE", Locale.getDefault()).format(Date()), text(activity, R.id.tv_currentDay))
        assertEquals("India Standard Time", text(activity, R.id.tv_timeZoneCountry))
        val first = text(activity, R.id.tv_currentTime)
        assertTrue(first, first in times(TimeZone.getDefault(), since))
        since = System.currentTimeMillis()
        // Real time must pass because the shown clock follows the system time. The idle then lets
        // the tick run, and the text must differ.
        Thread.sleep(1100); TestDevice.idle(1)
        val next = text(activity, R.id.tv_currentTime)
        assertNotEquals(first, next)
        assertTrue(next, next in times(TimeZone.getDefault(), since))

        since = System.currentTimeMillis()
        tap(activity, R.id.iv_addTime)
        assertEquals(R.id.countriesListFragment, destination(activity))
        // Each row as the list binds it (one holder, bound in turn: inflating 400 rows is slow here).
        val rv = activity.findViewById<RecyclerView>(R.id.rv_list)
        val adapter = rv.adapter!!
        val row = adapter.createViewHolder(rv, 0)
        // Each position is bound to the single holder and keyed by the country name it shows. If
        // two rows shared a name, the later position would win.
        val rows = (0 until adapter.itemCount).associateBy { adapter.bindViewHolder(row, it); text(row.itemView, R.id.tv_countryName) }
        for ((country, zone) in listOf("India" to "Asia/Kolkata", "Japan" to "Asia/Tokyo", "Canada (Toronto)" to "America/Toronto")) {
            adapter.bindViewHolder(row, rows.getValue(country))
            val time = text(row.itemView, R.id.tv_time)
            assertTrue("$country $time", time in times(TimeZone.getTimeZone(zone), since))
        }
        // The holder was last bound to the Toronto row, and clicking it returns to the world
        // clock.
        row.itemView.performClick(); TestDevice.idle()
        assertEquals(R.id.worldClockFragment, destination(activity))
    }

    @Test
    fun soundMeterAsksForMicrophoneThenShowsLevels() {
        val activity = TestDevice.launchMain()
        // With the microphone denied, the card stays on home and a dialog offers the settings.
        shadowOf(TestDevice.app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        TestDevice.openCard(activity, R.id.cv_soundMeter, tools = true)
        assertEquals(R.id.homeFragment, destination(activity))
        // Drains the queue of started activities so the next read gets the settings intent.
        while (shadowOf(activity).nextStartedActivity != null) Unit // the launch's permission request
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestDevice.idle()
        // The dialog's positive button opens this app's details page in settings.
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)

        shadowOf(TestDevice.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // A busy microphone: the meter opens without recording, and leaving releases the recorder.
        Microphone.busy = true
        TestDevice.openCard(activity, R.id.cv_soundMeter, tools = true)
        assertEquals(R.id.soundMeterFragment, destination(activity))
        activity.onBackPressed(); TestDevice.idle()
        // Leaving the meter releases the recorder that failed to prepare.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, Microphone.last!!.state)
        Microphone.busy = false

        // A decimal comma in the device's language.
        Locale.setDefault(Locale.GERMANY)
        // The queue is reloaded and reads reset, so the wait below ends once these three levels
        // are consumed.
        Microphone.levels.clear(); Microphone.levels.addAll(listOf(1000, 0, 400)); Microphone.reads = 0
        TestDevice.openCard(activity, R.id.cv_soundMeter, tools = true)
        assertEquals(R.id.soundMeterFragment, destination(activity))
        TestDevice.idleUntil { Microphone.reads == 3 }
        // Averaged amplitudes 600, 240, 336: 55.56, 47.60 and 50.53 dB.
        assertEquals(50.53f, activity.findViewById<SpeedView>(R.id.speedView).speed, 0.01f)
        assertEquals("55.6 dB", text(activity, R.id.tv_maxSoundLevel))
        assertEquals("47.6 dB", text(activity, R.id.tv_minSoundLevel))
        // The average is (55.56 + 47.60 + 50.53) / 3 ≈ 51.23, shown as 51.2, while the maximum and
        // minimum are the first and second levels.
        assertEquals("51.2 dB", text(activity, R.id.tv_avgSoundLevel))
        activity.onBackPressed(); TestDevice.idle()
        // Restores the default locale that later tests format with.
        Locale.setDefault(Locale.US)
    }

    @Test
    fun stdCodesShowsTheChosenCitysCode() {
        // The splash seeds the city codes, and the wait expects 26 + 52 + 10 = 88 rows for India,
        // USA and Saudi Arabia.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val db = MapDatabase.getMapDatabase(TestDevice.app).openHelper.readableDatabase
        TestDevice.idleUntil(30_000) { db.query("SELECT COUNT(*) FROM city_codes").use { it.moveToFirst(); it.getInt(0) } == 88 }
        val activity = TestDevice.launchMain()
        TestDevice.openCard(activity, R.id.cv_stdCodes, tools = true)
        assertEquals(R.id.STDCodesFragment, destination(activity))
        tap(activity, R.id.tv_proceed)
        // Proceed with no country picked is refused with a toast.
        assertEquals("Choose Country first", ShadowToast.getTextOfLatestToast())

        val country = activity.findViewById<AutoCompleteTextView>(R.id.atv_countryCode)
        val city = activity.findViewById<AutoCompleteTextView>(R.id.atv_cityCode)
        pick(country, "India")
        // Picking a country loads its cities, 26 for India.
        TestDevice.idleUntil { city.adapter?.count == 26 }
        pick(city, "Agra")
        tap(activity, R.id.tv_proceed)
        assertEquals(listOf("India", "Agra", "+91 562"),
            listOf(R.id.tv_countryName, R.id.tv_cityName, R.id.tv_stdCode).map { text(activity, it) })

        // Picking another country reloads 52 cities, and the earlier city no longer counts, so
        // Proceed asks for a city.
        pick(country, "USA")
        TestDevice.idleUntil { city.adapter?.count == 52 }
        tap(activity, R.id.tv_proceed)
        assertEquals("Choose City first", ShadowToast.getTextOfLatestToast())
        pick(city, "Boston")
        tap(activity, R.id.tv_proceed)
        assertEquals(listOf("USA", "Boston", "+1 617"),
            listOf(R.id.tv_countryName, R.id.tv_cityName, R.id.tv_stdCode).map { text(activity, it) })
        // Copy and share both carry the code alone.
        tap(activity, R.id.iv_copy)
        assertEquals("+1 617", clipboard())
        tap(activity, R.id.iv_share)
        assertEquals("+1 617", sharedText(activity))
    }

    @Test
    fun countryCodesShowsTheChosenCountrysDialCode() {
        val activity = TestDevice.launchMain()
        TestDevice.openCard(activity, R.id.cv_countryCodes, tools = true)
        val field = activity.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView)
        // The served list holds ten countries.
        TestDevice.idleUntil { field.adapter?.count == 10 }
        tap(activity, R.id.tv_proceed)
        assertEquals("Choose Country First", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cv_countryInfo).visibility)

        // Items are matched by their full label, escapes included.
        pick(field, "\uD83C\uDDF8\uD83C\uDDE6 Saudi Arabia")
        tap(activity, R.id.tv_proceed)
        // The country name and dial code are joined with a space for one comparison.
        assertEquals("Saudi Arabia +966", text(activity, R.id.tv_countryName) + " " + text(activity, R.id.tv_countryDialCode))
        pick(field, "\uD83C\uDDFA\uD83C\uDDF8 United States")
        tap(activity, R.id.tv_proceed)
        assertEquals("United States +1", text(activity, R.id.tv_countryName) + " " + text(activity, R.id.tv_countryDialCode))
        tap(activity, R.id.iv_copy)
        assertEquals("+1", clipboard())
        tap(activity, R.id.iv_share)
        assertEquals("+1", sharedText(activity))
    }

    @Test
    fun weatherShowsTheServedWeatherOfTheFix() {
        val activity = TestDevice.launchMain()
        // The fix is set before the card opens, and the screen shows the served weather for it.
        TestDevice.fix(51.50, -0.12)
        TestDevice.openCard(activity, R.id.cv_weatherUpdates, tools = true)
        assertEquals(R.id.weatherUpdatesFragment, destination(activity))
        TestDevice.idleUntil { text(activity, R.id.tv_city) == "London" }
        // city, temp/max/min/feels like, humidity, pressure, wind, condition, icon
        assertEquals(listOf("London", "12 ℃", "13 ℃", "10 ℃", "11 ℃", "82 %", "1012 hPa", "4.6 m/s", "Clouds"),
            listOf(R.id.tv_city, R.id.tv_temp, R.id.tv_max, R.id.tv_min, R.id.tv_feelsLike,
                R.id.tv_humidity, R.id.tv_pressure, R.id.tv_wind, R.id.tv_status).map { text(activity, it) })
        // The Clouds condition maps to the cloud icon resource.
        assertEquals(R.drawable.ic_cloud, shadowOf(activity.findViewById<ImageView>(R.id.iv_status).drawable).createdFromResId)
        // The location icon beside the city shows on the light screen.
        val icon = activity.findViewById<TextView>(R.id.tv_city).compoundDrawablesRelative[0] as GradientDrawable
        // The icon's colour must be at least 0.3 darker in luminance than the screen background.
        assertTrue(Color.luminance(icon.color!!.defaultColor) < Color.luminance(activity.getColor(R.color.color_screen_background)) - 0.3f)
    }

    @Test
    fun currencyConverterConvertsWithServedRates() {
        val activity = TestDevice.launchMain()
        // Left before the currencies come: the late list is dropped.
        TestDevice.nav(activity).navigate(R.id.currencyConvertorFragment)
        // Main-looper tasks run one at a time until the progress dialog appears, so the Back
        // presses land while the request is still pending.
        while (ShadowDialog.getLatestDialog() == null) shadowOf(Looper.getMainLooper()).runOneTask()
        ShadowDialog.getLatestDialog().onBackPressed()
        activity.onBackPressed(); TestDevice.idle()
        // The wait gives the late reply time to arrive, and the idle runs its delivery on a screen
        // that is gone.
        Thread.sleep(1000); TestDevice.idle()
        // The screen is opened fresh, and the rest of the test works on it.
        TestDevice.nav(activity).navigate(R.id.currencyConvertorFragment); TestDevice.idle()
        val from = activity.findViewById<AutoCompleteTextView>(R.id.atv_from)
        val to = activity.findViewById<AutoCompleteTextView>(R.id.atv_to)
        val amount = activity.findViewById<EditText>(R.id.et_amount)
        // Ten currencies are served.
        TestDevice.idleUntil { from.adapter?.count == 10 }
        tap(activity, R.id.tv_convert)
        // Converting before both currencies are chosen gives a toast.
        assertEquals("Select Currency", ShadowToast.getTextOfLatestToast())

        pick(from, "USD")
        pick(to, "INR")
        tap(activity, R.id.tv_convert)
        // A missing amount sets an error on the field and leaves the output hidden.
        assertEquals("Enter amount first", amount.error.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_output).visibility)
        // The amount is read in the To currency: 1 INR = 1.0834 / 90.12 USD, rounded to 0.012022.
        amount.setText("100")
        tap(activity, R.id.tv_convert)
        TestDevice.idleUntil { activity.findViewById<View>(R.id.ll_output).visibility == View.VISIBLE }
        // The total is 100 × 0.012022 = 1.2022. The reverse line is 1 / 0.012022 ≈ 83.18084, taken
        // from the rounded rate.
        assertEquals(listOf("100 Indian rupee = 1.20220 United States dollar", "One INR = 0.01202", "One USD = 83.18084"),
            listOf(R.id.tvTotal, R.id.tvOneFromTo, R.id.tvOneToFrom).map { text(activity, it) })

        pick(from, "GBP")
        pick(to, "JPY")
        amount.setText("250")
        tap(activity, R.id.tv_convert)
        // The wait runs until the result line changes, and one more idle step lets every output
        // field update.
        TestDevice.idleUntil { text(activity, R.id.tvOneFromTo) != "One INR = 0.01202" }
        TestDevice.idle(1)
        // The rate 0.005213 gives 250 × 0.005213 = 1.30325, shown as 0.00521, and 1 / 0.005213 ≈
        // 191.82812.
        assertEquals(listOf("250 Japanese yen = 1.30325 British pound", "One JPY = 0.00521", "One GBP = 191.82812"),
            listOf(R.id.tvTotal, R.id.tvOneFromTo, R.id.tvOneToFrom).map { text(activity, it) })

        // The user cancels the wait and leaves before the rates come: the late reply is dropped.
        activity.findViewById<View>(R.id.tv_convert).performClick()
        // Back on the progress dialog cancels the wait before the rates arrive.
        ShadowDialog.getLatestDialog().onBackPressed()
        activity.onBackPressed(); TestDevice.idle()
        Thread.sleep(1000); TestDevice.idle()
        // The dropped reply leaves navigation on home.
        assertEquals(R.id.homeFragment, destination(activity))
    }
}
