/*
 * Carries the fragment's single navigation argument, isAltitude, and converts it to and from a
 * Bundle or SavedStateHandle under the same key. Both readers default to false when the key is
 * absent.
 */
package com.example.livesatellitelocationmaps.ui.fragments.currentlocation

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CurrentLocationFragmentArgs(
  val isAltitude: Boolean = false,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isAltitude", this.isAltitude)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isAltitude", this.isAltitude)
    return result
  }

  public companion object {
    @JvmStatic
    @SuppressLint("BundleMutation")
    public fun fromBundle(bundle: Bundle): CurrentLocationFragmentArgs {
      // Sets the class loader before any value is read.
      bundle.setClassLoader(CurrentLocationFragmentArgs::class.java.classLoader)
      val __isAltitude : Boolean
      if (bundle.containsKey("isAltitude")) {
        // getBoolean reads the stored value.
        __isAltitude = bundle.getBoolean("isAltitude")
      } else {
        // A missing key yields false, matching the constructor default.
        __isAltitude = false
      }
      return CurrentLocationFragmentArgs(__isAltitude)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CurrentLocationFragmentArgs {
      val __isAltitude : Boolean?
      if (savedStateHandle.contains("isAltitude")) {
        // A present key may still hold null in a SavedStateHandle.
        __isAltitude = savedStateHandle["isAltitude"]
        // This case is rejected rather than defaulted, unlike an absent key.
        if (__isAltitude == null) {
          throw IllegalArgumentException("Argument \"isAltitude\" of type boolean does not support null values")
        }
      } else {
        // Absent key falls back to false, as in fromBundle.
        __isAltitude = false
      }
      return CurrentLocationFragmentArgs(__isAltitude)
    }
  }
}
