/*
 * Carries a destination latitude, longitude and directions criteria, all nullable strings, into a
 * navigation destination, converting them to and from a Bundle or a SavedStateHandle under the
 * keys "dest_lat", "dest_lng" and "directionsCriteria". The to-methods write the same keys that
 * the matching from-methods require, so a round trip rebuilds an equal instance. Each from-method
 * throws IllegalArgumentException when any key is absent, but a key stored with a null value is
 * accepted and yields null.
 */
package com.example.livesatellitelocationmaps.ui.fragments.routefinder.navigation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Values stay as strings here; nothing in this class parses them as coordinates.
 */
data class CustomNavigationFragmentArgs(
    val destLat: String?,
    val destLng: String?,
    val directionsCriteria: String?
) : NavArgs {
    /**
     * Writes every key even when its value is null, so fromBundle on the result never hits a
     * missing-key error.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("dest_lat", this.destLat)
        result.putString("dest_lng", this.destLng)
        result.putString("directionsCriteria", this.directionsCriteria)
        return result
    }

    /**
     * Same three keys as toBundle, so either container can be read back by its matching factory.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("dest_lat", this.destLat)
        result.set("dest_lng", this.destLng)
        result.set("directionsCriteria", this.directionsCriteria)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomNavigationFragmentArgs {
            // Sets the class loader before any read so the Bundle unparcels its contents with this
            // class's loader.
            bundle.classLoader = CustomNavigationFragmentArgs::class.java.classLoader
            val destLat: String?
            if (bundle.containsKey("dest_lat")) {
                // Only key presence is checked; a key mapped to null passes and gives a null
                // field.
                destLat = bundle.getString("dest_lat")
            } else {
                throw IllegalArgumentException("Required argument \"dest_lat\" is missing and does not have an android:defaultValue")
            }

            val destLng: String?
            if (bundle.containsKey("dest_lng")) {
                destLng = bundle.getString("dest_lng")
            } else {
                throw IllegalArgumentException("Required argument \"dest_lng\" is missing and does not have an android:defaultValue")
            }

            val directionsCriteria: String?
            if (bundle.containsKey("directionsCriteria")) {
                directionsCriteria = bundle.getString("directionsCriteria")
            } else {
                throw IllegalArgumentException("Required argument \"directionsCriteria\" is missing and does not have an android:defaultValue")
            }

            return CustomNavigationFragmentArgs(destLat, destLng, directionsCriteria)
        }

        /**
         * Same presence rule as fromBundle, applied to a SavedStateHandle, which keeps the values
         * a ViewModel sees when the process is recreated.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CustomNavigationFragmentArgs {
            val destLat: String?
            if (savedStateHandle.contains("dest_lat")) {
                // The String? type of destLat sets the type requested from get.
                destLat = savedStateHandle.get("dest_lat")
            } else {
                throw IllegalArgumentException("Required argument \"dest_lat\" is missing and does not have an android:defaultValue")
            }

            val destLng: String?
            if (savedStateHandle.contains("dest_lng")) {
                destLng = savedStateHandle.get("dest_lng")
            } else {
                throw IllegalArgumentException("Required argument \"dest_lng\" is missing and does not have an android:defaultValue")
            }

            val directionsCriteria: String?
            if (savedStateHandle.contains("directionsCriteria")) {
                directionsCriteria = savedStateHandle.get("directionsCriteria")
            } else {
                throw IllegalArgumentException("Required argument \"directionsCriteria\" is missing and does not have an android:defaultValue")
            }

            return CustomNavigationFragmentArgs(destLat, destLng, directionsCriteria)
        }
    }
}
