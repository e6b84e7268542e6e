package com.example.livesatellitelocationmaps

import android.app.Activity
import android.app.Application
import android.content.Context
import com.example.livesatellitelocationmaps.utils.Constant
import com.example.livesatellitelocationmaps.utils.showLog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Sets up Constant before any screen starts, and holds the app-open ad that the splash shows.
 */
class MyApplication : Application() {

    companion object {
        private const val PREFS_NAME = "live_satellite_location_maps_prefs"
    }

    private var appOpenAd: AppOpenAd? = null

    /**
     * Called when the app-open ad path is over: the ad was dismissed, failed to show, or there was
     * none to show.
     */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    override fun onCreate() {
        super.onCreate()
        Constant.APP_CXT = applicationContext
        Constant.sharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        Constant.editor = Constant.sharedPreferences.edit()

        MobileAds.initialize(this)
        // Loaded at start so an ad can be ready by the time the splash asks for it.
        AppOpenAd.load(
            this,
            getString(R.string.admob_openApp_id),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    showLog(loadAdError.message)
                }
            })
    }

    /**
     * Shows the loaded app-open ad over activity and calls the listener when it closes or fails;
     * without one, the listener is called at once.
     */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        val ad = appOpenAd
        if (ad == null) {
            onShowAdCompleteListener.onShowAdComplete()
            return
        }
        appOpenAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onShowAdCompleteListener.onShowAdComplete()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                showLog(adError.message)
                onShowAdCompleteListener.onShowAdComplete()
            }
        }
        ad.show(activity)
    }
}
