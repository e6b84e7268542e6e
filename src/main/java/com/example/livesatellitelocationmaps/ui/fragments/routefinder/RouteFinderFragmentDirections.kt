/*
 * Builds the navigation action from the route finder screen to the custom navigation screen. It
 * packs the destination latitude, the longitude and a directions criteria string into a Bundle.
 * Callers get it only through the companion factory, because the outer constructor and the action
 * class are both private.
 */
package com.example.livesatellitelocationmaps.ui.fragments.routefinder

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.livesatellitelocationmaps.R

class RouteFinderFragmentDirections private constructor() {
    private data class ActionRouteFinderFragmentToCustomNavigationFragment(
        val destLat: String?,
        val destLng: String?,
        val directionsCriteria: String?,
    ) : NavDirections {

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
                val result = Bundle()
                result.putString("dest_lat", this.destLat)
                result.putString("dest_lng", this.destLng)
                result.putString("directionsCriteria", this.directionsCriteria)
                return result
            }

        /**
         * The navigation controller uses this id to look up the matching action in the navigation
         * graph.
         */
        override val actionId: Int = R.id.action_routeFinderFragment_to_customNavigationFragment
    }

    companion object {
        fun actionRouteFinderFragmentToCustomNavigationFragment(
            destLat: String?,
            destLng: String?,
            directionsCriteria: String?,
        ): NavDirections =
            ActionRouteFinderFragmentToCustomNavigationFragment(destLat, destLng, directionsCriteria)
    }
}
