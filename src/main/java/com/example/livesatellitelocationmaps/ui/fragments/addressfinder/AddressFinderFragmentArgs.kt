/*
 * Carries the single "address" navigation argument. It converts between this typed object and
 * either a Bundle or a SavedStateHandle, under that one key. toBundle followed by fromBundle gives
 * back the same value, and the same holds for the SavedStateHandle pair.
 */
package com.example.livesatellitelocationmaps.ui.fragments.addressfinder

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * address defaults to the four-character string "null", not a null reference, when its key is
 * absent.
 */
data class AddressFinderFragmentArgs(
  val address: String = "null"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The default "null" string is written like any other value, so reading it back finds the key
    // present and returns "null" again.
    result.putString("address", this.address)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("address", this.address)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddressFinderFragmentArgs {
      bundle.classLoader = AddressFinderFragmentArgs::class.java.classLoader
      val __address : String?
      if (bundle.containsKey("address")) {
        __address = bundle.getString("address")
        if (__address == null) {
          throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
        }
      } else {
        __address = "null"
      }
      return AddressFinderFragmentArgs(__address)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddressFinderFragmentArgs {
      val __address : String?
      if (savedStateHandle.contains("address")) {
        // The value is cast to String? on assignment, so a non-String value stored under this key
        // fails with a cast error instead of being converted.
        __address = savedStateHandle["address"]
        if (__address == null) {
          throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value")
        }
      } else {
        __address = "null"
      }
      return AddressFinderFragmentArgs(__address)
    }
  }
}
