/*
 * Builds the NavDirections for each navigation action that leaves the loading screen. The
 * companion factories are the only public entry point. Actions that take arguments return private
 * data classes, which pair an action id with a Bundle of values. Actions without arguments wrap
 * only the id in ActionOnlyNavDirections. The Bundle key strings are the contract with whatever
 * reads these arguments, so changing a key moves the value to a different slot.
 */
package com.example.livesatellitelocationmaps.ui.fragments.loading

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.livesatellitelocationmaps.R

class LoadingFragmentDirections private constructor() {
    /**
     * The address default is the four-letter text "null", not a null reference, so a String is
     * always stored. Because this is a data class, two instances with equal mapType and address
     * compare equal.
     */
    private data class ActionLoadingFragmentToRouteFinderFragment(
        val mapType: Int = 1,
        val address: String = "null"
    ) : NavDirections {
        override val actionId: Int = R.id.action_loadingFragment_to_routeFinderFragment

        override val arguments: Bundle
            get() {
                // The getter creates a new Bundle on every read, so changes made to one returned
                // Bundle never show up in later reads.
                val result = Bundle()
                result.putInt("map_type", this.mapType)
                result.putString("address", this.address)
                return result
            }
    }

    private data class ActionLoadingFragmentToAddressFinderFragment(
        val address: String = "null"
    ) : NavDirections {
        override val actionId: Int = R.id.action_loadingFragment_to_addressFinderFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("address", this.address)
                return result
            }
    }

    /**
     * The name parameter has no default and accepts null, so callers must pass it explicitly. A
     * null name is stored as-is under "name".
     */
    private data class ActionLoadingFragmentToOtherMapsFragment2(
        val name: String?,
        val mapTypeInt: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_loadingFragment_to_otherMapsFragment2

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This action uses the key "map_type_int", which is separate from the "map_type"
                // key used by the route finder action. Values put under one key are not visible
                // under the other.
                result.putInt("map_type_int", this.mapTypeInt)
                result.putString("name", this.name)
                return result
            }
    }

    /**
     * Because isAltitude defaults to false, this action always puts a boolean, even when the
     * caller passes nothing.
     */
    private data class ActionLoadingFragmentToCurrentLocationFragment(
        val isAltitude: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_loadingFragment_to_currentLocationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isAltitude", this.isAltitude)
                return result
            }
    }

    /**
     * Each factory picks an implementation based on whether the action carries arguments. For
     * example, actionLoadingFragmentToRouteFinderFragment() with no parameters yields a Bundle of
     * map_type=1 and address="null".
     */
    companion object {
        fun actionLoadingFragmentToRouteFinderFragment(
            mapType: Int = 1,
            address: String = "null"
        ): NavDirections = ActionLoadingFragmentToRouteFinderFragment(mapType, address)

        /**
         * ActionOnlyNavDirections holds only the action id, and its arguments Bundle is empty.
         */
        fun actionLoadingFragmentToSpeedometerFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loadingFragment_to_speedometerFragment)

        fun actionLoadingFragmentToAddressFinderFragment(address: String = "null"): NavDirections
                = ActionLoadingFragmentToAddressFinderFragment(address)

        fun actionLoadingFragmentToCompassOnMapFragment2(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loadingFragment_to_compassOnMapFragment2)

        /**
         * For example, actionLoadingFragmentToOtherMapsFragment2("x") produces the Bundle name="x"
         * and map_type_int=0.
         */
        fun actionLoadingFragmentToOtherMapsFragment2(name: String?, mapTypeInt: Int = 0):
                NavDirections = ActionLoadingFragmentToOtherMapsFragment2(name, mapTypeInt)

        fun actionLoadingFragmentToCompassFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loadingFragment_to_compassFragment)

        fun actionLoadingFragmentToSavedAddressFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loadingFragment_to_savedAddressFragment)

        fun actionLoadingFragmentToSpeedOnMapFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loadingFragment_to_speedOnMapFragment)

        fun actionLoadingFragmentToDistanceFinderFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loadingFragment_to_distanceFinderFragment)

        /**
         * Passing true here puts isAltitude=true. With no parameter the Bundle still contains
         * isAltitude=false.
         */
        fun actionLoadingFragmentToCurrentLocationFragment(isAltitude: Boolean = false):
                NavDirections = ActionLoadingFragmentToCurrentLocationFragment(isAltitude)

        fun actionLoadingFragmentToWorldClockFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loadingFragment_to_worldClockFragment)

        fun actionLoadingFragmentToQRScannerFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loadingFragment_to_QRScannerFragment)

        fun actionLoadingFragmentToSoundMeterFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loadingFragment_to_soundMeterFragment)

        /**
         * From here to the end, every factory takes no parameters and differs only in the action
         * id resource it wraps.
         */
        fun actionLoadingFragmentToSTDCodesFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loadingFragment_to_STDCodesFragment)

        fun actionLoadingFragmentToCountryFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loadingFragment_to_countryFragment)

        fun actionLoadingFragmentToSensorsInfoFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loadingFragment_to_sensorsInfoFragment)

        fun actionLoadingFragmentToWeatherUpdatesFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loadingFragment_to_weatherUpdatesFragment)

        fun actionLoadingFragmentToAltitudeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loadingFragment_to_altitudeFragment)

        /**
         * To add an outgoing action, add a factory here. If the action carries values, also add a
         * private NavDirections class above that fills its Bundle.
         */
        fun actionLoadingFragmentToTouristPlacesFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loadingFragment_to_touristPlacesFragment)
    }
}
