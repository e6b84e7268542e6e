/*
 * Describes the navigation action from the tourist places screen to the details screen and carries
 * a Places under the bundle key "place". The outer class cannot be instantiated, and the action
 * type is private, so callers get a NavDirections only through the companion factory.
 */
package com.example.livesatellitelocationmaps.ui.fragments.touristplaces

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.example.livesatellitelocationmaps.R
import com.example.livesatellitelocationmaps.models.places.Places
import java.io.Serializable

class TouristPlacesFragmentDirections private constructor() {
    private data class ActionTouristPlacesFragmentToTouristPlaceDetailsFragment(
        val place: Places?
    ) : NavDirections {
        /**
         * Resource id of the action that NavController.navigate resolves from the current
         * destination.
         */
        override val actionId = R.id.action_touristPlacesFragment_to_touristPlaceDetailsFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a Places that implements both interfaces is
                // stored as a Parcelable. A null place is stored as a null value under the same
                // key.
                if (Parcelable::class.java.isAssignableFrom(Places::class.java)) {
                    result.putParcelable("place", this.place as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Places::class.java)) {
                    result.putSerializable("place", this.place as Serializable?)
                } else {
                    // This is reached only when the arguments are read, not when the action is
                    // created.
                    throw UnsupportedOperationException(
                        Places::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        /**
         * The argument may be null; the result is typed as NavDirections, so callers see only the
         * action id and the arguments.
         */
        fun actionTouristPlacesFragmentToTouristPlaceDetailsFragment(place: Places?): NavDirections =
            ActionTouristPlacesFragmentToTouristPlaceDetailsFragment(place)
    }
}
