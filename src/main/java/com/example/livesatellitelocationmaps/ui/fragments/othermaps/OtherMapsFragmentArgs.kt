/*
 * Carries the two navigation arguments of the other-maps screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "map_type_int" and "name". Both to-methods write
 * both keys, so their output is always accepted by the matching from-method. The from-methods
 * default a missing map type to 0 but throw when the name key is absent.
 */
package com.example.livesatellitelocationmaps.ui.fragments.othermaps

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OtherMapsFragmentArgs(
  val name: String?,
  val mapTypeInt: Int = 0,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("map_type_int", this.mapTypeInt)
    result.putString("name", this.name)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("map_type_int", this.mapTypeInt)
    result.set("name", this.name)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OtherMapsFragmentArgs {
      // Set before any read so that values in the bundle are loaded with this class's class
      // loader.
      bundle.classLoader = OtherMapsFragmentArgs::class.java.classLoader
      val __mapTypeInt : Int
      if (bundle.containsKey("map_type_int")) {
        __mapTypeInt = bundle.getInt("map_type_int")
      } else {
        __mapTypeInt = 0
      }
      // Only the key has to be present; its value may be null, so a bundle holding name=null gives
      // an args object with a null name and no exception.
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      return OtherMapsFragmentArgs(__name, __mapTypeInt)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtherMapsFragmentArgs {
      val __mapTypeInt : Int?
      if (savedStateHandle.contains("map_type_int")) {
        __mapTypeInt = savedStateHandle["map_type_int"]
        // Unlike the bundle path, a map type that is present but null is rejected here, because
        // Int cannot hold null.
        if (__mapTypeInt == null) {
          throw IllegalArgumentException("Argument \"map_type_int\" of type integer does not support null values")
        }
      } else {
        __mapTypeInt = 0
      }
      val __name : String?
      if (savedStateHandle.contains("name")) {
        __name = savedStateHandle["name"]
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      return OtherMapsFragmentArgs(__name, __mapTypeInt)
    }
  }
}
