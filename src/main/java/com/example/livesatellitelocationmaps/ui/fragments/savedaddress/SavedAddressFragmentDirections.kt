/*
 * Describes the single navigation action from the saved-address screen to the route finder,
 * packaging a map type and an address into a Bundle under the keys "map_type" and "address". The
 * private constructor leaves the companion factory as the only way to get the action.
 */
package com.example.livesatellitelocationmaps.ui.fragments.savedaddress

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.livesatellitelocationmaps.R

class SavedAddressFragmentDirections private constructor() {
    /**
     * Defaults are map type 1 and the literal four-letter text "null" for the address.
     */
    private data class ActionSavedAddressFragmentToRouteFinderFragment(val mapType: Int = 1, val address: String = "null") : NavDirections {
        override val actionId: Int = R.id.action_savedAddressFragment_to_routeFinderFragment

        /**
         * Builds a new Bundle on each read from the current field values.
         */
        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putInt("map_type", this.mapType)
            result.putString("address", this.address)
            return result
        }
    }

    companion object {
        fun actionSavedAddressFragmentToRouteFinderFragment(mapType: Int = 1, address: String = "null"): NavDirections {
            return ActionSavedAddressFragmentToRouteFinderFragment(mapType, address)
        }
    }
}
