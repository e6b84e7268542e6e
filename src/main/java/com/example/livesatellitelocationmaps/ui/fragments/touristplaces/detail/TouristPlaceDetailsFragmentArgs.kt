/*
 * Converts the detail screen's single place argument between a Bundle or SavedStateHandle and a
 * typed data class. toBundle and toSavedStateHandle write it under the key "place", and fromBundle
 * and fromSavedStateHandle read it back from that key. Each path checks at run time whether Places
 * is Parcelable or Serializable and picks the matching call, throwing
 * UnsupportedOperationException if it is neither. A missing key is an error, but a key present
 * with a null value yields a null place.
 */
package com.example.livesatellitelocationmaps.ui.fragments.touristplaces.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.example.livesatellitelocationmaps.models.places.Places
import java.io.Serializable

data class TouristPlaceDetailsFragmentArgs(
  val place: Places?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Places::class.java)) {
      result.putParcelable("place", this.place as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Places::class.java)) {
      result.putSerializable("place", this.place as Serializable?)
    } else {
      throw UnsupportedOperationException(Places::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Places::class.java)) {
      result.set("place", this.place as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Places::class.java)) {
      result.set("place", this.place as Serializable?)
    } else {
      throw UnsupportedOperationException(Places::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TouristPlaceDetailsFragmentArgs {
      // Setting the class loader lets the bundle rebuild Places from the app's own classes when it
      // is read.
      bundle.classLoader = TouristPlaceDetailsFragmentArgs::class.java.classLoader
      val __place : Places?
      if (bundle.containsKey("place")) {
        if (Parcelable::class.java.isAssignableFrom(Places::class.java) ||
            Serializable::class.java.isAssignableFrom(Places::class.java)) {
          __place = bundle.get("place") as Places?
        } else {
          throw UnsupportedOperationException(Places::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Place has no default, so the key must be present even when its value is null.
        throw IllegalArgumentException("Required argument \"place\" is missing and does not have an android:defaultValue")
      }
      return TouristPlaceDetailsFragmentArgs(__place)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TouristPlaceDetailsFragmentArgs {
      val __place : Places?
      if (savedStateHandle.contains("place")) {
        if (Parcelable::class.java.isAssignableFrom(Places::class.java) ||
            Serializable::class.java.isAssignableFrom(Places::class.java)) {
          // The typed get casts the stored value to Places? whichever way it was written.
          __place = savedStateHandle.get<Places?>("place")
        } else {
          throw UnsupportedOperationException(Places::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"place\" is missing and does not have an android:defaultValue")
      }
      return TouristPlaceDetailsFragmentArgs(__place)
    }
  }
}
