/*
 * Callback with no arguments, invoked once an ad finishes loading.
 */
package com.example.livesatellitelocationmaps.interfaces

interface AdLoadCallback {
    fun onAdLoaded()
}
