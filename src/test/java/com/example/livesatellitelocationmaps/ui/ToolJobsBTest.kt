package com.example.livesatellitelocationmaps.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.hardware.Sensor
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.budiyev.android.codescanner.CodeScanner
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.TestDevice
import com.example.livesatellitelocationmaps.TestDevice.sense
import com.example.livesatellitelocationmaps.TestDevice.sensor
import com.example.livesatellitelocationmaps.TestDevice.text
import com.example.livesatellitelocationmaps.TestGeocoder
import com.example.livesatellitelocationmaps.ui.fragments.othermaps.OtherMapsFragment
import com.example.livesatellitelocationmaps.ui.fragments.qrscanner.QRScannerFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Tools jobs: QR scanner, tourist places, altitude, sensors and level meter. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToolJobsBTest {

    @After
    fun forgetDeviceData() {
        System.clearProperty(CodeScanner.IMAGE_PROPERTY)
    }

    /** A PNG holding [text] as a QR code, for the scanner's camera. */
    private fun qrImage(text: String): String {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        val pixels = IntArray(200 * 200) { if (matrix[it % 200, it / 200]) Color.BLACK else Color.WHITE }
        val bitmap = Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888)
        val file = File.createTempFile("qrcode", ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    @Test
    fun qrScannerShowsTheCodeDrawsAndSavesItAndOpensTheBrowser() {
        System.setProperty(CodeScanner.IMAGE_PROPERTY, qrImage("https://example.org/qr?a=1"))
        val activity = TestDevice.launchMain()
        File(Environment.getExternalStorageDirectory(), "Download").mkdirs() // as on a phone
        assertTrue(TestDevice.openCard(activity, R.id.cv_qrScanner, tools = true) is QRScannerFragment)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        assertEquals("https://example.org/qr?a=1", text(sheet.window!!.decorView, R.id.tv_scannedTxt))
        assertTrue(text(sheet.window!!.decorView, R.id.tv_scannedDate).matches(Regex("\\d\\d/\\d\\d/\\d{4} \\| \\d\\d:\\d\\d")))

        sheet.findViewById<View>(R.id.ll_openInBrowser)!!.performClick()
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.org/qr?a=1", browser.dataString)

        sheet.findViewById<View>(R.id.ll_viewCode)!!.performClick()
        TestDevice.idle()
        val codeDialog = ShadowDialog.getLatestDialog()
        val shown = (codeDialog.findViewById<ImageView>(R.id.iv_qrcode).drawable as BitmapDrawable).bitmap
        assertEquals("https://example.org/qr?a=1", decode(shown))
        codeDialog.findViewById<View>(R.id.tv_save).performClick()
        TestDevice.idle()
        val saved = File(ShadowToast.getTextOfLatestToast().removePrefix("QR code saved to "))
        val png = javax.imageio.ImageIO.read(saved)
        assertEquals("https://example.org/qr?a=1", decode(Bitmap.createBitmap(png.getRGB(0, 0, png.width, png.height, null, 0, png.width), png.width, png.height, Bitmap.Config.ARGB_8888)))

        // A code holding plain text: a tap on the preview scans again; the browser searches the text.
        System.setProperty(CodeScanner.IMAGE_PROPERTY, qrImage("café opening hours"))
        activity.findViewById<View>(R.id.scanner_view).performClick()
        TestDevice.idle()
        assertEquals("café opening hours", text(sheet.window!!.decorView, R.id.tv_scannedTxt))
        sheet.findViewById<View>(R.id.ll_openInBrowser)!!.performClick()
        assertEquals("https://www.google.com/search?q=caf%C3%A9%20opening%20hours", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun touristPlacesOpenDetailsThenTheMapSearchesThePlace() {
        val activity = TestDevice.launchMain()
        val list = TestDevice.openCard(activity, R.id.cv_touristPlaces, tools = true).requireView().findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals("Eiffel Tower", text(list.findViewHolderForAdapterPosition(0)!!.itemView, R.id.tv_placeName))
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("China", text(row, R.id.tv_countryName))
        // A second quick tap finds the details screen already open and only says so.
        row.performClick()
        row.performClick()
        assertEquals(activity.getString(R.string.not_in_the_correct_starting_destination), ShadowToast.getTextOfLatestToast())
        TestDevice.idle()
        val details = TestDevice.currentFragment(activity).requireView()
        assertEquals("Great Wall of China", text(details, R.id.tv_placeName))
        assertEquals("China", text(details, R.id.tv_countryName))
        assertTrue(text(details, R.id.tv_description).isNotEmpty())

        details.findViewById<View>(R.id.ll_goToMap).performClick()
        TestDevice.idle()
        var maps = TestDevice.currentFragment(activity) as OtherMapsFragment
        assertEquals("Great Wall of China", maps.requireArguments().getString("name"))
        assertEquals(1, maps.requireArguments().getInt("map_type_int"))
        // Turned before the search: the old screen's search does not run on its gone view.
        TestDevice.main.recreate()
        maps = TestDevice.currentFragment(TestDevice.main.get()) as OtherMapsFragment
        TestDevice.idle(4) // the screen searches the name it was given
        assertEquals(TestGeocoder.GREAT_WALL, maps.requireView().findViewById<EditText>(R.id.et_search).text.toString())
        val map = TestDevice.mapboxMap(maps)
        assertEquals(listOf(40.4319 to 116.5704), map.markers.map { it.position.latitude to it.position.longitude })
        assertEquals(40.4319, map.cameraPosition.target!!.latitude, 1e-6)
    }

    @Test
    fun altitudeFollowsTheFixes() {
        val activity = TestDevice.launchMain()
        val altitude = TestDevice.openCard(activity, R.id.cv_altitude, tools = true).requireView().findViewById<TextView>(R.id.tv_currentAltitude)
        assertEquals("0.0 m", altitude.text.toString())
        TestDevice.fix(27.9881, 86.9250, altitude = 8848.86)
        assertEquals("8848.9 m", altitude.text.toString())
        // A fix without an altitude leaves the last one shown.
        TestDevice.fix(28.0, 77.0, speed = null, altitude = null)
        assertEquals("8848.9 m", altitude.text.toString())
    }

    @Test
    fun sensorsShowLiveValuesAndNotSupportedForAbsentOnes() {
        val accelerometer = sensor(Sensor.TYPE_ACCELEROMETER)
        val light = sensor(Sensor.TYPE_LIGHT)
        val linear = sensor(Sensor.TYPE_LINEAR_ACCELERATION)
        sensor(Sensor.TYPE_GRAVITY)
        val field = sensor(Sensor.TYPE_MAGNETIC_FIELD)
        val activity = TestDevice.launchMain()
        val screen = TestDevice.openCard(activity, R.id.cv_sensorInfo, tools = true).requireView()
        sense(accelerometer, 1.5f, -2.25f, 9.75f)
        sense(light, 320f)
        sense(linear, 0.5f, 0.25f, -1f)
        assertEquals(listOf("1.5 m/s2", "-2.25 m/s2", "9.75 m/s2"),
            listOf(R.id.tv_accelerometerX, R.id.tv_accelerometerY, R.id.tv_accelerometerZ).map { text(screen, it) })
        assertEquals("320.0 lx", text(screen, R.id.tv_light))
        assertEquals(listOf("0.5 m/s2", "0.25 m/s2", "-1.0 m/s2"),
            listOf(R.id.tv_linearAccelerationX, R.id.tv_linearAccelerationY, R.id.tv_linearAccelerationZ).map { text(screen, it) })
        fun shown(id: Int) = screen.findViewById<View>(id).visibility == View.VISIBLE
        assertEquals(listOf(false, false, false, false, false),
            listOf(R.id.tv_notSupportedAccelerometer, R.id.tv_notSupportedLight, R.id.tv_notSupportedLinear,
                R.id.tv_notSupportedGravity, R.id.tv_notSupportedGeomagnetic).map(::shown))
        assertEquals(listOf(true, true), listOf(R.id.tv_notSupportedGyroscope, R.id.tv_notSupportedTemp).map(::shown))
        assertEquals(activity.getString(R.string.not_supported), text(screen, R.id.tv_notSupportedGyroscope))

        // The user leaves the app and comes back: the values are live again, the field in μT.
        TestDevice.main.pause().stop()
        TestDevice.main.restart().start().resume()
        sense(field, 20f, -5.5f, -40f)
        assertEquals(listOf("20.0 μT", "-5.5 μT", "-40.0 μT"),
            listOf(R.id.tv_geomagneticX, R.id.tv_geomagneticY, R.id.tv_geomagneticZ).map { text(screen, it) })
    }

    @Test
    fun levelMeterBubbleFollowsTheAccelerometer() {
        val accelerometer = sensor(Sensor.TYPE_ACCELEROMETER)
        val activity = TestDevice.launchMain()
        TestDevice.nav(activity).navigate(R.id.levelMeterFragment)
        TestDevice.idle()
        val level = activity.findViewById<View>(R.id.bubbleLevelView)
        // Whether the red bubble sits at the end of the level arm pointing (dx, dy) from the centre.
        fun bubbleAt(dx: Int, dy: Int): Boolean {
            val bitmap = Bitmap.createBitmap(level.width, level.height, Bitmap.Config.ARGB_8888)
            level.draw(Canvas(bitmap))
            val radius = level.width * 0.4f
            return bitmap.getPixel((level.width / 2f + dx * radius).toInt(), (level.height / 2f + dy * radius).toInt()) == Color.RED
        }
        assertTrue(level.width > 0)
        sense(accelerometer, 0f, 9.81f, 0f) // upright
        assertTrue(bubbleAt(1, 0))
        sense(accelerometer, 9.81f, 0f, 0f) // on its side
        assertTrue(bubbleAt(0, -1))
        assertTrue(!bubbleAt(1, 0))
    }
}
