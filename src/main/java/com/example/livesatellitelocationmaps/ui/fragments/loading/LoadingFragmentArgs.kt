/*
 * Converts the loading screen's single integer argument, fragmentType, between a typed value and
 * either a Bundle or a SavedStateHandle. All four conversions use the same "fragmentType" key, so
 * renaming it in one place breaks the round trip. When the key is absent, both readers fall back
 * to 0, which matches the constructor default.
 */
package com.example.livesatellitelocationmaps.ui.fragments.loading

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoadingFragmentArgs(
    val fragmentType: Int = 0
) : NavArgs {
    @Suppress("CanBeVal")
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putInt("fragmentType", this.fragmentType)
        return __outBundle
    }

    @Suppress("CanBeVal")
    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle["fragmentType"] = this.fragmentType
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): LoadingFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            __bundle.setClassLoader(LoadingFragmentArgs::class.java.classLoader)
            val __fragmentType : Int
            if (__bundle.containsKey("fragmentType")) {
                __fragmentType = __bundle.getInt("fragmentType")
            } else {
                __fragmentType = 0
            }
            return LoadingFragmentArgs(__fragmentType)
        }

        @JvmStatic
        fun fromSavedStateHandle(__savedStateHandle: SavedStateHandle): LoadingFragmentArgs {
            val __fragmentType : Int?
            if (__savedStateHandle.contains("fragmentType")) {
                __fragmentType = __savedStateHandle["fragmentType"]
                // A key that is present but holds null throws instead of defaulting to 0. Only an
                // absent key gets the default.
                if (__fragmentType == null) {
                    throw IllegalArgumentException("Argument \"fragmentType\" of type integer does not support null values")
                }
            } else {
                __fragmentType = 0
            }
            return LoadingFragmentArgs(__fragmentType)
        }
    }
}
