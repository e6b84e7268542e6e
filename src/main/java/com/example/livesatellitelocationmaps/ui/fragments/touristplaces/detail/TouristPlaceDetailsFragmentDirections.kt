/*
 * Builds the navigation action from the place detail screen to the map screen, putting a name and
 * an integer map type into its arguments under "name" and "map_type_int". The private constructor
 * and private action class leave the companion factory as the only way to get one.
 */
package com.example.livesatellitelocationmaps.ui.fragments.touristplaces.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.livesatellitelocationmaps.R

class TouristPlaceDetailsFragmentDirections private constructor() {
  private data class ActionTouristPlaceDetailsFragmentToOtherMapsFragment(
    val name: String?,
    val mapTypeInt: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_touristPlaceDetailsFragment_to_otherMapsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("map_type_int", this.mapTypeInt)
        result.putString("name", this.name)
        return result
      }
  }

  companion object {
    fun actionTouristPlaceDetailsFragmentToOtherMapsFragment(name: String?, mapTypeInt: Int =
        0): NavDirections = ActionTouristPlaceDetailsFragmentToOtherMapsFragment(name, mapTypeInt)
  }
}
