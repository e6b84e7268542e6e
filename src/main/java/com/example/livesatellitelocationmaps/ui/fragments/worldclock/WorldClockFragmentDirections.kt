/*
 * Builds a navigation request, with no arguments, for the action that leads from the world clock
 * screen to the country list.
 */
package com.example.livesatellitelocationmaps.ui.fragments.worldclock

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.livesatellitelocationmaps.R

class WorldClockFragmentDirections private constructor() {
  companion object {
    fun actionWorldClockFragmentToCountriesListFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_worldClockFragment_to_countriesListFragment)
  }
}
