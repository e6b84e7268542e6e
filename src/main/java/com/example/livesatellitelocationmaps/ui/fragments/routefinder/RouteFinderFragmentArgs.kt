/*
 * Holds the route finder screen's two navigation arguments, a map type and an address, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "map_type" and
 * "address". Each reader falls back to the constructor defaults when a key is absent and throws
 * when a present key holds null.
 */
package com.example.livesatellitelocationmaps.ui.fragments.routefinder

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The address default is the literal text "null", a real string and not a Kotlin null, so address
 * is never null on an instance.
 */
data class RouteFinderFragmentArgs(
    val mapType: Int = 1,
    val address: String = "null"
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("map_type", this.mapType)
        result.putString("address", this.address)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("map_type", this.mapType)
        result.set("address", this.address)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RouteFinderFragmentArgs {
            // The class loader is set before reading so that values unparcelled from the bundle
            // resolve against this app's classes.
            bundle.classLoader = RouteFinderFragmentArgs::class.java.classLoader
            val __mapType : Int
            // Bundle.getInt returns 0 for a missing key, so containsKey is checked first to keep
            // the default of 1.
            if (bundle.containsKey("map_type")) {
                __mapType = bundle.getInt("map_type")
            } else {
                __mapType = 1
            }
            val __address : String?
            if (bundle.containsKey("address")) {
                __address = bundle.getString("address")
                // A present key holding null throws instead of falling back: an absent address
                // gives "null", but one stored as null is rejected.
                if (__address == null) {
                    throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
                }
            } else {
                __address = "null"
            }
            return RouteFinderFragmentArgs(__mapType, __address)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RouteFinderFragmentArgs {
            val __mapType : Int?
            if (savedStateHandle.contains("map_type")) {
                // The handle stores boxed values, so map_type can be present yet null here, unlike
                // the Bundle path where getInt cannot return null.
                __mapType = savedStateHandle["map_type"]
                if (__mapType == null) {
                    throw IllegalArgumentException("Argument \"map_type\" of type integer does not support null values")
                }
            } else {
                __mapType = 1
            }
            val __address : String?
            if (savedStateHandle.contains("address")) {
                __address = savedStateHandle["address"]
                if (__address == null) {
                    throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value")
                }
            } else {
                __address = "null"
            }
            return RouteFinderFragmentArgs(__mapType, __address)
        }
    }
}
