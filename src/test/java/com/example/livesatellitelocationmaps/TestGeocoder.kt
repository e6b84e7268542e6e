package com.example.livesatellitelocationmaps

import android.location.Address
import android.location.Geocoder
import android.location.Location
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * The device's geocoder in every test (robolectric.properties registers it). Robolectric's keeps its
 * answers per Geocoder object (the app makes a new one for every lookup) and leaves a lookup by name
 * waiting out a timeout, so this one answers every Geocoder from [PLACES]: by name (part of the
 * address line, any case), and by position (the nearest place within 20 km).
 */
@Implements(Geocoder::class)
class TestGeocoder {
    companion object {
        /** At the first fix; the route finder takes the country a destination's line must name from here. */
        const val DELHI = "Janpath, Connaught Place, New Delhi 110001, India"
        const val PALIKA_BAZAAR = "Palika Bazaar, Connaught Place, New Delhi 110001, India"
        const val INDIA_GATE = "India Gate, Rajpath, New Delhi 110001, India"
        const val TAJ_MAHAL = "Taj Mahal, Dharmapuri, Agra 282001, India"
        const val EIFFEL_TOWER = "Eiffel Tower, Champ de Mars, 75007 Paris, France"
        /** The tourist places list names it "Great Wall of China". */
        const val GREAT_WALL = "Great Wall of China, Mutianyu, Huairou, Beijing, China"

        private fun place(line: String, lat: Double, lng: Double, area: String, country: String) = Address(Locale.US).apply {
            setAddressLine(0, line); latitude = lat; longitude = lng; subAdminArea = area; countryName = country
        }

        val PLACES = listOf(
            place(DELHI, 28.6139, 77.2090, "New Delhi", "India"),
            place(PALIKA_BAZAAR, 28.6141, 77.2092, "New Delhi", "India"),
            place(INDIA_GATE, 28.6129, 77.2295, "New Delhi", "India"),
            place(TAJ_MAHAL, 27.1751, 78.0421, "Agra", "India"),
            place(EIFFEL_TOWER, 48.8584, 2.2945, "Paris", "France"),
            place(GREAT_WALL, 40.4319, 116.5704, "Huairou", "China")
        )

        private fun named(name: String, max: Int) =
            PLACES.filter { name.isNotBlank() && it.getAddressLine(0).contains(name.trim(), true) }.take(max)

        private fun near(lat: Double, lng: Double, max: Int): List<Address> {
            val metres = { a: Address -> FloatArray(1).also { Location.distanceBetween(lat, lng, a.latitude, a.longitude, it) }[0] }
            return PLACES.filter { metres(it) < 20_000 }.sortedBy(metres).take(max)
        }
    }

    @Implementation
    fun getFromLocationName(name: String, max: Int): List<Address> = named(name, max)

    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> = near(lat, lng, max)

    @Implementation(minSdk = 33)
    fun getFromLocationName(name: String, max: Int, lowLat: Double, lowLng: Double, highLat: Double, highLng: Double,
                            listener: Geocoder.GeocodeListener) = listener.onGeocode(named(name, max))

    @Implementation(minSdk = 33)
    fun getFromLocation(lat: Double, lng: Double, max: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(near(lat, lng, max))
}
