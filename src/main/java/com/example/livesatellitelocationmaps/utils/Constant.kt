package com.example.livesatellitelocationmaps.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * App-wide values set once in MyApplication.onCreate; the helpers in Extensions read APP_CXT.
 */
object Constant {
    var APP_CXT: Context? = null
    lateinit var sharedPreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    /**
     * Set by LoadingFragment: true while it is resumed or its interstitial is on screen.
     */
    var IS_LOADING_FRAGMENT_LIVE = false
}
