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

        /**
         * An app-open ad older than this is not shown; a fresh one is loaded instead.
         */
        private const val AD_EXPIRY_MILLIS = 4 * 60 * 60 * 1000L
    }

    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false
    private var loadTime: Long = 0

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
        loadAd(this)
    }

    private fun loadAd(context: Context) {
        if (isLoadingAd || isAdAvailable()) return
        isLoadingAd = true
        AppOpenAd.load(
            context.applicationContext,
            context.getString(R.string.admob_openApp_id),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                    loadTime = System.currentTimeMillis()
                    showLog("App open ad was loaded.")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                    showLog(loadAdError.message)
                }
            })
    }

    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && System.currentTimeMillis() - loadTime < AD_EXPIRY_MILLIS
    }

    /**
     * Shows the loaded app-open ad over activity. Without one, the listener is called at once and a
     * new ad is requested for next time.
     */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        // The ad already on screen calls its own listener when it closes.
        if (isShowingAd) return

        if (!isAdAvailable()) {
            appOpenAd = null
            onShowAdCompleteListener.onShowAdComplete()
            loadAd(activity)
            return
        }

        appOpenAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                showLog(adError.message)
                appOpenAd = null
                isShowingAd = false
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
            }

            override fun onAdShowedFullScreenContent() {
                showLog("App open ad showed fullscreen content.")
            }
        }
        isShowingAd = true
        appOpenAd!!.show(activity)
    }
}
