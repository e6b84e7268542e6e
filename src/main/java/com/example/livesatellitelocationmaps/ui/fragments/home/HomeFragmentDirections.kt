/*
 * Builds NavDirections objects for the three actions that leave homeFragment, so callers can pass
 * a typed object to NavController.navigate. The privacy and localization actions carry no
 * arguments and use ActionOnlyNavDirections. The loading action wraps its fragmentType Int in a
 * private data class that builds a Bundle each time arguments is read.
 */
package com.example.livesatellitelocationmaps.ui.fragments.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.livesatellitelocationmaps.R

class HomeFragmentDirections private constructor() {
    companion object {
        // Direction for navigation to LoadingFragment
        fun actionHomeFragmentToLoadingFragment(fragmentType: Int = 0): NavDirections =
            ActionHomeFragmentToLoadingFragment(fragmentType)

        // Direction for navigation to PrivacyFragment
        fun actionHomeFragmentToPrivacyFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_privacyFragment)

        // Direction for navigation to LocalizationFragment
        fun actionHomeFragmentToLocalizationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_localizationFragment)
    }

    // Represents the navigation action to LoadingFragment with optional argument
    private data class ActionHomeFragmentToLoadingFragment(val fragmentType: Int = 0) : NavDirections {
        override val actionId: Int = R.id.action_homeFragment_to_loadingFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A call made with no argument stores 0 under this key.
                result.putInt("fragmentType", this.fragmentType)
                return result
            }
    }
}
