/*
 * The splash screen plays an animated GIF and reads four ad on/off flags from the Firebase
 * Realtime Database into companion-object fields. It also seeds the Room city-code table once per
 * install and applies the saved language. After a 5-second handler delay it starts a 5-second
 * CountDownTimer. When the timer finishes, it either asks MyApplication to show an app-open ad and
 * then opens MainActivity, or opens MainActivity directly. The flags are written by the Firebase
 * listener and read only when the timer finishes, so whether the ad is shown depends on the data
 * having arrived within about ten seconds.
 */
package com.example.livesatellitelocationmaps.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.example.livesatellitelocationmaps.MyApplication
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.models.stdcodes.city.CityCode
import com.example.livesatellitelocationmaps.room.viewmodel.MapViewModel
import com.example.livesatellitelocationmaps.ui.MainActivity
import com.example.livesatellitelocationmaps.utils.Constant
import com.example.livesatellitelocationmaps.utils.convertStringToBoolean
import com.example.livesatellitelocationmaps.utils.setAppLocale
import com.example.livesatellitelocationmaps.utils.showLog
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    /**
     * Mirrors the "isFirst" preference; the default of true means a fresh install with no stored
     * key seeds the city table.
     */
    private var isFirst: Boolean = true

    /**
     * The keys name the children under the AdmobAds node. The flags are public statics, so code
     * outside this activity can read them after the splash closes. They start false, so until the
     * database answers, no ad type counts as enabled.
     */
    companion object {
        private const val ADMOB_ADS_PARENT = "AdmobAds"
        private const val ADMOB_INTERSTITIAL_CHILD = "Int"
        private const val ADMOB_NATIVE_CHILD = "Nat"
        private const val ADMOB_BANNER_CHILD = "Ban"
        private const val ADMOB_APP_OPEN_CHILD = "AppOpen"

        var isInterstitialAd: Boolean = false
        var isNativeAd: Boolean = false
        var isBannerAd: Boolean = false
        var isAppOpenAd: Boolean = false
    }

    /**
     * Written on each tick as whole seconds left, rounded up.
     */
    private var secondsRemaining: Long = 0
    /**
     * Bound to the main looper so the delayed callTimer runs on the UI thread; onDestroy clears
     * this same handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null until callTimer runs, which is why onDestroy cancels it through a safe call.
     */
    private var timerObject: CountDownTimer? = null
    /**
     * Assigned in initView before the seeding coroutine can call saveAllCityCodeRoom; touching it
     * earlier throws.
     */
    private lateinit var viewModel: MapViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aplash)
        initView()
    }


    private fun initView() {

        // The Android factory passes the Application into MapViewModel, and the instance is scoped
        // to this activity.
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        viewModel = ViewModelProvider(this, viewModelFactory)[MapViewModel::class.java]
        playGif()
        // addValueEventListener stays attached, so every later change under the node rewrites the
        // shared flags again, not just the first read.
        getValuesFromFirebase()
        // Seed the city code table only on the first launch
        CoroutineScope(Dispatchers.Main).launch {
            // The check runs on the main dispatcher; only saveAllCityCodeRoom suspends, while
            // waiting for the delete.
            isFirst = Constant.sharedPreferences.getBoolean("isFirst", true)
            if (isFirst) {
                // The flag is cleared only after this call returns, so an exception thrown inside
                // it ends the coroutine first, and seeding is tried again on the next launch.
                saveAllCityCodeRoom()
                val editor = Constant.editor
                editor.putBoolean("isFirst", false)
                editor.apply()
            }
        }
        // Falls back to "en" when no language has been stored.
        setAppLocale(this, Constant.sharedPreferences.getString("lng", "en"))
        // The 5000 ms delay plus the 5000 ms countdown means onFinish runs about 10 s after
        // onCreate.
        handler.postDelayed({
            callTimer()
        }, 5000)
    }

    private fun getValuesFromFirebase() {
        val admobAdsRef = FirebaseDatabase.getInstance().reference.child(ADMOB_ADS_PARENT)
        admobAdsRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Each child's value is turned into text with toString; a missing child has a null
                // value, which becomes the string "null" before conversion.
                isInterstitialAd =
                    convertStringToBoolean(snapshot.child(ADMOB_INTERSTITIAL_CHILD).value.toString())
                isNativeAd =
                    convertStringToBoolean(snapshot.child(ADMOB_NATIVE_CHILD).value.toString())
                isBannerAd =
                    convertStringToBoolean(snapshot.child(ADMOB_BANNER_CHILD).value.toString())
                isAppOpenAd =
                    convertStringToBoolean(snapshot.child(ADMOB_APP_OPEN_CHILD).value.toString())
                showLog("$isInterstitialAd, $isNativeAd, $isBannerAd, $isAppOpenAd")
            }

            override fun onCancelled(error: DatabaseError) {
                // On cancellation the flags keep whatever they held before, which is false if no
                // data ever arrived, so the app-open ad is skipped.
                Toast.makeText(this@SplashActivity, error.toString(), Toast.LENGTH_SHORT).show()
                showLog(error.toString())
            }
        })
    }

    private fun callTimer() {
        // Counts down 5000 ms with a tick every 1000 ms; the ticks only update secondsRemaining,
        // and navigation happens in onFinish.
        timerObject = object : CountDownTimer(5000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so adding 1 rounds up; for example, 4300 ms
                // left gives 4 + 1 = 5 seconds.
                secondsRemaining = ((millisUntilFinished / 1000) + 1)
            }

            override fun onFinish() {
                // The flag is read when the countdown ends, so a Firebase update that lands during
                // the countdown still counts.
                if (isAppOpenAd) {
                    secondsRemaining = 0
                    // Safe cast: if the Application is some other class, the branch below logs and
                    // navigates instead of throwing.
                    val application = application as? MyApplication

                    if (application == null) {
                        showLog("Failed to cast application to MyApplication.")
                        gotoHomeFragment()
                        return
                    }
                    // Show the ad (if available) and navigate to the next scene.
                    application.showAdIfAvailable(
                        this@SplashActivity,
                        object : MyApplication.OnShowAdCompleteListener {
                            // Navigation on the ad path happens only when MyApplication invokes
                            // this callback.
                            override fun onShowAdComplete() {
                                gotoHomeFragment()
                            }
                        })
                } else {
                    gotoHomeFragment()
                }
            }
        }
        timerObject?.start()
    }

    /**
     * Cancelling both the pending post and the timer keeps a splash that closed early from
     * starting MainActivity later.
     */
    override fun onDestroy() {
        super.onDestroy()
        // A splash closed before the countdown ends opens nothing.
        handler.removeCallbacksAndMessages(null)
        timerObject?.cancel()
    }

    /**
     * Uses the application context to build the intent. finish removes the splash, so Back from
     * MainActivity does not return here.
     */
    fun gotoHomeFragment() {
        startActivity(Intent(applicationContext, MainActivity::class.java))
        finish()
    }

    private fun playGif() {
        // The view id must exist in activity_aplash, or findViewById fails at startup.
        val imageView: ImageView = findViewById(R.id.imageView2)
        Glide.with(this)
            .asGif()
            .load(R.drawable.splash_gif)
            .into(imageView)
    }


    /**
     * Deletes every stored row and joins that job before inserting, so a delete still running
     * cannot wipe the rows added after it. The fixed list is then saved in order, one saveCityCode
     * call per city.
     */
    private suspend fun saveAllCityCodeRoom() {
        viewModel.deleteAllCityCode().join()
        viewModel.saveCityCode(CityCode("Agartala", "+91 381", "3"))
        viewModel.saveCityCode(CityCode("Agra", "+91 562", "3"))
        viewModel.saveCityCode(CityCode("Ahemdabad", "+91 79", "3"))
        viewModel.saveCityCode(CityCode("Aizwal", "+91 3832", "3"))
        viewModel.saveCityCode(CityCode("Ajmer", "+91 145", "3"))
        viewModel.saveCityCode(CityCode("Aligarh", "+91 571", "3"))
        viewModel.saveCityCode(CityCode("Allahabad", "+91 532", "3"))
        viewModel.saveCityCode(CityCode("Alleppey", "+91 477", "3"))
        viewModel.saveCityCode(CityCode("Almora", "+91 5962", "3"))
        viewModel.saveCityCode(CityCode("Alwar", "+91 144", "3"))
        viewModel.saveCityCode(CityCode("Ambala", "+91 171", "3"))
        viewModel.saveCityCode(CityCode("Amritsar", "+91 183", "3"))
        viewModel.saveCityCode(CityCode("Aurangabad", "+91 2432", "3"))
        viewModel.saveCityCode(CityCode("Bagdogra", "+91 3556", "3"))
        viewModel.saveCityCode(CityCode("Bangalore", "+91 80", "3"))
        viewModel.saveCityCode(CityCode("Bareilly", "+91 581", "3"))
        viewModel.saveCityCode(CityCode("Baroda", "+91 265", "3"))
        viewModel.saveCityCode(CityCode("Belgaum", "+91 831", "3"))
        viewModel.saveCityCode(CityCode("Bharatpur", "+91 5644", "3"))
        viewModel.saveCityCode(CityCode("Bhavnagar", "+91 2832", "3"))
        viewModel.saveCityCode(CityCode("Bhilai", "+91 788", "3"))
        viewModel.saveCityCode(CityCode("Bhopal", "+91 755", "3"))
        viewModel.saveCityCode(CityCode("Bhubaneshwar", "+91 674", "3"))
        viewModel.saveCityCode(CityCode("Bhuj", "+91 2832", "3"))
        viewModel.saveCityCode(CityCode("Bikaner", "+91 151", "3"))
        viewModel.saveCityCode(CityCode("Bokaro Steel City", "+91 6542", "3"))
        // From here the rows use the +1 prefix and "9" as the third field, unlike the +91 rows
        // above, which use "3".
        viewModel.saveCityCode(CityCode("Montgomery", "+1 334", "9"))
        viewModel.saveCityCode(CityCode("Juneau", "+1 907", "9"))
        viewModel.saveCityCode(CityCode("Phoenix", "+1 602", "9"))
        viewModel.saveCityCode(CityCode("Little Rock", "+1 501", "9"))
        viewModel.saveCityCode(CityCode("Sacramento", "+1 916", "9"))
        viewModel.saveCityCode(CityCode("Denver", "+1 303", "9"))
        viewModel.saveCityCode(CityCode("Hartford", "+1 860", "9"))
        viewModel.saveCityCode(CityCode("Dover", "+1 302", "9"))
        viewModel.saveCityCode(CityCode("Washington", "+1 202", "9"))
        viewModel.saveCityCode(CityCode("Tallahassee", "+1 850", "9"))
        viewModel.saveCityCode(CityCode("Atlanta", "+1 404", "9"))
        viewModel.saveCityCode(CityCode("Honolulu", "+1 808", "9"))
        viewModel.saveCityCode(CityCode("Boise", "+1 208", "9"))
        viewModel.saveCityCode(CityCode("Springfield", "+1 417", "9"))
        viewModel.saveCityCode(CityCode("Indianapolis", "+1 317", "9"))
        viewModel.saveCityCode(CityCode("Des Moines", "+1 515", "9"))
        viewModel.saveCityCode(CityCode("Topeka", "+1 785", "9"))
        viewModel.saveCityCode(CityCode("Frankfort", "+1 502", "9"))
        viewModel.saveCityCode(CityCode("Baton Rouge", "+1 225", "9"))
        viewModel.saveCityCode(CityCode("Augusta", "+1 207", "9"))
        viewModel.saveCityCode(CityCode("Annapolis", "+1 410", "9"))
        viewModel.saveCityCode(CityCode("Boston", "+1 617", "9"))
        viewModel.saveCityCode(CityCode("Lansing", "+1 517", "9"))
        viewModel.saveCityCode(CityCode("Saint Paul", "+1 651", "9"))
        viewModel.saveCityCode(CityCode("Jackson", "+1 601", "9"))
        viewModel.saveCityCode(CityCode("Jefferson City", "+1 573", "9"))
        viewModel.saveCityCode(CityCode("Helena", "+1 406", "9"))
        viewModel.saveCityCode(CityCode("Lincoln", "+1 402", "9"))
        viewModel.saveCityCode(CityCode("Carson City", "+1 775", "9"))
        viewModel.saveCityCode(CityCode("Concord", "+1 603", "9"))
        viewModel.saveCityCode(CityCode("Trenton", "+1 609", "9"))
        viewModel.saveCityCode(CityCode("Santa Fe", "+1 505", "9"))
        viewModel.saveCityCode(CityCode("Albany", "+1 518", "9"))
        viewModel.saveCityCode(CityCode("Raleigh", "+1 919", "9"))
        viewModel.saveCityCode(CityCode("Bismarck", "+1 701", "9"))
        viewModel.saveCityCode(CityCode("Columbus", "+1 614", "9"))
        viewModel.saveCityCode(CityCode("Oklahoma City", "+1 405", "9"))
        viewModel.saveCityCode(CityCode("Salem", "+1 503", "9"))
        viewModel.saveCityCode(CityCode("Harrisburg", "+1 717", "9"))
        viewModel.saveCityCode(CityCode("San Juan", "+1 787", "9"))
        viewModel.saveCityCode(CityCode("Providence", "+1 401", "9"))
        viewModel.saveCityCode(CityCode("Columbia", "+1 803", "9"))
        viewModel.saveCityCode(CityCode("Pierre", "+1 605", "9"))
        viewModel.saveCityCode(CityCode("Nashville", "+1 615", "9"))
        viewModel.saveCityCode(CityCode("Austin", "+1 512", "9"))
        viewModel.saveCityCode(CityCode("Salt Lake City", "+1 385", "9"))
        viewModel.saveCityCode(CityCode("Montpelier", "+1 802", "9"))
        viewModel.saveCityCode(CityCode("Richmond", "+1 804", "9"))
        viewModel.saveCityCode(CityCode("Olympia", "+1 360", "9"))
        viewModel.saveCityCode(CityCode("Charleston", "+1 843", "9"))
        viewModel.saveCityCode(CityCode("Madison", "+1 608", "9"))
        viewModel.saveCityCode(CityCode("Cheyenne", "+1 307", "9"))
        // The last group uses +966 and "6". Al Khubar and Dammam share "+966 3", and Bhavnagar and
        // Bhuj share "+91 2832", so code values repeat across rows.
        viewModel.saveCityCode(CityCode("Abha", "+966 7", "6"))
        viewModel.saveCityCode(CityCode("Al Khubar", "+966 3", "6"))
        viewModel.saveCityCode(CityCode("Dammam", "+966 3", "6"))
        viewModel.saveCityCode(CityCode("Ha il", "+966 6", "6"))
        viewModel.saveCityCode(CityCode("Khamis Mushayt", "+966 7", "6"))
        viewModel.saveCityCode(CityCode("Makkah", "+966 2", "6"))
        viewModel.saveCityCode(CityCode("Najran", "+966 7", "6"))
        viewModel.saveCityCode(CityCode("Rabigh", "+966 2", "6"))
        viewModel.saveCityCode(CityCode("Riyadh", "+966 1", "6"))
        viewModel.saveCityCode(CityCode("Shaqra", "+966 1", "6"))
    }
}
