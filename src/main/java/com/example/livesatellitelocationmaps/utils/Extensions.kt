/*
 * Collects app-wide helpers for logging and toasts, network, GPS and permission checks, clipboard
 * and share actions, time formatting, app and map locale, map view lifecycle and banner ads. They
 * keep no state of their own. Any helper that reads Constant.APP_CXT with a non-null assertion
 * throws if it is still null, so it must be set before these helpers are called.
 */
package com.example.livesatellitelocationmaps.utils

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun showLog(message: Any) {
    Log.d("MAP_TAG", message.toString())
}

fun showToast(message: Any) {
    Toast.makeText(Constant.APP_CXT, message.toString(), Toast.LENGTH_SHORT).show()
}

/**
 * Lowercases, trims, then parses, so only the text "true" yields true: " TRUE " becomes "true" and
 * gives true, while "yes" or "1" give false.
 */
fun convertStringToBoolean(value: Any): Boolean {
    return value.toString().lowercase(Locale.ROOT).trim().toBoolean()
}

fun hideKeyboard(view: View) {
    (Constant.APP_CXT!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        view.windowToken, 0
    )
}

fun isNetworkAvailable(): Boolean {
    // With no active network the info is null and the result is false.
    val cm = Constant.APP_CXT!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
    return activeNetwork != null && activeNetwork.isConnected
}

fun isGPSEnabled(): Boolean {
    val lm = Constant.APP_CXT!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

fun Context.isAudioPermissionAllowed(): Boolean {
    return ContextCompat.checkSelfPermission(
        this, Manifest.permission.RECORD_AUDIO
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * Either grant is enough, so a coarse-only grant still returns true.
 */
fun hasLocationPermission(context: Context): Boolean {
    val fineLocationPermission = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    val coarseLocationPermission = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    return fineLocationPermission || coarseLocationPermission
}

fun textCopiedToClipboard(label: String, text: Any) {
    val clipboard =
        Constant.APP_CXT!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The value is stringified, so any object can be copied through its toString.
    val clip: ClipData = ClipData.newPlainText(label, text.toString())
    clipboard.setPrimaryClip(clip)

    showToast("$label successfully Copied to Clipboard")
}

fun shareText(activity: Activity, label: String, text: Any) {
    // The chooser, not the send intent itself, is started from the activity, so the user picks the
    // target app every time.
    Intent(Intent.ACTION_SEND).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text.toString())
        activity.startActivity(Intent.createChooser(this, "Share $label via..."))
    }
}

// timestamp is in seconds
fun getLocalTime(timestamp: Long): String {
    // Seconds are scaled to milliseconds; 90 becomes 90000 ms, which prints as 12:01:30 AM when
    // the device time zone is UTC.
    val date = Date(timestamp * 1000)
    val format = SimpleDateFormat("hh:mm:ss a", Locale.getDefault())

    return format.format(date)
}

fun setAppLocale(context: Context, localeCode: String?) {
    // Get the current resources and configuration
    val resources = context.resources
    val metrics = resources.displayMetrics
    val configuration = resources.configuration

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        // A null code throws here; the code is lowercased, so "EN" yields the locale "en".
        configuration.setLocale(Locale(localeCode!!.lowercase(Locale.getDefault())))
    } else {
        configuration.locale = Locale(localeCode!!.lowercase(Locale.getDefault()))
    }

    // Applies the changed configuration to this context's resources only.
    resources.updateConfiguration(configuration, metrics)
}

fun setLocaleOnMap(style: Style, localeCode: String?) {
    // The style must already contain a "country-label" layer or the assertion throws; the code
    // "fr" sets the label text to the field "{name_fr}".
    style.getLayerAs<SymbolLayer>("country-label")!!.setProperties(
        PropertyFactory.textField("{name_$localeCode}")
    )
}

/**
 * Creates the map view with the saved state and hands it the lifecycle of the fragment view that
 * holds it: start, resume, pause, stop, and destroy when that view goes.
 */
fun MapView.followLifecycle(owner: LifecycleOwner, savedInstanceState: Bundle?) {
    // Runs before the observer is added, so creation always comes ahead of any start or resume it
    // forwards.
    onCreate(savedInstanceState)
    // Inside the anonymous observer, this would mean the observer, so the receiver is captured
    // first.
    val mapView = this
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) = mapView.onStart()
        override fun onResume(owner: LifecycleOwner) = mapView.onResume()
        override fun onPause(owner: LifecycleOwner) = mapView.onPause()
        override fun onStop(owner: LifecycleOwner) = mapView.onStop()
        override fun onDestroy(owner: LifecycleOwner) = mapView.onDestroy()
    })
}

fun loadBannerAd(adView: AdView, frameLayout: FrameLayout) {
    val adRequest = AdRequest.Builder().build()
    // The container is shown before the request, whether or not an ad later loads.
    frameLayout.visibility = View.VISIBLE
    adView.loadAd(adRequest)
}
